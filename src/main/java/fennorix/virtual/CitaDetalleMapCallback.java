/*
 * Once the map in CitaDetalleActivity finishes loading, gathers the positions of all its markers
 * and the selected location, if any, into one LatLngBounds builder. It hands the builder to a
 * DeferredAction that runs 300 ms later.
 */
package fennorix.virtual;

import android.os.Handler;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.LatLngBounds;


import java.util.ArrayList;
import java.util.Iterator;

public final class CitaDetalleMapCallback implements com.androidmapsextensions.GoogleMap.OnMapLoadedCallback {

    final CitaDetalleActivity activity;

    public CitaDetalleMapCallback(CitaDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        final ArrayList markers = (ArrayList) activity.map.getMarkers();
        final LatLngBounds.Builder builder = LatLngBounds.builder();
        final Iterator<Marker> iterator = ((ArrayList<Marker>) markers).iterator();
        while (iterator.hasNext()) {
            builder.include(iterator.next().getPosition());
        }
        // The selected point is added even when no marker stands on it, so it falls inside the
        // bounds too.
        if (activity.selectedLatLng != null) {
            builder.include(activity.selectedLatLng);
        }
        // The builder is passed unbuilt, together with this callback, as DeferredAction action 1.
        new Handler().postDelayed(new DeferredAction(this, 1, builder), 300);
    }

}
