/*
 * Binder-side stub with a caller-supplied interface descriptor. It handles transaction code 1 by
 * turning the binder in the data parcel into a StreetViewPanoramaDelegate; other codes return
 * false.
 */
package app.maps.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;

import mapsinternal.StreetViewPanoramaDelegate;
import mapsipc.BinderStub;

public final class StreetViewPanoramaStub extends BinderStub {
    private com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback callback;

    public StreetViewPanoramaStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            StreetViewPanoramaDelegate delegate;
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                // queryLocalInterface returns the object itself for a same-process binder, so only
                // a remote binder gets a new proxy wrapper.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                    delegate = (StreetViewPanoramaDelegate) queryLocalInterface;
                } else {
                    delegate = new StreetViewPanoramaDelegate(readStrongBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                }
            } else {
                // A null binder leaves the delegate null, and the following checkNotNull rejects
                // it with a NullPointerException whose message is delegate.
                delegate = null;
            }
            Preconditions.checkNotNull(delegate, "delegate");
            // Dispatching always ends in a NullPointerException once the delegate is checked.
            throw null;
        } else {
            return false;
        }
    }

}
