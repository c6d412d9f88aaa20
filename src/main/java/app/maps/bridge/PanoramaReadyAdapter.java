package app.maps.bridge;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

/**
 * Bridges the low-level remote callback to the public
 * {@link com.google.android.gms.maps.OnMapReadyCallback}, wrapping the received delegate in a {@link GoogleMap}.
 */
public final class PanoramaReadyAdapter extends zzaq {
    private final com.google.android.gms.maps.OnMapReadyCallback listener;

    public PanoramaReadyAdapter(com.google.android.gms.maps.OnMapReadyCallback listener) {
        this.listener = listener;
    }

    /**
     * Invoked by the remote side. The incoming {@link IGoogleMapDelegate} is
     * converted into a {@link GoogleMap} before being forwarded to the listener.
     *
     * @param marker delegate instance provided by the remote side
     */
    @Override
    public final void zza(IGoogleMapDelegate marker) {
        com.google.android.gms.maps.OnMapReadyCallback listener = this.listener;
        GoogleMap handle = new GoogleMap(marker);
        listener.onMapReady(handle);
    }
}
