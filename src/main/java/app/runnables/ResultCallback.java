package app.runnables;

/**
 * Receives, on the handler's thread, the value that a background {@link TaskRunnable} computed.
 */
public interface ResultCallback {
    void onResult(Object result);
}
