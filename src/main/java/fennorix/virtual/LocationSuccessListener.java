/*
 * Receives the result of a location request for MainActivity and stores it as a LatLng on the
 * activity. It passes the same value to the home cards adapter and then calls
 * notifyDataSetChanged, so every row is rebound.
 */
package fennorix.virtual;

import static strings.StringDecoder.decode;

import android.location.Location;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;


public final class LocationSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    final MainActivity mainActivity;

    public LocationSuccessListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        final Location location = (Location) result;
        // A null result leaves both the activity and the adapter with their previous location.
        if (location != null) {
            this.mainActivity.location = new LatLng(location.getLatitude(), location.getLongitude());
            HomeCardsAdapter adapter = this.mainActivity.adapter;
            LatLng currentLocation = this.mainActivity.location;
            // Throws NullPointerException if the activity has no adapter yet, before the location
            // is passed on.
            adapter.getClass();
            decode(-2116155413008404123L);
            int current = AppUtils.DEFAULT_CODE;
            adapter.location = currentLocation;
            adapter.notifyDataSetChanged();
        }
    }
}
