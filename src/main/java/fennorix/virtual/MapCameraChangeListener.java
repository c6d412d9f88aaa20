/*
 * Switches marker clustering on InfoMedico2Activity's map as the camera zoom crosses level 18. The
 * activity's locationEnabled flag records whether clustering is currently on, so setClustering is
 * called only when that state changes.
 */
package fennorix.virtual;

import com.google.android.gms.maps.model.CameraPosition;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class MapCameraChangeListener implements com.androidmapsextensions.GoogleMap.OnCameraChangeListener {
    /**
     * Activity whose map and locationEnabled flag are read and changed on every camera move.
     */
    final InfoMedico2Activity val$infoActivity;

    public MapCameraChangeListener(final InfoMedico2Activity infoActivity) {
        this.val$infoActivity = infoActivity;
    }

    // Clustering is switched off when zoomed in beyond level 18 and back on otherwise
    @Override
    public final void onCameraChange(final CameraPosition cameraPosition) {
        StringDecryptor.decrypt(-2116550184927415963L);
        StringDecryptor.decrypt(-2116550232172056219L);
        final int defaultCode = AppUtils.DEFAULT_CODE;
        // The comparison is strict: zoom exactly 18.0 stays in the clustered branch.
        if (cameraPosition.zoom > 18.0f) {
            final InfoMedico2Activity val$infoActivity = this.val$infoActivity;
            // A true flag here means clustering is on, so it is cleared only once; later camera
            // events above 18 only rewrite the flag.
            if (val$infoActivity.locationEnabled) {
                val$infoActivity.map.setClustering(null);
                StringDecryptor.decrypt(-2116550279416696475L);
                StringDecryptor.decrypt(-2116550326661336731L);
            }
            this.val$infoActivity.locationEnabled = false;
        }
        else {
            final InfoMedico2Activity val$infoActivity2 = this.val$infoActivity;
            if (!val$infoActivity2.locationEnabled) {
                final com.androidmapsextensions.ClusteringSettings settings = new com.androidmapsextensions.ClusteringSettings();
                // A new ClusterIconGenerator is built from the activity's resources each time
                // clustering is switched back on.
                settings.clusterOptionsProvider(new ClusterIconGenerator(val$infoActivity2.getResources()));
                settings.enabled(true);
                this.val$infoActivity.map.setClustering(settings);
                StringDecryptor.decrypt(-2116550434035519131L);
                StringDecryptor.decrypt(-2116550481280159387L);
            }
            this.val$infoActivity.locationEnabled = true;
        }
    }
}
