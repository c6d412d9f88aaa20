/*
 * Keeps the results activity's userLocation up to date by storing a new LatLng from each location
 * change the map reports; the distance sort and the location polling both read that field.
 */
package fennorix.virtual.BuscarMedico;

import android.location.Location;

import com.androidmapsextensions.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class LocationUpdateListener2 implements GoogleMap.OnMyLocationChangeListener {
    final ResultadoBusquedaMedico2Activity activity;

    public LocationUpdateListener2(ResultadoBusquedaMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        this.activity.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
    }
}
