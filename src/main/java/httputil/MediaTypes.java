package httputil;

public class MediaTypes {
    public static okhttp3.RequestBody emptyBody;

    public static Object durationMillis(long p0, java.util.concurrent.TimeUnit p1) {
        return null;
    }
}
