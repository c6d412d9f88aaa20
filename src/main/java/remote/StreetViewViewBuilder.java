package remote;

import android.os.IBinder;

import mapsipc.BinderProxy;

/** Proxy of a remote Street View panorama view (IStreetViewPanoramaViewDelegate). */
public class StreetViewViewBuilder extends BinderProxy {

    public StreetViewViewBuilder(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }
}
