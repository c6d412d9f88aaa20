package app.threading;

public class MainLooperHandler {
    public Object lock;
    public boolean mainHandler;

    public static Object createHandler(android.os.Looper p0) {
        return null;
    }
}
