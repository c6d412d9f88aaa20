/*
 * Forwards each fragment lifecycle call to a remote Street View delegate. Every method casts the
 * delegate to RemoteDelegateProxy, obtains a parcel, writes any arguments in a fixed order, and
 * transacts with a fixed numeric code. Calls that carry saved state copy the caller's bundle into
 * a fresh Bundle, send that, and copy it back afterwards, so the caller's bundle passes through
 * the exchange. getMapAsync wraps the ready listener in a MapReadyCallback and sends it as a
 * binder. Any RemoteException is rethrown as the unchecked WrappedException, so callers need no
 * checked-exception handling.
 */
package app.maps.bridge;

import static remote.BundleUtil.copyBundle;
import static remote.BundleUtil.putParcelable;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.FragmentLifecycle;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.ui.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMapOptions;

import remote.RemoteDelegateProxy;
import remote.StreetViewDelegate;

import ipc.ParcelUtil;
import ipc.RemoteTransactor;

import errors.WrappedException;

/**
 * Bridges the remote {@link StreetViewDelegate} with the {@link FragmentLifecycle} API.
 * Each lifecycle call is sent to the remote delegate as a binder transaction, while
 * ready listeners are wrapped into a {@link MapReadyCallback} by {@link #getMapAsync}.
 */
public final class StreetViewFragmentDelegate implements FragmentLifecycle {
    /**
     * Every method casts this to RemoteDelegateProxy, so a StreetViewDelegate of any other class
     * makes each call fail with ClassCastException.
     */
    private final StreetViewDelegate delegate;
    /**
     * Read only by onCreate, which takes the "MapOptions" entry from the fragment's arguments.
     */
    private final Fragment fragment;

    public StreetViewFragmentDelegate(Fragment fragment, StreetViewDelegate delegate) {
        this.delegate = delegate;
        // A null fragment fails here with NullPointerException; the delegate is stored without a
        // check.
        this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void onResume() {
        try {
            // Sends no arguments, only the transaction code; the other argument-free lifecycle
            // methods follow the same pattern with their own codes.
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            transactor.transact(parcelObtainAndWriteInterfaceToken, 5);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            // The remote side gets a fresh Bundle rather than the caller's, and the result is
            // copied back once the transaction returns.
            copyBundle(savedInstanceState, bundle);
            StreetViewDelegate delegate = this.delegate;
            ObjectWrapper objectWrapper = new ObjectWrapper(inflater);
            ObjectWrapper objectWrapper2 = new ObjectWrapper(container);
            RemoteTransactor transactor = (RemoteDelegateProxy) delegate;
            Parcel data = transactor.obtainParcel();
            // The remote side reads the inflater binder, the container binder and then the bundle,
            // so this write order must not change.
            ParcelUtil.writeBinder(data, objectWrapper);
            ParcelUtil.writeBinder(data, objectWrapper2);
            ParcelUtil.writeParcelable(data, bundle);
            // Unlike transact, this returns the reply parcel, which holds the remote view as a
            // strong binder.
            Parcel parcel = transactor.transactForResult(data, 4);
            IObjectWrapper viewWrapper = ObjectWrapper.fromBinder(parcel.readStrongBinder());
            // The reply parcel is recycled only after its binder has been read, because reading
            // from a recycled parcel is invalid.
            parcel.recycle();
            copyBundle(bundle, savedInstanceState);
            // Unwrapping yields the view object the remote delegate created, cast to View for the
            // fragment to attach.
            return (View) ObjectWrapper.unwrap(viewWrapper);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }


    @Override
    public final void onDestroyView() {
        try {
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            // Uses the same pattern as onResume, with its own transaction code.
            transactor.transact(parcelObtainAndWriteInterfaceToken, 16);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            transactor.transact(parcelObtainAndWriteInterfaceToken, 6);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            transactor.transact(parcelObtainAndWriteInterfaceToken, 7);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            // The outgoing state is sent in a fresh bundle, and the remote side's reply is read
            // into that same bundle.
            copyBundle(savedInstanceState, bundle);
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcel = transactor.obtainParcel();
            ParcelUtil.writeParcelable(parcel, bundle);
            Parcel parcelTransact = transactor.transactForResult(parcel, 10);
            // A nonzero int marks that a bundle follows in the reply; on zero the local bundle
            // keeps the contents that were sent.
            if (parcelTransact.readInt() != 0) {
                bundle.readFromParcel(parcelTransact);
            }
            // The result parcel is recycled here, after the flag and any bundle have been read.
            parcelTransact.recycle();
            // Copies the possibly updated state back into the bundle the caller will save.
            copyBundle(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcel = transactor.obtainParcel();
            transactor.transact(parcel, 15);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onInflate(Activity arguments, Bundle attrs, Bundle savedInstanceState) {
        // Read before the try block, so a null attrs throws NullPointerException directly rather
        // than a WrappedException; a missing key gives null options.
        GoogleMapOptions options = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle bundle = new Bundle();
            copyBundle(savedInstanceState, bundle);
            StreetViewDelegate delegate = this.delegate;
            // The activity crosses the process boundary as a binder-wrapped object.
            ObjectWrapper wrappedActivity = new ObjectWrapper(arguments);
            RemoteTransactor transactor = (RemoteDelegateProxy) delegate;
            Parcel parcel = transactor.obtainParcel();
            ParcelUtil.writeBinder(parcel, wrappedActivity);
            // Writes the options parcelable after the activity binder and before the state bundle,
            // matching the order the remote side reads them.
            ParcelUtil.writeParcelable(parcel, options);
            ParcelUtil.writeParcelable(parcel, bundle);
            // One-way call with no reply; the bundle copy-back afterwards only affects local
            // state.
            transactor.transact(parcel, 2);
            copyBundle(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcel = transactor.obtainParcel();
            transactor.transact(parcel, 8);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            copyBundle(savedInstanceState, bundle);
            // Fragment arguments may be null, and the options entry is added to the sent bundle
            // only when the key is present.
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                putParcelable(bundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }

            // The bundle sent with this transaction includes any copied options.
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            ParcelUtil.writeParcelable(parcelObtainAndWriteInterfaceToken, bundle);
            transactor.transact(parcelObtainAndWriteInterfaceToken, 3);
            copyBundle(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }



    /**
     * Not part of FragmentLifecycle; StreetViewFragmentHost calls it once the delegate exists.
     * Each call makes a new MapReadyCallback, so registering one listener twice sends two separate
     * callbacks.
     */
    public final void getMapAsync(com.google.android.gms.maps.OnMapReadyCallback panoramaReadyListener) {
        try {
            StreetViewDelegate delegate = this.delegate;
            MapReadyCallback mapReadyCallback = new MapReadyCallback(panoramaReadyListener);
            RemoteTransactor transactor = (RemoteDelegateProxy) delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            // The listener wrapper is written as a binder, so the remote side can call back into
            // this process.
            ParcelUtil.writeBinder(parcelObtainAndWriteInterfaceToken, mapReadyCallback);
            transactor.transact(parcelObtainAndWriteInterfaceToken, 12);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            RemoteTransactor transactor = (RemoteDelegateProxy) this.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = transactor.obtainParcel();
            // Uses the same argument-free pattern as the other lifecycle calls, with its own
            // transaction code.
            transactor.transact(parcelObtainAndWriteInterfaceToken, 9);
        } catch (RemoteException e) {
            throw new WrappedException(e);
        }
    }
}
