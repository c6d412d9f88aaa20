/*
 * Binder-side stub for a cancelable map-operation callback, holding a MapReadyListener as its
 * callback. dispatch maps transaction code 1 to onFinish and code 2 to onCancel, and writes a
 * no-exception header in both cases. For any other code it returns false without touching the
 * reply.
 */
package app.maps.bridge;

import android.os.Parcel;

import fennorix.virtual.MapReadyListener;
import mapsipc.BinderStub;

public final class CancelableCallbackStub extends BinderStub {
    private final com.androidmapsextensions.GoogleMap.CancelableCallback callback;

    public CancelableCallbackStub(MapReadyListener mapReadyListener) {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
        this.callback = mapReadyListener;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onFinish();
                break;
            case 2:
                onCancel();
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }

    public final void onCancel() {
        callback.getClass();
    }

    public final void onFinish() {
        ((MapReadyListener) this.callback).onFinish();
    }
}
