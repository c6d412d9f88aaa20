package app.maps.bridge;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

/**
 * Wraps the ready map delegate in a GoogleMap and passes that map to the stored listener.
 */
public final class MapReadyCallback extends zzaq {
    private final com.google.android.gms.maps.OnMapReadyCallback mapDelegate;

    public MapReadyCallback(com.google.android.gms.maps.OnMapReadyCallback panoramaReadyListener) {
        this.mapDelegate = panoramaReadyListener;
    }

    @Override
    public final void zza(IGoogleMapDelegate markerDelegate) {
        com.google.android.gms.maps.OnMapReadyCallback panoramaReadyListener = this.mapDelegate;
        final GoogleMap markerHandle = new GoogleMap(markerDelegate);
        panoramaReadyListener.onMapReady(markerHandle);
    }
}
