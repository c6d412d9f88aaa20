/*
 * Keeps DoctorSearchFragment.lastLocation current from a platform LocationListener. Only
 * onLocationChanged has any effect: each update overwrites the previous fix in the same field
 * LocationCallback reads. Provider and status callbacks do nothing, and kind does not change
 * behavior.
 */
package fennorix.virtual.BuscarMedico;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * {@link LocationListener} that stores each location update in
 * {@link DoctorSearchFragment}.
 */
public final class LocationUpdateListener3 implements LocationListener {

    /**
     * Stored but every switch below has only a default case, so all values act the same.
     */
    public final int kind;
    public final DoctorSearchFragment owner;

    public LocationUpdateListener3(DoctorSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void notifyEnabled(String s) {
    }

    private final void notifyUnavailable(String s) {
    }

    private final void notifyDisabled(String s) {
    }

    private final void notifyAvailable(String s) {
    }

    private final void notifyStatusUpdate(String s, int i, Bundle bundle) {
    }

    private final void notifyStatus(String s, int i, Bundle bundle) {

    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (this.kind) {
            default:
                // The newest update always replaces the earlier one; there is no accuracy or age
                // comparison.
                owner.lastLocation = location;
                break;
        }

    }

    @Override
    public final void onProviderDisabled(String s) {
        switch (this.kind) {
            default:
                // no-op
                break;
        }
    }

    @Override
    public final void onProviderEnabled(String s) {
        switch (this.kind) {

            default:
                // no-op
                break;
        }
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
        switch (this.kind) {

            default:
                // no-op
                break;
        }
    }
}
