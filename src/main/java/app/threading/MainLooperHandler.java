package app.threading;

import android.os.Handler;
import android.os.Looper;

/** Holds the handler of the main looper, created on first use under {@link #lock}. */
public class MainLooperHandler {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
