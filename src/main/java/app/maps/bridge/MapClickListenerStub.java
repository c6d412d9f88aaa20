package app.maps.bridge;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import mapsipc.BinderStub;
import mapsipc.ParcelHelper;

public final class MapClickListenerStub extends BinderStub {
    private final DialogClickListener listener;

    public MapClickListenerStub(DialogClickListener clickListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.listener = clickListener;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            // The LatLng is parsed but never passed on, because the listener's onMapClick takes no
            // arguments.
            dispatchMapClick((LatLng) ParcelHelper.readTyped(parcel, LatLng.CREATOR));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public final void dispatchMapClick(LatLng latLng) {
        listener.onMapClick();
    }
}
