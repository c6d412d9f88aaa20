package app.maps.bridge;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsinternal.MapViewRemoteDelegate;

import mapsipc.ParcelHelper;

/**
 * Does a map view's work through the remote map view made for it, inside the given container: a
 * callback added here is sent to the remote side and told once the map is ready.
 */
public class RemoteMapView {
    /** The remote map view's call that takes a ready callback. */
    static final int GET_MAP_ASYNC = 9;

    public final ViewGroup container;
    public final MapViewRemoteDelegate delegate;

    public RemoteMapView(ViewGroup container, MapViewRemoteDelegate delegate) {
        this.container = container;
        this.delegate = delegate;
    }

    public void addCallback(OnMapReadyCallback callback) {
        try {
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeStrongInterface(data, new MapReadyCallback(callback));
            delegate.transact(data, GET_MAP_ASYNC).recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
