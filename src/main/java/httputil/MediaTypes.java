package httputil;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/** HTTP helpers: an empty request body (for DELETE) and timeout conversion. */
public class MediaTypes {
    public static final RequestBody emptyBody = RequestBody.create(null, new byte[0]);

    public static int durationMillis(long duration, TimeUnit unit) {
        return http.DurationUtils.toMillis(duration, unit);
    }
}
