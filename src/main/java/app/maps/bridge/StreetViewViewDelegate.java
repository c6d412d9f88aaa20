package app.maps.bridge;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import app.ui.CreatedListener;
import app.ui.DelegateHost;
import app.ui.DelegateReadyCallback;
import app.ui.ObjectWrapper;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import remote.StreetViewViewBuilder;

import errors.WrappedException;

/**
 * Hosts the remote Street View panorama view delegate through {@link DelegateHost}.
 * The delegate is created once a {@link CreatedListener} is supplied through
 * {@link #setCreatedListener}.
 */
public final class StreetViewViewDelegate extends DelegateHost {
    private final ViewGroup container;
    private final Context context;
    private CreatedListener createdListener;
    private final StreetViewPanoramaOptions options;
    private final List<com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback> pendingCallbacks = new ArrayList<>();

    public StreetViewViewDelegate(Context context, ViewGroup container) {
        this.container = container;
        this.context = context;
        this.options = null;
    }

    /**
     * Instantiates the underlying delegate if it has not been created yet.
     * The method queries the remote loader to create a {@link StreetViewViewBuilder}
     * and forwards it to the provided {@link CreatedListener}. Any pending
     * callbacks are replayed to the delegate when creation succeeds.
     */
    @Override
    public final void setCreatedListener(CreatedListener createdListener) {
        this.createdListener = createdListener;
        if (createdListener != null && getDelegate() == null) {
            try {
                MapsBootstrap.initialize(this.context);
                StreetViewViewBuilder impl = android.support.v4.media.session.a_2.b0(this.context).createStreetViewView(new ObjectWrapper(this.context), this.options);
                ((DelegateReadyCallback) this.createdListener).onDelegateReady(new StreetViewDelegateImpl(this.container, impl));
                Iterator<com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback> it = this.pendingCallbacks.iterator();
                while (it.hasNext()) {
                    com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback cb = it.next();
                    a2_2.u(cb);
                    ((StreetViewDelegateImpl) getDelegate()).onReady(cb);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new WrappedException(e);
            } catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
            }
        }
    }
}
