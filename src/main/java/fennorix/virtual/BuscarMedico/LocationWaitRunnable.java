/*
 * Polls once a second on the given Handler until the results activity has a user location, then
 * refreshes the results list. Mode 0 also makes the address text of the adapter's view holder
 * visible before refreshing, while other modes only refresh. Each run reposts itself while no
 * location is known, so one post keeps the loop going until a location arrives.
 */
package fennorix.virtual.BuscarMedico;

import android.os.Handler;
import android.view.View;

import fennorix.virtual.Autorizaciones.SearchResultsAdapter;

import com.google.android.gms.maps.model.LatLng;

public final class LocationWaitRunnable implements Runnable {
    public final int mode;
    public final SearchResultsAdapter owner;
    public final Handler handler;

    public LocationWaitRunnable(SearchResultsAdapter owner, Handler handler, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SearchResultsAdapter owner = this.owner;
                LatLng location = ((ResultadoBusquedaMedico2Activity) owner.source).userLocation;
                // A zero latitude or zero longitude counts as no location yet, so a position
                // exactly on the equator or the prime meridian keeps this loop waiting.
                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                    ((ResultViewHolder) owner.inflater2).addressText.setVisibility(View.VISIBLE);
                    ((ResultadoBusquedaMedico2Activity) owner.source).adapter.notifyDataSetChanged();
                } else {
                    // Checks again until a location is known
                    handler.postDelayed(this, 1000L);
                }
                return;
            }
            default: {
                ResultadoBusquedaMedico2Activity activity = (ResultadoBusquedaMedico2Activity) this.owner.source;
                LatLng location = activity.userLocation;
                // Only the latitude is tested in this mode, so a zero longitude is accepted here.
                if (location != null && location.latitude != 0.0) {
                    activity.adapter.notifyDataSetChanged();
                } else {
                    handler.postDelayed(this, 1000L);
                }
                return;
            }
        }
    }
}
