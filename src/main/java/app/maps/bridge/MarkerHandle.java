/*
 * Wraps a GoogleMapDelegate binder proxy and adds markers to the remote map through it. addMarker
 * writes the MarkerOptions into a parcel from obtainParcel, sends it with transaction code 11,
 * reads the returned marker binder through zzu.zzg and recycles the reply.
 */
package app.maps.bridge;

import android.os.Parcel;
import android.os.RemoteException;

import app.transition.CompatWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import mapsinternal.GoogleMapDelegate;
import mapsipc.BinderProxy;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;
import mapsipc.ParcelHelper;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerHandle {

    public MarkerHandle(GoogleMapDelegate delegate) {
        // A null delegate fails here with a NullPointerException rather than at the first
        // addMarker call.
        Preconditions.checkNotNull(delegate);
        this.markerDelegate = delegate;
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            BinderProxy proxy = this.markerDelegate;
            Parcel data = proxy.obtainParcel();
            ParcelHelper.writeTyped(data, options);
            Parcel reply = proxy.transact(data, 11);
            zzt result = zzu.zzg(reply.readStrongBinder());
            reply.recycle();
            // A null binder in the reply yields null instead of a Marker.
            if (result != null) {
                return new Marker(result);
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public CompatWrapper infoHolder;
    public final GoogleMapDelegate markerDelegate;
}
