/*
 * Waits for CentrosActivity's map to have a marker, checking once a second with no limit on tries.
 * When one appears and retryWhenReady is true, the camera animates to it at zoom 18 and
 * MapReadyListener is called when the animation ends. When retryWhenReady is false, a
 * DeferredAction with code 9 and that marker is posted 500 ms later.
 */
package fennorix.virtual;

import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelCodec;
import errors.WrappedException;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.transition.CompatWrapper;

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
        // A null first entry or an empty marker list causes a retry.
        com.androidmapsextensions.Marker myMillMarker = centrosActivity.map.getMarkers().isEmpty() ? null : (com.androidmapsextensions.Marker) centrosActivity.map.getMarkers().get(0);
        if (myMillMarker == null) {
            // The same Runnable is reposted on the stored Handler, so polling continues until a
            // marker exists.
            this.handler.postDelayed(this, 1000L);
        } else if (this.retryWhenReady) {
            com.androidmapsextensions.GoogleMap map = centrosActivity.map;
            com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(myMillMarker.getPosition(), 18.0f);
            MapReadyListener listener = new MapReadyListener(this);
            // The camera animates to the marker; the listener runs when the animation finishes.
            map.animateCamera(cameraUpdate, listener);
        } else {

            // The first marker is read again here, and nothing is posted if it is null.
            com.androidmapsextensions.Marker m2 = (com.androidmapsextensions.Marker) centrosActivity.map.getMarkers().get(0);
            if (m2 != null) {
                // new Handler() binds to the calling thread's Looper, which is the same thread
                // this runnable runs on.
                new Handler().postDelayed(new DeferredAction(this,9,m2), 500L);
            }
        }
    }
}
