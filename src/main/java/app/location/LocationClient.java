/*
 * Adapts the Play services GoogleApi base to an Api that takes no options, so callers pass only a
 * context and ClientOptions; both constructors supply NO_OPTIONS and differ only in the context
 * type they accept.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import base.AppContext;
import options.ClientOptions;

public final class LocationClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final String KEY_VERTICAL_ACCURACY = "verticalAccuracy";

    public LocationClient(Context context, Api<Api.ApiOptions.NoOptions> api, ClientOptions settings) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, settings);
    }

    public LocationClient(AppContext appContext, Api<Api.ApiOptions.NoOptions> api, ClientOptions settings) {
        super(appContext, api, Api.ApiOptions.NO_OPTIONS, settings);
    }

}
