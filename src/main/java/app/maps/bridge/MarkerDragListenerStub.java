/*
 * Binder-side stub that routes marker drag transactions to a local GoogleMap.OnMarkerDragListener.
 * Each handled transaction reads a marker binder from the data parcel, passes it through zzu.zzg
 * and wraps it in a new Marker. It then calls the matching listener method and writes a
 * no-exception header to the reply.
 */
package app.maps.bridge;

import android.os.Parcel;

import com.google.android.gms.maps.model.Marker;
import mapsipc.BinderStub;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

public final class MarkerDragListenerStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.OnMarkerDragListener listener;

    public MarkerDragListenerStub(com.google.android.gms.maps.GoogleMap.OnMarkerDragListener dragHandler) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
        this.listener = dragHandler;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 maps to onMarkerDragStart, 2 to onMarkerDrag and 3 to onMarkerDragEnd; any other
        // code returns false with the reply untouched.
        switch (i) {
            case 1:
                dispatchMarkerDragStart(zzu.zzg(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 2:
                dispatchMarkerDrag(zzu.zzg(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 3:
                dispatchMarkerDragEnd(zzu.zzg(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }

    /**
     * Each call builds a fresh Marker, so the start, drag and end events for one drag arrive as
     * distinct Marker objects.
     */
    public final void dispatchMarkerDragStart(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.OnMarkerDragListener markerDragListener = this.listener;
        final Marker marker = new Marker(markerDelegate);
        markerDragListener.onMarkerDragStart(marker);
    }

    public final void dispatchMarkerDragEnd(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.OnMarkerDragListener markerDragListener = this.listener;
        final Marker marker = new Marker(markerDelegate);
        markerDragListener.onMarkerDragEnd(marker);
    }

    public final void dispatchMarkerDrag(zzt markerDelegate) {
        com.google.android.gms.maps.GoogleMap.OnMarkerDragListener markerDragListener = this.listener;
        final Marker marker = new Marker(markerDelegate);
        markerDragListener.onMarkerDrag(marker);
    }
}
