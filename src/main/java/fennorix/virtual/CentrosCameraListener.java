/*
 * Reacts to camera moves on the centres map. The first move after the header panel was hidden
 * collapses the header view. The zoom level then turns marker clustering on or off, using the map
 * and the mClusteringEnabled flag that the activity holds.
 */
package fennorix.virtual;

import android.content.res.Resources;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.maps.model.CameraPosition;

import strings.StringDecryptor;

public final class CentrosCameraListener implements com.androidmapsextensions.GoogleMap.OnCameraChangeListener {
	final CentrosActivity centrosActivity;

	public CentrosCameraListener(CentrosActivity centrosActivity) {
		this.centrosActivity = centrosActivity;
	}
	
	@Override
	public final void onCameraChange(CameraPosition cameraPosition) {
		StringDecryptor.decrypt(-2116267447230320283L);
		StringDecryptor.decrypt(-2116267494474960539L);
		
		CentrosActivity centroActivity = this.centrosActivity;
		// panelHidden is reset here, so the collapse runs once for each time the panel is hidden
		// rather than on every camera move.
		if (centroActivity.panelHidden) {
			AppUtils.collapseView(centroActivity.findViewById(R.id.cabeza), 
					300, AppUtils.dpToPx(
							centrosActivity.activity, 0.0F));
			centrosActivity.panelHidden = false;
		}
		
		float zoom = cameraPosition.zoom;
		// Above zoom 18 markers are shown one by one. The map is only reconfigured when the flag
		// changes: at zoom 19 with clustering on, it is cleared once; later moves at 19 change
		// nothing until the zoom is 18 or lower.
		if (zoom > 18.0F) {
			centroActivity = centrosActivity;
			if (centroActivity.mClusteringEnabled) {
				centroActivity.map.setClustering(null);
				StringDecryptor.decrypt(-2116267541719600795L);
				StringDecryptor.decrypt(-2116267588964241051L);
			}
			
			centrosActivity.mClusteringEnabled = false;
		} else {
			centroActivity = centrosActivity;
			if (!centroActivity.mClusteringEnabled) {
				// Each time clustering comes back on, a fresh settings object with a new
				// ClusterIconGenerator built from the activity's resources is installed.
				com.androidmapsextensions.ClusteringSettings mapoptions = new com.androidmapsextensions.ClusteringSettings();
				Resources res = centroActivity.getResources();
				mapoptions.clusterOptionsProvider(new ClusterIconGenerator(res));
				mapoptions.enabled(true);
				com.androidmapsextensions.GoogleMap extendedMapImpl = centrosActivity.map;
				extendedMapImpl.setClustering(mapoptions);
				StringDecryptor.decrypt(-2116267696338423451L);
				StringDecryptor.decrypt(-2116267743583063707L);
			}					
			
			centrosActivity.mClusteringEnabled = true;	
		}
	}
}
