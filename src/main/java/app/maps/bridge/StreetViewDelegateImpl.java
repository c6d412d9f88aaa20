package app.maps.bridge;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsipc.ParcelHelper;

import remote.StreetViewViewBuilder;

/**
 * Does a Street View view's work through the remote panorama view made for it, inside the given
 * container: onReady asks the remote side for the panorama, with a ready-callback binder.
 */
public class StreetViewDelegateImpl {
    /** The remote panorama view's call that takes a ready callback. */
    static final int GET_PANORAMA_ASYNC = 9;

    public final ViewGroup container;
    public final StreetViewViewBuilder delegate;

    public StreetViewDelegateImpl(ViewGroup container, StreetViewViewBuilder delegate) {
        this.container = container;
        this.delegate = delegate;
    }

    public void onReady(OnStreetViewPanoramaReadyCallback callback) {
        try {
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeStrongInterface(data, new StreetViewPanoramaStub("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback"));
            delegate.transact(data, GET_PANORAMA_ASYNC).recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
