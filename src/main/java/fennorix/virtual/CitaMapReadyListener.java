/*
 * Stores the ready map on CitaDetalleActivity, centres the camera on the activity's defaultCenter
 * at zoom 16 and sets the map's UI controls. A tap on a cluster marker hands that cluster's
 * markers to a DeferredAction after a short delay.
 */
package fennorix.virtual;

import android.os.Handler;

import fennorix.virtual.Utils.AppUtils;
import app.transition.CompatWrapper;
import decoding.StringDecoder;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class CitaMapReadyListener
   implements com.androidmapsextensions.OnMapReadyCallback, com.androidmapsextensions.GoogleMap.OnMarkerClickListener {
   public final CitaDetalleActivity activity;

   public CitaMapReadyListener(CitaDetalleActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMapReady(com.androidmapsextensions.GoogleMap map) {
      CitaDetalleActivity detailActivity = this.activity;
      // The map goes into the activity field first, and the settings below are then read back
      // through that field.
      detailActivity.map = map;
      com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(detailActivity.defaultCenter, 16.0F);
      map.moveCamera(cameraUpdate);

      try {
         com.google.android.gms.maps.UiSettings settings = detailActivity.map.getUiSettings();
         settings.setCompassEnabled(true);
         settings.setZoomControlsEnabled(false);
         settings.setMapToolbarEnabled(false);
         // The location button is shown only when checkSelfPermission returns 0
         // (PackageManager.PERMISSION_GRANTED) for the decoded permission name. Any exception
         // while configuring is printed, and the camera move already made stays in place.
         if(ContextCompat.checkSelfPermission(detailActivity.activity, StringDecoder.decode(-2116281375809261211L)) == 0) {
            settings.setMyLocationButtonEnabled(true);
         } else {
            settings.setMyLocationButtonEnabled(false);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public boolean onMarkerClick(com.androidmapsextensions.Marker marker) {
      int state = CitaDetalleActivity.DEFAULT_ZERO;
      StringDecoder.decode(-2116280731564166811L);
      int code = AppUtils.defaultCode;
      // Only cluster markers trigger work: their member markers reach DeferredAction in mode 10
      // after 500 ms, through a Handler on the calling thread's looper. Returning false keeps the
      // map's default marker-click behaviour.
      if(marker.isCluster()) {
         List markers = marker.getMarkers();
         (new Handler()).postDelayed(new DeferredAction(this, 10, markers), 500L);
      }
      return false;
   }
}
