package mapsinternal;

import android.os.IBinder;

import mapsipc.BinderProxy;

/** Proxy of the remote map view (IMapViewDelegate) made by the maps creator. */
public class MapViewRemoteDelegate extends BinderProxy {

    public MapViewRemoteDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
