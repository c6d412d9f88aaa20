/*
 * Acts as both the map-ready callback and the marker click listener for the results activity. When
 * the map is ready, it stores the map in the activity, jumps the camera to defaultCenter at zoom 7
 * and configures the UI controls. The my-location button is shown only when a permission check
 * returns 0. On a marker click, a cluster's member positions go to a CameraBoundsRunnable in mode
 * 2, posted after 500 ms. The method returns false for every marker.
 */
package fennorix.virtual.BuscarMedico;

import android.os.Handler;

import fennorix.virtual.Utils.AppUtils;

import app.transition.CompatWrapper;
import permissions.PermissionHelper;
import strings.StringDecryptor;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapClusterListener implements com.androidmapsextensions.GoogleMap.OnMarkerClickListener, com.androidmapsextensions.OnMapReadyCallback {
    public final ResultadoBusquedaMedico2Activity activity;

    public MapClusterListener(ResultadoBusquedaMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(com.androidmapsextensions.GoogleMap map) {
        ResultadoBusquedaMedico2Activity parent = this.activity;
        // The map is stored first because the settings below are read through parent.map.
        parent.map = map;
        com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(this.activity.defaultCenter, 7.0f);
        com.androidmapsextensions.GoogleMap mapImpl = map;
        // moveCamera jumps without animation, unlike the animateCamera calls used later for
        // fitting bounds.
        mapImpl.moveCamera(update);
        try {
            com.google.android.gms.maps.UiSettings settings = parent.map.getUiSettings();
            settings.setCompassEnabled(true);
            settings.setZoomControlsEnabled(false);
            settings.setMapToolbarEnabled(false);
            int result = PermissionHelper.check(this.activity.activity, StringDecryptor.decrypt(-2116246487789915803L));
            // A result of 0 is treated as granted, since PackageManager.PERMISSION_GRANTED is 0.
            // Any other value hides the button.
            if (result == 0) {
                settings.setMyLocationButtonEnabled(true);
            } else {
                settings.setMyLocationButtonEnabled(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onMarkerClick(com.androidmapsextensions.Marker marker) {
        StringDecryptor.decrypt(-2116247093380304539L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        ResultadoBusquedaMedico2Activity parent = this.activity;
        if (parent.userLocation == null) {
            StringDecryptor.decrypt(-2116247170689715867L);
        } else {
            StringDecryptor.decrypt(-2116247269473963675L);
        }
        boolean isCluster = marker.isCluster();
        // Single markers skip the bounds step and fall straight through to the return.
        if (isCluster) {
            List markers = marker.getMarkers();
            LatLngBounds.Builder builder = LatLngBounds.builder();
            Iterator iterator = ((ArrayList) markers).iterator();
            do {
                boolean hasNext = iterator.hasNext();
                if (!hasNext) {
                    break;
                }
                com.androidmapsextensions.Marker member = (com.androidmapsextensions.Marker) iterator.next();
                builder.include(member.getPosition());
            } while (true);
            new Handler().postDelayed(new CameraBoundsRunnable(this, 2, builder), 500);
        }
        // Returning false lets the map run its default marker behaviour, which centres the camera
        // and opens the info window. For clusters, getInfoContents in MarkerInfoWindowAdapter
        // supplies no view.
        return false;
    }
}
