package mapsinternal;

import android.os.IBinder;

import mapsipc.BinderProxy;

/** Proxy of the remote map (IGoogleMapDelegate) that the map-ready callback receives. */
public class GoogleMapDelegate extends BinderProxy {

    public GoogleMapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
