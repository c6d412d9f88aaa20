package http;

public class DurationUtils {

    public static Object toMillis(long p0, java.util.concurrent.TimeUnit p1) {
        return null;
    }
}
