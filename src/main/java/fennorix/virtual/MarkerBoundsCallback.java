/*
 * Once the map has loaded, builds bounds that contain every marker on InfoMedico2Activity's map,
 * plus the user's location when it is known, and passes the builder to a DeferredAction that runs
 * 300 ms later.
 */
package fennorix.virtual;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public final class MarkerBoundsCallback implements com.androidmapsextensions.GoogleMap.OnMapLoadedCallback
{
    final InfoMedico2Activity activity;

    public MarkerBoundsCallback(InfoMedico2Activity activity2)
    {
        this.activity = activity2;
    }

    @Override
    public final void onMapLoaded()
    {
        // The map must already be stored on the activity, which InfoMedicoMapCallback.onMapReady
        // does, and the cast requires getMarkers to return an ArrayList.
        ArrayList markerList = (ArrayList) activity.map.getMarkers();
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (com.androidmapsextensions.Marker marker : (ArrayList<com.androidmapsextensions.Marker>) markerList)
        {
            b.include(marker.getPosition());
        }
        LatLng userLocation = this.activity.userLocation;
        if (userLocation != null)
        {
            b.include(userLocation);
        }
        new Handler().postDelayed(new DeferredAction(this, 3, b), 300);
    }
}
