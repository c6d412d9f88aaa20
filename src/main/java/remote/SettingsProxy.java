package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import binder.BinderProxy;

/** Proxy of a map's remote UI settings (IUiSettingsDelegate): requests go to its binder. */
public class SettingsProxy extends BinderProxy {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
    private final IBinder remote;

    public SettingsProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data as call code and waits for it to finish. */
    @Override
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
