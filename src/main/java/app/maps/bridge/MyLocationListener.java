/*
 * Callback contract receiving the Location that MyLocationChangeListenerStub unwraps from a
 * location update.
 */
package app.maps.bridge;

import android.location.Location;

public interface MyLocationListener {
    void onMyLocationChange(Location location);
}
