package http;

import okhttp3.RequestBody;

/** HTTP helpers: an empty request body (for DELETE). */
public class MediaTypes {
    public static final RequestBody REQUEST_BODY = RequestBody.create(null, new byte[0]);
}
