/*
 * Stores each location update on the CitaOnlineFragment as lastLocation, whatever mode was given.
 */
package fennorix.virtual;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class UbicacionListener implements LocationListener {
    public final CitaOnlineFragment screen;
    public final int mode;

    public UbicacionListener(CitaOnlineFragment screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Both branches store the location, so the fragment holds the most recent fix whatever
        // mode was given.
        switch (this.mode) {
            case 0:
                this.screen.lastLocation = location;
                break;
            default:
                this.screen.lastLocation = location;
                break;
        }
    }

    /**
     * Provider enable, disable and status changes leave lastLocation unchanged, so it keeps the
     * last fix received even after a provider is turned off.
     */
    @Override
    public final void onProviderDisabled(String str) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        switch (this.mode) {
        }
    }
}
