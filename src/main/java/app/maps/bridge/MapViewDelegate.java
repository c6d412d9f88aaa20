/*
 * Builds the remote map-view delegate for a ViewGroup, using the Context and GoogleMapOptions
 * given at construction. createDelegate stores the ViewCallback and asks a MapsCreator for a
 * MapViewRemoteDelegate with those options. It reports that delegate to the callback as a
 * RemoteMapView, then forwards the OnMapReadyCallbacks that addMapCallback queued while no
 * delegate existed. After that, addMapCallback passes callbacks straight to the RemoteMapView.
 */
package app.maps.bridge;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import app.ui.ResponseCallback;
import app.ui.ViewCallback;
import app.ui.ViewDelegate;
import app.ui.ViewListener;
import com.google.android.gms.maps.GoogleMapOptions;
import mapsinternal.MapViewRemoteDelegate;
import mapsinternal.MapsCreator;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapViewDelegate extends ViewDelegate {
    private ViewCallback readyCallback;
    private final ViewGroup container;
    private final Context context;
    private final GoogleMapOptions options;
    private final List<com.google.android.gms.maps.OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public MapViewDelegate(ViewGroup viewGroup, Context context, GoogleMapOptions googleMapOptions) {
        this.container = viewGroup;
        this.context = context;
        this.options = googleMapOptions;
    }

    @Override
    public final void createDelegate(ViewCallback viewCallback) {
        this.readyCallback = viewCallback;
        // The callback is stored even when null. A null callback or an existing delegate ends the
        // call before any remote work, so repeated calls build no second delegate.
        if (this.readyCallback == null || getDelegate() != null) {
            return;
        }
        try {
            MapsBootstrap.initialize(this.context);
            MapsCreator creator = android.support.v4.media.session.a_2.b0(this.context);
            Context context = this.context;
            MapViewRemoteDelegate delegate = creator.newMapViewDelegate(new ResponseCallback(context), this.options);
            // A null delegate leaves the callback unnotified and keeps the queued callbacks for
            // later.
            if (delegate == null) {
                return;
            }
            ((ViewListener) this.readyCallback).onDelegateCreated(new RemoteMapView(this.container, delegate));
            // Hand over callbacks that were queued before the delegate existed.
            Iterator<com.google.android.gms.maps.OnMapReadyCallback> it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                ((RemoteMapView) getDelegate()).addCallback(it.next());
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            // Remote failures surface as the unchecked RuntimeRemoteException, while a
            // GooglePlayServicesNotAvailableException is swallowed and the method returns.
            throw new RuntimeRemoteException(e);
        } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException ignored) {
        }
    }

    public final void addMapCallback(com.google.android.gms.maps.OnMapReadyCallback callback) {
        if (getDelegate() != null) {
            ((RemoteMapView) getDelegate()).addCallback(callback);
        } else {
            this.pendingCallbacks.add(callback);
        }
    }
}
