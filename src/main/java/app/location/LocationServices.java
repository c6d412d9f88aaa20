/*
 * Abstract holder of one static Api descriptor, built with a ClientBuilder given 4 and a fresh
 * client key.
 */
package app.location;

import com.google.android.gms.common.api.Api;

import builders.ClientBuilder;

public abstract class LocationServices {

    /**
     * Api descriptor registered as "LocationServices.API".
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>( "LocationServices.API", new ClientBuilder(4), new Api.ClientKey<>());

}
