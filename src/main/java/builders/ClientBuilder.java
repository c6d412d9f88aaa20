package builders;

import com.google.android.gms.common.api.Api;

/**
 * The builder that app.location.LocationServices registers for its location API (kind 4). That
 * file is a copy of the location library's own descriptor, and the app uses the library's
 * (com.google.android.gms.location.LocationServices); no client is built through this one.
 */
public class ClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
