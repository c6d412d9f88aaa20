/*
 * Binder-side stub that delivers location updates to a MyLocationListener. For code 1 the binder
 * from the data parcel becomes an IObjectWrapper through ResponseCallback.asInterface, and is then
 * unwrapped and cast to Location before reaching the listener. Other codes return false.
 */
package app.maps.bridge;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.ui.ResponseCallback;
import mapsipc.BinderStub;

public final class MyLocationChangeListenerStub extends BinderStub {
    private final MyLocationListener listener;

    public MyLocationChangeListenerStub(MyLocationListener myLocationListener) {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
        this.listener = myLocationListener;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            dispatchMyLocationChanged(ResponseCallback.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public final void dispatchMyLocationChanged(IObjectWrapper animationListener) {
        // A wrapped object that is not a Location fails this cast with a ClassCastException.
        this.listener.onMyLocationChange((Location) ResponseCallback.unwrap(animationListener));
    }
}
