/*
 * Wraps the maps creator obtained for a context and turns each remote object it returns into the
 * matching local binder proxy. It makes map fragment and map view delegates, and a Street View
 * fragment delegate and view builder. The constructor does the lookup once, and each factory
 * method then calls the held creator, which can throw RemoteException across the process boundary.
 */
package mapsinternal;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;

import remote.RemoteDelegateProxy;
import remote.StreetViewDelegate;
import remote.StreetViewViewBuilder;

/**
 * The maps module's creator of remote maps, as play-services-maps loads it for the context
 * (unavailable where Google Play services has no maps module). Each call makes one remote object
 * for the wrapped context; a null answer gives null.
 */
public class MapsCreator {
    /**
     * Obtained once per instance and shared by all four factory methods.
     */
    private final zze creator;

    public MapsCreator(Context context) throws GooglePlayServicesNotAvailableException {
        this.creator = zzbz.zza(context);
    }

    /**
     * Wraps the binder in RemoteDelegateProxy, which is returned as a StreetViewDelegate.
     */
    public StreetViewDelegate createFragmentDelegate(IObjectWrapper context) throws RemoteException {
        IInterface delegate = this.creator.zzd(context);
        return delegate == null ? null : new RemoteDelegateProxy(delegate.asBinder());
    }

    /**
     * Same creator method name as in newMapViewDelegate, but the StreetViewPanoramaOptions
     * argument selects the Street View overload.
     */
    public StreetViewViewBuilder createStreetViewView(IObjectWrapper context, StreetViewPanoramaOptions options) throws RemoteException {
        IInterface delegate = this.creator.zza(context, options);
        return delegate == null ? null : new StreetViewViewBuilder(delegate.asBinder());
    }

    public MapFragmentRemoteDelegate newMapFragmentDelegate(IObjectWrapper activity) throws RemoteException {
        IInterface delegate = this.creator.zzc(activity);
        return delegate == null ? null : new MapFragmentRemoteDelegate(delegate.asBinder());
    }

    public MapViewRemoteDelegate newMapViewDelegate(IObjectWrapper context, GoogleMapOptions options) throws RemoteException {
        IInterface delegate = this.creator.zza(context, options);
        return delegate == null ? null : new MapViewRemoteDelegate(delegate.asBinder());
    }
}
