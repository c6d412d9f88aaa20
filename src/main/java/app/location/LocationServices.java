package app.location;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.h_2;

import builders.ClientBuilder;

/**
 * Abstract, so it is never instantiated directly. It only holds the static API descriptor.
 */
public abstract class LocationServices {

    /**
     * Api descriptor registered as "LocationServices.API".
     */
    public static final h_2 API = new h_2( "LocationServices.API", new ClientBuilder(4), new g_2());

}
