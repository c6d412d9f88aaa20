/*
 * Keeps the detail activity's selectedLatLng equal to the device's latest reported position,
 * copying latitude and longitude into a new LatLng on each change.
 */
package fennorix.virtual;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class CitaLocationListener implements com.androidmapsextensions.GoogleMap.OnMyLocationChangeListener {
    final CitaDetalleActivity activity;

    public CitaLocationListener(CitaDetalleActivity citaDetalleActivity) {
        this.activity = citaDetalleActivity;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        // A null location is ignored, so the previous position stays in selectedLatLng.
        if (location != null) {
            this.activity.selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }
}
