/*
 * Toggles marker clustering on the owning activity's map as the camera zoom crosses 18. Above 18,
 * clustering is removed. At or below 18, clustering is switched back on with a new
 * ClusterIconGenerator. The owner's autoCenter flag records which state was last applied, so the
 * map is reconfigured only when the zoom crosses the threshold and not on every camera move.
 */
package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.maps.model.CameraPosition;

import strings.StringDecoder;

public final class CameraZoomListener implements com.androidmapsextensions.GoogleMap.OnCameraChangeListener {
   /**
    * Activity whose map and autoCenter flag this listener reads and writes; autoCenter true means
    * clustering is on.
    */
   final ConfimacionCitaOnlineActivity owner;

   public CameraZoomListener(ConfimacionCitaOnlineActivity ownerActivity) {
      this.owner = ownerActivity;
   }

   @Override
   public final void onCameraChange(CameraPosition cameraPosition) {
      StringDecoder.decode(-2116436879395180187L);
      StringDecoder.decode(-2116436926639820443L);
      if (AppUtils.DEFAULT_CODE > 0) {
      }

      // Clustering is switched off when zoomed in closely and back on otherwise.
      if (cameraPosition.zoom > 18.0F) {
         if (this.owner.autoCenter) {
            this.owner.map.setClustering(null);
            StringDecoder.decode(-2116436973884460699L);
            StringDecoder.decode(-2116437021129100955L);
         }

         this.owner.autoCenter = false;
      } else {
         if (!this.owner.autoCenter) {
            // Settings are built anew on each re-enable, and the icon generator uses the
            // activity's resources.
            com.androidmapsextensions.ClusteringSettings options = new com.androidmapsextensions.ClusteringSettings();
            options.clusterOptionsProvider(new ClusterIconGenerator(this.owner.getResources()));
            options.enabled(true);
            this.owner.map.setClustering(options);
            StringDecoder.decode(-2116437128503283355L);
            StringDecoder.decode(-2116437175747923611L);
         }

         this.owner.autoCenter = true;
      }
   }
}
