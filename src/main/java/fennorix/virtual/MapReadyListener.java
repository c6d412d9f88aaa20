package fennorix.virtual;

import android.os.Handler;

import listeners.OnReadyListener;

public final class MapReadyListener implements OnReadyListener {
    final MapReadyRunnable runnable;

    public MapReadyListener(MapReadyRunnable mapReadyRunnable) {
        this.runnable = mapReadyRunnable;
    }

    /**
     * Only a non-null first element is used. b() is called on it, and DeferredAction is posted
     * with it 500 ms later on the current thread's Handler.
     */
    public final void onReady() {
        com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) ((com.androidmapsextensions.impl.i_2) this.runnable.activity.map).d().get(0);
        if(marker != null) {
            marker.showInfoWindow();
            new Handler().postDelayed((Runnable)new DeferredAction(this, 0, marker), 500);
        }
    }
}
