/*
 * Keeps the newest fix from the platform location service in the activity's lastLocation, which
 * LocationResultCallback also reads and writes. Both kinds behave the same, and the provider and
 * status callbacks do nothing for any kind.
 */
package fennorix.virtual.BuscarMedico;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class SearchLocationListener implements LocationListener {
    public final int kind;
    public final NuevaBusquedaMedico2Activity activity;

    public SearchLocationListener(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, int i) {
        this.kind = i;
        this.activity = nuevaBusquedaMedico2Activity;
    }

    private final void onFirstProviderDisabled(String provider) {
    }

    private final void onSecondProviderDisabled(String provider) {
    }

    private final void onFirstProviderEnabled(String provider) {
    }

    private final void onSecondProviderEnabled(String provider) {
    }

    private final void onFirstStatusChanged(String provider, int status, Bundle extras) {
    }

    private final void onSecondStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (this.kind) {
            case 0:
                // Overwrites without comparing accuracy or age, so whichever callback arrives last
                // wins.
                this.activity.lastLocation = location;
                return;
            default:
                this.activity.lastLocation = location;
                return;
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        // A provider being turned off leaves the last stored fix in place, for either kind.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
