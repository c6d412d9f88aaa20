/*
 * Turns marker clustering on or off as the camera zoom crosses 18. The activity's useLocation flag
 * records whether clustering is on, so setClustering runs only when that state changes. Above zoom
 * 18, clustering is cleared with null settings. At or below 18, fresh ClusteringSettings with a
 * ClusterIconGenerator are applied.
 */
package fennorix.virtual.BuscarMedico;

import fennorix.virtual.ClusterIconGenerator;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraZoomListener implements com.androidmapsextensions.GoogleMap.OnCameraChangeListener {
    final ResultadoBusquedaMedico2Activity activity;

    public CameraZoomListener(ResultadoBusquedaMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPos) {
        StringDecryptor.decrypt(-2116247686085791387L);
        StringDecryptor.decrypt(-2116247733330431643L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        float zoom = cameraPos.zoom;
        float THRESHOLD_ZOOM = 18.0f;
        // Clustering is switched off above the threshold zoom and back on below it
        if (zoom > THRESHOLD_ZOOM) {
            ResultadoBusquedaMedico2Activity parent = this.activity;
            boolean useLocation = parent.useLocation;
            if (useLocation) {
                com.androidmapsextensions.ClusteringSettings mapOptions = null;
                parent.map.setClustering(mapOptions);
                StringDecryptor.decrypt(-2116247780575071899L);
                StringDecryptor.decrypt(-2116247827819712155L);
            }
            parent.useLocation = false;
        } else {
            ResultadoBusquedaMedico2Activity parent = this.activity;
            boolean useLocation = parent.useLocation;
            if (!useLocation) {
                // Each re-enable builds a new settings object and a new icon generator from the
                // activity's resources.
                com.androidmapsextensions.ClusteringSettings mapOptions = new com.androidmapsextensions.ClusteringSettings();
                ClusterIconGenerator iconFactory = new ClusterIconGenerator(parent.getResources());
                mapOptions.clusterOptionsProvider(iconFactory);
                boolean enabled = true;
                mapOptions.enabled(enabled);
                parent.map.setClustering(mapOptions);
                StringDecryptor.decrypt(-2116247935193894555L);
                StringDecryptor.decrypt(-2116247982438534811L);
            }
            parent.useLocation = true;
        }
    }
}
