/*
 * After a map camera animation finishes, opens the info window of the map's first marker. Half a
 * second later it posts a DeferredAction with that marker. A cancelled animation does nothing.
 */
package fennorix.virtual;

import android.os.Handler;


public final class MapReadyListener implements com.androidmapsextensions.GoogleMap.CancelableCallback {
    final MapReadyRunnable runnable;

    public MapReadyListener(MapReadyRunnable mapReadyRunnable) {
        this.runnable = mapReadyRunnable;
    }

    @Override
    public final void onFinish() {
        com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) this.runnable.activity.map.getMarkers().get(0);
        if(marker != null) {
            marker.showInfoWindow();
            // The Handler binds to the calling thread's looper, so the action runs on that thread
            // after 500 ms.
            new Handler().postDelayed((Runnable)new DeferredAction(this, 0, marker), 500);
        }
    }

    /** A cancelled animation does nothing more. */
    @Override
    public final void onCancel() {
    }
}
