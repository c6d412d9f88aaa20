package app.maps.bridge;

import mapsinternal.GoogleMapDelegate;
import mapsinternal.MapReadyCallbackBase;

/**
 * Wraps the ready map delegate in a MarkerHandle and passes that handle to the stored listener.
 */
public final class MapReadyCallback extends MapReadyCallbackBase {
    private final com.google.android.gms.maps.OnMapReadyCallback mapDelegate;

    public MapReadyCallback(com.google.android.gms.maps.OnMapReadyCallback panoramaReadyListener) {
        this.mapDelegate = panoramaReadyListener;
    }

    @Override
    public final void onMapReady(GoogleMapDelegate markerDelegate) {
        com.google.android.gms.maps.OnMapReadyCallback panoramaReadyListener = this.mapDelegate;
        final MarkerHandle markerHandle = new MarkerHandle(markerDelegate);
        ((com.androidmapsextensions.m_2) panoramaReadyListener).a(markerHandle);
    }
}
