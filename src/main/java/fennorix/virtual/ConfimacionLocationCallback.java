/*
 * Copies each non-null location fix into ConfimacionCitaOnlineActivity.selectedLocation as a new
 * LatLng, replacing the previous value.
 */
package fennorix.virtual;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Guarda la ubicación recibida en ConfimacionCitaOnlineActivity.
 */
public final class ConfimacionLocationCallback implements com.androidmapsextensions.GoogleMap.OnMyLocationChangeListener {
    final ConfimacionCitaOnlineActivity activity;

    public ConfimacionLocationCallback(ConfimacionCitaOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyLocationChange(Location loc) {
        // Null fixes are skipped, so the last stored selectedLocation is kept instead of being
        // cleared.
        if (loc != null) activity.selectedLocation = new LatLng(loc.getLatitude(), loc.getLongitude());
    }
}
