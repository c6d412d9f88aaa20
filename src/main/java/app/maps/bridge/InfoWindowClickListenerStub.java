/*
 * Binder-side stub that delivers info-window click transactions to a local
 * GoogleMap.OnInfoWindowClickListener. Only code 1 is handled: the marker binder read from the
 * data parcel is passed through zzu.zzg and wrapped in a new Marker by dispatchInfoWindowClick.
 * That Marker is handed to the listener, and the reply then receives a no-exception header. Other
 * codes return false.
 */
package app.maps.bridge;

import android.os.Parcel;

import com.google.android.gms.maps.model.Marker;
import mapsipc.BinderStub;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

public final class InfoWindowClickListenerStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener listener;

    public InfoWindowClickListenerStub(com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener clickHandler) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        this.listener = clickHandler;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            dispatchInfoWindowClick(zzu.zzg(parcel.readStrongBinder()));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public final void dispatchInfoWindowClick(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener infoWindowClickListener = this.listener;
        final Marker marker = new Marker(markerDelegate);
        infoWindowClickListener.onInfoWindowClick(marker);
    }
}
