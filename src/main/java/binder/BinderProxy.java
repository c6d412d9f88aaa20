package binder;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's end of a remote interface: it gives a request parcel headed for the interface, and
 * sends a filled parcel under a call code.
 */
public abstract class BinderProxy {
    public abstract Parcel obtainParcel();

    public abstract void transact(Parcel data, int code) throws RemoteException;
}
