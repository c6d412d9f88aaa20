/*
 * Receives location updates and stores the latest position as a LatLng on the given
 * CentrosActivity, with behaviour chosen by the mode fixed at construction. Mode 0 only records
 * the position. Any other mode also turns on the map's my-location layer and button, when the map
 * exists and the permission check returns 0. Status and provider callbacks do nothing.
 */
package fennorix.virtual;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import permissions.PermissionChecker;
import strings.StringDecryptor;

public final class CentrosLocationListener implements LocationListener {
    public final CentrosActivity activity;
	public final int mode;
    
    public CentrosLocationListener(CentrosActivity activity, int mode) {
    	this.mode = mode;
        this.activity = activity;
    }
    
    private void logDebug(String msg){
    }
    
    private void logError(String msg){
    }
    
    private void logWarning(String msg){
    }
    
    private void logMessage(String msg){
    }
    
    @Override
    public void onLocationChanged(Location location) {
    	// Only mode 0 has its own case, so every other mode value takes the default branch.
    	switch (mode) {
    		default:
    			CentrosActivity centros = activity;
    			
    			if(location!=null) {
                    // A null location keeps the previous userLocation, but the map setup below
                    // still runs.
                    centros.userLocation= new LatLng(location.getLatitude(),location.getLongitude());
                }

                // The map only shows the user's position once the location permission is granted
                if(centros.map!=null && PermissionChecker.checkSelfPermission(centros.activity,StringDecryptor.decrypt(-2116270883204157083L))==0)
                {
                    centros.map.setMyLocationEnabled(true);
                    centros.map.getUiSettings().setMyLocationButtonEnabled(true);
                }
    			break;
    		case 0:
    			activity.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
    			break;
    	}
    }

    private void onStatusSet(String FM_GPS, int STATUS, Bundle extras){
    }

	@Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    	// Neither mode reacts to status changes
    }

	private void onStatusUpdate(String FM_GPS, int STATUS, Bundle extras){
    }
    
	@Override
    public void onProviderEnabled(String provider) {
    }
    
	@Override
    public void onProviderDisabled(String provider) {
    }
}
