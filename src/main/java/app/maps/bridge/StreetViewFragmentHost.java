/*
 * Creates the Street View fragment delegate lazily, once both a host Activity and a
 * CreatedListener are set. They may be set in either order, because each setter calls
 * createDelegateIfReady. Map-ready listeners requested before the delegate exists are queued and
 * replayed after creation, then the queue is cleared. If Play services are unavailable, the
 * exception is swallowed and nothing is created. A null remote delegate also leaves nothing
 * created and keeps the queue for a later attempt.
 */
package app.maps.bridge;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import app.ui.CreatedListener;
import app.ui.DelegateHost;
import app.ui.DelegateReadyCallback;
import app.ui.ObjectWrapper;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import remote.StreetViewDelegate;

import errors.WrappedException;

/**
 * Fragment-friendly wrapper that exposes the underlying {@link StreetViewDelegate}
 * through {@link DelegateHost}. Lifecycle callbacks remain available via
 * {@link #getDelegate()} while lazy creation is triggered once both the
 * {@link CreatedListener} and host {@link Activity} are known.
 */
public final class StreetViewFragmentHost extends DelegateHost {
    /**
     * Set only through the static setActivity; while it is null, no delegate is created.
     */
    private Activity activity;
    private CreatedListener createdListener;
    private final Fragment fragment;
    /**
     * Holds listeners until the delegate exists; it is emptied only after a successful creation.
     */
    private final List<com.google.android.gms.maps.OnMapReadyCallback> pendingListeners = new ArrayList<>();

    public StreetViewFragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A static helper that sets the field on the given host and then tries creation, so the
     * activity can arrive after the listener.
     */
    public static void setActivity(StreetViewFragmentHost streetViewFragment, Activity activity) {
        streetViewFragment.activity = activity;
        streetViewFragment.createDelegateIfReady();
    }

    @Override
    public final void setCreatedListener(CreatedListener createdListener) {
        this.createdListener = createdListener;
        createDelegateIfReady();
    }

    public final void getMapAsyncDeferred(com.google.android.gms.maps.OnMapReadyCallback callback) {
        // With a delegate present the listener is forwarded immediately; otherwise it waits in the
        // queue.
        if (getDelegate() != null) {
            ((StreetViewFragmentDelegate) getDelegate()).getMapAsync(callback);
        } else {
            this.pendingListeners.add(callback);
        }
    }

    public final void createDelegateIfReady() {
        // The getDelegate() check makes repeated setter calls after creation do nothing, so at
        // most one delegate is built.
        if (this.activity != null && this.createdListener != null && getDelegate() == null) {
            try {
                MapsBootstrap.initialize(this.activity);
                // Initializes the maps bootstrap with the activity before the remote fragment
                // delegate is requested.
                StreetViewDelegate fragmentDelegate = android.support.v4.media.session.a_2.b0(this.activity).createFragmentDelegate(new ObjectWrapper(this.activity));
                // A null result returns early without notifying the listener, leaving pending
                // listeners queued.
                if (fragmentDelegate == null) {
                    return;
                }
                ((DelegateReadyCallback) this.createdListener).onDelegateReady(new StreetViewFragmentDelegate(this.fragment, fragmentDelegate));
                // Replays queued listeners through the delegate that the listener callback just
                // received, in the order they were added.
                Iterator<com.google.android.gms.maps.OnMapReadyCallback> it = this.pendingListeners.iterator();
                while (it.hasNext()) {
                    com.google.android.gms.maps.OnMapReadyCallback callback = it.next();
                    ((StreetViewFragmentDelegate) getDelegate()).getMapAsync(callback);
                }
                // Cleared after the loop, not during it, so the iterator is never invalidated.
                this.pendingListeners.clear();
            } catch (RemoteException e) {
                // RemoteException becomes unchecked, while a missing Play services installation is
                // silently ignored by the following catch.
                throw new WrappedException(e);
            } catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
            }
        }
    }
}
