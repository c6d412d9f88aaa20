package ipc;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's end of a remote interface: a request parcel headed for the interface, and calls
 * that send it under a call code, waiting for the reply or only for the call to finish.
 */
public abstract class RemoteTransactor {
    public abstract Parcel obtainParcel();

    public abstract Parcel transactForResult(Parcel data, int code) throws RemoteException;

    public abstract void transact(Parcel data, int code) throws RemoteException;
}
