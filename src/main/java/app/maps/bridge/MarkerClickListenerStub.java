/*
 * Binder-side stub that forwards marker-click transactions to a local
 * GoogleMap.OnMarkerClickListener and returns the listener's answer. For code 1 the marker binder
 * goes through zzu.zzg into a new Marker, and the listener's boolean is encoded as 1 for true and
 * 0 for false. That int is written to the reply after the no-exception header. Other codes return
 * false.
 */
package app.maps.bridge;

import android.os.Parcel;

import com.google.android.gms.maps.model.Marker;
import mapsipc.BinderStub;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;
import mapsipc.ParcelHelper;

public final class MarkerClickListenerStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.OnMarkerClickListener listener;

    public MarkerClickListenerStub(com.google.android.gms.maps.GoogleMap.OnMarkerClickListener clickHandler) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.listener = clickHandler;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            int clickResult = dispatchMarkerClick(zzu.zzg(parcel.readStrongBinder())) ? 1 : 0;
            parcel2.writeNoException();
            int flag = ParcelHelper.INIT;
            parcel2.writeInt(clickResult);
            return true;
        }
        return false;
    }

    public final boolean dispatchMarkerClick(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.OnMarkerClickListener markerClickListener = this.listener;
        final Marker marker = new Marker(markerDelegate);
        return markerClickListener.onMarkerClick(marker);
    }
}
