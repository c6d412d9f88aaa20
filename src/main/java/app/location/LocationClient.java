package app.location;

import android.content.Context;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.l_2;

import base.AppContext;
import options.ClientOptions;

/**
 * Both constructors pass the api and options unchanged to the superclass. One takes a Context and
 * the other takes an AppContext.
 */
public final class LocationClient extends l_2 {

    public static final String KEY_VERTICAL_ACCURACY = "verticalAccuracy";

    public LocationClient(Context context, h_2 api, ClientOptions settings) {
        super(context, api, settings);
    }

    public LocationClient(AppContext appContext, h_2 api, ClientOptions settings) {
        super(appContext, api, settings);
    }

}
