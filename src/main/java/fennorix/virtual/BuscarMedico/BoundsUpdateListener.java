/*
 * When the map finishes loading, builds bounds around every marker on the activity's map, plus the
 * user's location if one is known. It then posts a CameraBoundsRunnable in mode 0 with a 300 ms
 * delay to animate the camera to those bounds.
 */
package fennorix.virtual.BuscarMedico;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;

public final class BoundsUpdateListener implements com.androidmapsextensions.GoogleMap.OnMapLoadedCallback {
    final ResultadoBusquedaMedico2Activity activity;

    public BoundsUpdateListener(ResultadoBusquedaMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        ArrayList markers = (ArrayList) this.activity.map.getMarkers();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        Iterator iterator = markers.iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) iterator.next();
            LatLng position = marker.getPosition();
            builder.include(position);
        } while (true);
        ResultadoBusquedaMedico2Activity parent = this.activity;
        LatLng userLocation = parent.userLocation;
        if (userLocation != null) {
            builder.include(userLocation);
        }
        // LatLngBounds.Builder.build throws when nothing was included. The post is therefore
        // skipped when there are no markers and no user location.
        if (markers.isEmpty() && userLocation == null) {
            return;
        }
        new Handler().postDelayed(new CameraBoundsRunnable(this, 0, builder), 300);
    }
}
