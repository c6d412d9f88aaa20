/*
 * Copies each non-null location fix into the activity's userLocation as a LatLng.
 * BoundsUpdateListener reads that field when fitting bounds, and MarkerInfoWindowAdapter reads it
 * for its distance text. Both mode branches do the same thing, and the provider and status
 * callbacks perform no action, so mode only chooses between identical paths.
 */
package fennorix.virtual.BuscarMedico;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

public final class LocationUpdateListener implements LocationListener {
    public final int mode;
    public final ResultadoBusquedaMedico2Activity activity;

    public LocationUpdateListener(ResultadoBusquedaMedico2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void logProviderA(String provider) {}

    private final void logProviderB(String provider) {}

    private final void logProviderC(String provider) {}

    private final void logProviderD(String provider) {}

    private final void logStatusE(String provider, int status, Bundle extras) {}

    private final void logStatusF(String provider, int status, Bundle extras) {}

    @Override
    public final void onLocationChanged(Location location) {
        switch (this.mode) {
            case 0: {
                // A null location leaves the previous userLocation in place rather than clearing
                // it.
                if (location != null) {
                    double lat = location.getLatitude();
                    double lon = location.getLongitude();
                    LatLng current = new LatLng(lat, lon);
                    // Each fix replaces the previous value, so only the most recent position is
                    // kept.
                    this.activity.userLocation = current;
                }
                break;
            }
            default: {
                if (location != null) {
                    double lat = location.getLatitude();
                    double lon = location.getLongitude();
                    LatLng current = new LatLng(lat, lon);
                    this.activity.userLocation = current;
                }
                break;
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        int mode = this.mode;
    }

    @Override
    public final void onProviderEnabled(String provider) {
        int mode = this.mode;
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        int mode = this.mode;
    }
}
