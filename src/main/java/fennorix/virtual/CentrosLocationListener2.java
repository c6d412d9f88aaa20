/*
 * Stores each non-null my-location fix in the owning CentrosActivity's userLocation and, on the
 * first fix while no item is selected, animates the camera there at zoom 9.
 */
package fennorix.virtual;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class CentrosLocationListener2 implements com.androidmapsextensions.GoogleMap.OnMyLocationChangeListener
{

	final CentrosActivity owner;
	
	public CentrosLocationListener2(CentrosActivity owner) {
		
		this.owner = owner;

	}

	@Override
	public final void onMyLocationChange(Location location)
	{

			try {
				
				if(location != null)
				this.owner.userLocation = new LatLng(location.getLatitude(),
						location.getLongitude());

				// With an item selected, the position is still recorded but the camera stays where
				// it is. locationReady also stays false, so a later fix can still centre the map.
				if (this.owner.selectedId != -1) {

					return;
				}

				// Center the map on the user only the first time a location arrives
				if (!this.owner.locationReady) {

					com.androidmapsextensions.GoogleMap map = this.owner.map;
					com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(this.owner.userLocation, 9.0F);
					com.androidmapsextensions.GoogleMap destination = map;
					destination.animateCamera(cameraUpdate);
					
					this.owner.locationReady = true;
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	
}
