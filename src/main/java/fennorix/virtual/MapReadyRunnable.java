package fennorix.virtual;

import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelCodec;
import binder.RemoteProxy;
import app.maps.bridge.CancelableCallbackStub;
import app.maps.bridge.MarkerHandle;
import errors.WrappedException;
import maps.BottomSheetCallback;
import remote.RemoteObject;
import app.transition.CompatWrapper;

/**
 * Waits for the map's first marker. Once it exists, it either animates the camera to it or
 * schedules a DeferredAction.
 */
public final class MapReadyRunnable implements Runnable {
    public final CentrosActivity activity;
    public final Handler handler;
    public final boolean retryWhenReady;

    public MapReadyRunnable(CentrosActivity centrosActivity, Handler handler, boolean retryWhenReady) {
        this.activity = centrosActivity;
        this.handler = handler;
        this.retryWhenReady = retryWhenReady;
    }


    @Override
    public final void run() {
        CentrosActivity centrosActivity = this.activity;
        // Only a null first entry causes a retry. An empty marker list throws here instead.
        com.androidmapsextensions.Marker myMillMarker = (com.androidmapsextensions.Marker) ((com.androidmapsextensions.impl.i_2) centrosActivity.map).d().get(0);
        if (myMillMarker == null) {
            this.handler.postDelayed(this, 1000L);
        } else if (this.retryWhenReady) {
            com.androidmapsextensions.GoogleMap map = centrosActivity.map;
            // Zoom 18 centred on the marker.
            CompatWrapper cameraUpdate = BottomSheetCallback.newLatLngZoom(myMillMarker.getPosition(), 18.0f);
            MapReadyListener listener = new MapReadyListener(this);
            MarkerHandle markerHandle = (MarkerHandle) ((com.androidmapsextensions.impl.i_2) map).a.b;
            try {
                // send the camera update and the callback to the map delegate
                RemoteProxy delegate = markerHandle.delegate;
                RemoteObject target = (RemoteObject) cameraUpdate.target;
                CancelableCallbackStub callback = new CancelableCallbackStub(listener);
                Parcel data = delegate.obtainParcel();
                // The camera update is written before the callback. The remote side reads them in
                // that order for transaction code 6.
                ParcelCodec.writeBinder(data, target);
                ParcelCodec.writeBinder(data, callback);
                delegate.transact(data, 6);
            } catch (RemoteException e) {
                // A RemoteException is rethrown unchecked, so it propagates out of run().
                throw new WrappedException(e);
            }
        } else {

            com.androidmapsextensions.Marker m2 = (com.androidmapsextensions.Marker) ((com.androidmapsextensions.impl.i_2) centrosActivity.map).d().get(0);
            if (m2 != null) {
                // DeferredAction mode 9 runs 500 ms later with the marker found.
                new Handler().postDelayed(new DeferredAction(this,9,m2), 500L);
            }
        }
    }
}
