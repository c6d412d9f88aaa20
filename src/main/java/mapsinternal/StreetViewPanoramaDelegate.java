package mapsinternal;

import android.os.IBinder;

import mapsipc.BinderProxy;

/** Proxy of a remote Street View panorama (IStreetViewPanoramaDelegate). */
public class StreetViewPanoramaDelegate extends BinderProxy {

    public StreetViewPanoramaDelegate(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
