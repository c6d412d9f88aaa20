package mapsinternal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import mapsipc.BinderStub;

/**
 * IOnMapReadyCallback: call 1 carries the ready map's binder, handed to onMapReady as a
 * GoogleMapDelegate.
 */
public abstract class MapReadyCallbackBase extends BinderStub {

    public MapReadyCallbackBase() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate delegate = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            delegate = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapDelegate(binder);
        }
        onMapReady(delegate);
        reply.writeNoException();
        return true;
    }

    public abstract void onMapReady(GoogleMapDelegate markerDelegate);
}
