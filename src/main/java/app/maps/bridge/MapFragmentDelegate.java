/*
 * Lazily creates the remote map-fragment delegate for a platform Fragment once both an Activity
 * and a ViewCallback are known. attachActivity and createDelegate each store their half and then
 * call initializePanorama, so whichever arrives second triggers creation. Creation asks a
 * MapsCreator for a MapFragmentRemoteDelegate, reports a RemoteMapFragment to the ViewCallback and
 * then forwards the queued OnMapReadyCallbacks.
 */
package app.maps.bridge;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import app.ui.ResponseCallback;
import app.ui.ViewCallback;
import app.ui.ViewDelegate;
import app.ui.ViewListener;
import mapsinternal.MapFragmentRemoteDelegate;
import mapsinternal.MapsCreator;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapFragmentDelegate extends ViewDelegate {
    private Activity activity;
    private final Fragment fragment;
    private ViewCallback readyCallback;
    /**
     * Ready callbacks waiting for a delegate; cleared once they have been forwarded.
     */
    private final List<com.google.android.gms.maps.OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public MapFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public static void attachActivity(MapFragmentDelegate delegate, Activity activity) {
        delegate.activity = activity;
        delegate.initializePanorama();
    }

    @Override
    public final void createDelegate(ViewCallback viewCallback) {
        this.readyCallback = viewCallback;
        initializePanorama();
    }

    public final void initializePanorama() {
        // Returns quietly when either input is missing or a delegate already exists, so a repeated
        // call never builds a second delegate.
        if (this.activity == null || this.readyCallback == null || getDelegate() != null) {
            return;
        }
        try {
            MapsBootstrap.initialize(this.activity);
            MapsCreator creator = android.support.v4.media.session.a_2.b0(this.activity);
            Activity activity = this.activity;
            MapFragmentRemoteDelegate delegate = creator.newMapFragmentDelegate(new ResponseCallback(activity));
            // A null delegate leaves the ViewCallback unnotified and the queued callbacks in
            // place.
            if (delegate == null) {
                return;
            }
            ((ViewListener) this.readyCallback).onDelegateCreated(new RemoteMapFragment(this.fragment, delegate));
            // Hand over callbacks that were queued before the delegate existed.
            Iterator<com.google.android.gms.maps.OnMapReadyCallback> it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                ((RemoteMapFragment) getDelegate()).addCallback(it.next());
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            // Remote failures surface as the unchecked RuntimeRemoteException, while a
            // GooglePlayServicesNotAvailableException is swallowed and the method simply returns.
            throw new RuntimeRemoteException(e);
        } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException ignored) {
        }
    }
}
