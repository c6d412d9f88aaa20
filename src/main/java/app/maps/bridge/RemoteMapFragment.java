package app.maps.bridge;

import android.app.Fragment;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsinternal.MapFragmentRemoteDelegate;

import mapsipc.ParcelHelper;

/**
 * Does a map fragment's work through the remote map fragment made for it: a callback added here
 * is sent to the remote side (call 12, as for the fragment's other map requests) and told once
 * the map is ready.
 */
public class RemoteMapFragment {
    public final Fragment fragment;
    public final MapFragmentRemoteDelegate delegate;

    public RemoteMapFragment(Fragment fragment, MapFragmentRemoteDelegate delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    public void addCallback(OnMapReadyCallback callback) {
        try {
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeStrongInterface(data, new MapReadyCallback(callback));
            delegate.transact(data, 12).recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
