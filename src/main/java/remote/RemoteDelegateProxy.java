package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import ipc.RemoteTransactor;

/** Proxy of a remote Street View panorama fragment: requests go to its binder. */
public class RemoteDelegateProxy extends RemoteTransactor implements StreetViewDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate";
    private final IBinder remote;

    public RemoteDelegateProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data as call code and returns the reply, which the caller recycles. */
    @Override
    public Parcel transactForResult(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeRemoteException(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends data as call code and waits for it to finish. */
    @Override
    public void transact(Parcel data, int code) {
        transactForResult(data, code).recycle();
    }
}
