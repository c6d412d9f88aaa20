/*
 * Keeps InfoMedico2Activity.userLocation in step with the map's location updates by storing each
 * non-null fix as a new LatLng.
 */
package fennorix.virtual;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Guarda la ubicación recibida como userLocation de InfoMedico2Activity.
 */
public final class InfoMedicoLocationCallback implements com.androidmapsextensions.GoogleMap.OnMyLocationChangeListener {
    final InfoMedico2Activity activity;

    public InfoMedicoLocationCallback(InfoMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyLocationChange(Location loc) {
        // A null fix leaves the previous userLocation in place rather than clearing it.
        if (loc != null) {
            activity.userLocation = new LatLng(loc.getLatitude(), loc.getLongitude());
        }
    }
}
