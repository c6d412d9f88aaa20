package mapsinternal;

import android.os.IBinder;

import mapsipc.BinderProxy;

/** Proxy of the remote map fragment (IMapFragmentDelegate) made by the maps creator. */
public class MapFragmentRemoteDelegate extends BinderProxy {

    public MapFragmentRemoteDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
