/*
 * Binder-side stub that turns incoming camera-change transactions into calls on a
 * GoogleMap.OnCameraChangeListener supplied at construction. Only transaction code 1 is handled: a
 * CameraPosition is read from the data parcel with ParcelHelper.readTyped and
 * CameraPosition.CREATOR, passed to dispatchCameraChange, and then a no-exception header is
 * written to the reply.
 */
package app.maps.bridge;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import mapsipc.BinderStub;
import mapsipc.ParcelHelper;

public final class CameraChangeListenerStub extends BinderStub {
    private final com.google.android.gms.maps.GoogleMap.OnCameraChangeListener listener;

    public CameraChangeListenerStub(com.google.android.gms.maps.GoogleMap.OnCameraChangeListener cameraChangeHandler) {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
        this.listener = cameraChangeHandler;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            dispatchCameraChange((CameraPosition) ParcelHelper.readTyped(parcel, CameraPosition.CREATOR));
            // If the listener throws, the exception leaves dispatch before this header is written.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public final void dispatchCameraChange(CameraPosition cameraPosition) {
        listener.onCameraChange(cameraPosition);
    }
}
