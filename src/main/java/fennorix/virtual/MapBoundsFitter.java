/*
 * Once the map has loaded, collects every marker's position plus the activity's selected location,
 * if one is set, into a LatLngBounds builder. The builder is then handed to a DeferredAction
 * posted 300 ms later.
 */
package fennorix.virtual;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;


public final class MapBoundsFitter implements com.androidmapsextensions.GoogleMap.OnMapLoadedCallback {
    public MapBoundsFitter(ConfimacionCitaOnlineActivity confimacionCitaOnlineActivity) {
        this.activity = confimacionCitaOnlineActivity;
    }
    final ConfimacionCitaOnlineActivity activity;

    @Override
    public final void onMapLoaded() {
        ConfimacionCitaOnlineActivity confimacionCitaOnlineActivity = activity;
        // The result of getMarkers is cast to ArrayList, so that call has to return one.
        ArrayList markers = (ArrayList) confimacionCitaOnlineActivity.map.getMarkers();
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (com.androidmapsextensions.Marker marker : (ArrayList<com.androidmapsextensions.Marker>) markers) {
            boundsBuilder.include(marker.getPosition());
        }
        LatLng selectedLocation = confimacionCitaOnlineActivity.selectedLocation;
        if (selectedLocation != null) {
            boundsBuilder.include(selectedLocation);
        }
        // new Handler() binds to the calling thread's Looper, so the deferred action runs on that
        // same thread after the 300 ms delay rather than inside this callback.
        Handler handler = new Handler();
        long j = 300L;

        handler.postDelayed(new DeferredAction(this, 2, boundsBuilder), j);
    }
}
