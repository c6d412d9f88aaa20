package fennorix.virtual;

import android.os.Handler;

import fennorix.virtual.Utils.AppUtils;
import app.transition.CompatWrapper;
import decoding.StringDecoder;
import maps.BottomSheetCallback;
import support.TabsFragment;

import java.util.List;

public final class CitaMapReadyListener
   implements com.androidmapsextensions.i_2, com.androidmapsextensions.r_2 {
   public final CitaDetalleActivity activity;

   public CitaMapReadyListener(CitaDetalleActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(com.androidmapsextensions.GoogleMap map) {
      CitaDetalleActivity detailActivity = this.activity;
      detailActivity.map = map;
      CompatWrapper cameraUpdate = BottomSheetCallback.newLatLngZoom(detailActivity.defaultCenter, 16.0F);
      ((com.androidmapsextensions.impl.i_2)map).f(cameraUpdate);

      try {
         CompatWrapper settings = ((com.androidmapsextensions.impl.i_2)detailActivity.map).e();
         settings.transactStart();
         settings.transactReset();
         settings.transactStop();
         if(TabsFragment.checkSelfPermission(detailActivity.activity, StringDecoder.decode(-2116281375809261211L)) == 0) {
            settings.setFlag(true);
         } else {
            settings.setFlag(false);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void c(com.androidmapsextensions.Marker marker) {
      int state = CitaDetalleActivity.DEFAULT_STATE;
      StringDecoder.decode(-2116280731564166811L);
      int code = AppUtils.defaultCode;
      if(marker.isCluster()) {
         List markers = marker.getMarkers();
         (new Handler()).postDelayed(new DeferredAction(this, 10, markers), 500L);
      }
   }
}
