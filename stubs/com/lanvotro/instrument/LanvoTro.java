package com.lanvotro.instrument;

import android.content.Context;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Plain stand-in for the LanvoTro session-replay SDK (vendored, not served by any registry). It
 * records nothing: initialize() returns a session whose start() does nothing, the OkHttp
 * interceptor passes each request on unchanged, and cookie listeners are kept but never called.
 */
public final class LanvoTro {
    private static final java.util.List<SessionCookieOnChangeListener> listeners = new java.util.ArrayList<>();

    private LanvoTro() {
    }

    public static Session initialize(String appKey, String endpoint, Context context) {
        return new Session();
    }

    public static Interceptor getOkHttp3Interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.add(listener);
    }

    /** A recording session; recording is not done by this stand-in. */
    public static final class Session {
        public void start() {
        }
    }
}
