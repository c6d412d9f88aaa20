/*
 * Binder-side stub that lets the remote map ask a local GoogleMap.InfoWindowAdapter for custom
 * info-window views. Code 1 asks for the full window and code 2 for the contents only. In both
 * cases the marker binder from the data parcel goes through zzu.zzg into a new Marker, and the
 * adapter's View is wrapped in a ResponseCallback. That wrapper is written to the reply as a
 * strong interface after the no-exception header.
 */
package app.maps.bridge;

import android.os.Parcel;
import android.view.View;

import app.ui.ResponseCallback;
import com.google.android.gms.maps.model.Marker;
import mapsipc.BinderStub;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;
import mapsipc.ParcelHelper;

public final class InfoWindowAdapterStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.InfoWindowAdapter adapter;

    public InfoWindowAdapterStub(com.google.android.gms.maps.GoogleMap.InfoWindowAdapter adapterHandler) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        this.adapter = adapterHandler;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                ResponseCallback infoWindow = getInfoWindow(zzu.zzg(parcel.readStrongBinder()));
                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, infoWindow);
                return true;
            case 2:
                ResponseCallback infoContents = getInfoContents(zzu.zzg(parcel.readStrongBinder()));
                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, infoContents);
                return true;
            default:
                // Unknown codes return false and leave the reply empty.
                return false;
        }
    }

    /**
     * A fresh Marker is built for each request, and whatever View the adapter returns, null
     * included, is wrapped unchanged.
     */
    public final ResponseCallback getInfoWindow(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.InfoWindowAdapter infoWindowAdapter = this.adapter;
        final Marker marker = new Marker(markerDelegate);
        final View view = infoWindowAdapter.getInfoWindow(marker);
        return new ResponseCallback(view);
    }

    public final ResponseCallback getInfoContents(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.InfoWindowAdapter infoWindowAdapter = this.adapter;
        final Marker marker = new Marker(markerDelegate);
        final View view = infoWindowAdapter.getInfoContents(marker);
        return new ResponseCallback(view);
    }
}
