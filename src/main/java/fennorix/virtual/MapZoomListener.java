package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import decoder.StringDecryptor;

/**
 * Camera listener for the CitaDetalleActivity map that switches the map's clustering at a zoom
 * threshold.
 */
public final class MapZoomListener implements GoogleMap.OnCameraChangeListener{
    
    final CitaDetalleActivity owner;

    public MapZoomListener(CitaDetalleActivity citaDetalleActivity) {
        owner = citaDetalleActivity;

    }

    @Override // com.androidmapsextensions.GoogleMap.OnCameraChangeListener
    public final void onCameraChange(CameraPosition cameraPosition) {

        StringDecryptor.decrypt(-2116280808873578139L);
        StringDecryptor.decrypt(-2116280856118218395L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        // Above zoom 18, setClustering gets null; at 18 or below, it gets ClusteringSettings built
        // with ClusterIconGenerator. useDefaultCenter records which was applied last, so
        // setClustering runs only when the threshold is crossed.
        if (cameraPosition.zoom > 18) {
            if(owner.useDefaultCenter) {
                owner.map.setClustering(null);
                StringDecryptor.decrypt(-2116280903362858651L);
                StringDecryptor.decrypt(-2116280950607498907L);

            }
            owner.useDefaultCenter = false;
        } else {
            if(!owner.useDefaultCenter) {
                ClusteringSettings options = new ClusteringSettings();
                options.clusterOptionsProvider(new ClusterIconGenerator(this.owner.getResources()));
                options.enabled(true);
                owner.map.setClustering(options);
                StringDecryptor.decrypt(-2116281057981681307L);
                StringDecryptor.decrypt(-2116281105226321563L);
            }
            owner.useDefaultCenter = true;

        }

    }
}
