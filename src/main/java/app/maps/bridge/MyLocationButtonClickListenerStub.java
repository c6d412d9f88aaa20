/*
 * Binder-side stub forwarding my-location-button clicks to a local
 * GoogleMap.OnMyLocationButtonClickListener. Code 1 reads nothing from the data parcel, calls the
 * listener, and replies with a no-exception header followed by the listener's answer. Other codes
 * return false.
 */
package app.maps.bridge;

import android.os.Parcel;

import mapsipc.BinderStub;
import mapsipc.ParcelHelper;

public final class MyLocationButtonClickListenerStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener listener;

    public MyLocationButtonClickListenerStub(com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener clickListener2) {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
        this.listener = clickListener2;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            boolean dispatchMyLocationButtonClick = dispatchMyLocationButtonClick();
            parcel2.writeNoException();
            int flag = ParcelHelper.INIT;
            // The int follows the exception header, matching the usual binder reply layout in
            // which the caller checks for an exception before reading results.
            parcel2.writeInt(dispatchMyLocationButtonClick ? 1 : 0);
            return true;
        }
        return false;
    }

    /**
     * The result is the listener's return value, written to the reply as 1 or 0.
     */
    public final boolean dispatchMyLocationButtonClick() {
        com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener clickListener2 = this.listener;
        return clickListener2.onMyLocationButtonClick();
    }
}
