/*
 * Binder-side stub forwarding map-click transactions to a local GoogleMap.OnMapClickListener. For
 * code 1 a LatLng is read with ParcelHelper.readTyped and LatLng.CREATOR, and a no-exception
 * header is written only after the listener returns. Other codes return false with an untouched
 * reply.
 */
package app.maps.bridge;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import mapsipc.BinderStub;
import mapsipc.ParcelHelper;

public final class MapClickListenerStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.OnMapClickListener listener;

    public MapClickListenerStub(com.google.android.gms.maps.GoogleMap.OnMapClickListener clickListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.listener = clickListener;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            // The LatLng is parsed and passed on to the listener.
            dispatchMapClick((LatLng) ParcelHelper.readTyped(parcel, LatLng.CREATOR));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public final void dispatchMapClick(LatLng latLng) {
        listener.onMapClick(latLng);
    }
}
