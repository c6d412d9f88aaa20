package app.maps.bridge;

import mapsinternal.GoogleMapDelegate;
import mapsinternal.MapReadyCallbackBase;

/**
 * Bridges the low-level remote callback to the public
 * {@link com.google.android.gms.maps.OnMapReadyCallback}, wrapping the received delegate in a {@link MarkerHandle}.
 */
public final class PanoramaReadyAdapter extends MapReadyCallbackBase {
    private final com.google.android.gms.maps.OnMapReadyCallback listener;

    public PanoramaReadyAdapter(com.google.android.gms.maps.OnMapReadyCallback listener) {
        this.listener = listener;
    }

    /**
     * Invoked by the remote side. The incoming {@link GoogleMapDelegate} is
     * converted into a {@link MarkerHandle} before being forwarded to the listener.
     *
     * @param marker delegate instance provided by the remote side
     */
    @Override
    public final void onMapReady(GoogleMapDelegate marker) {
        com.google.android.gms.maps.OnMapReadyCallback listener = this.listener;
        MarkerHandle handle = new MarkerHandle(marker);
        ((com.androidmapsextensions.m_2) listener).a(handle);
    }
}
