package core;

import android.content.Context;

/** Holds the application context that a service works in. */
public class ContextHolder {
    public Context context;

    /** Fails when the holder has no context (any more), before the context is used. */
    public void ensureReady() {
        if (context == null) {
            throw new IllegalStateException("No context held");
        }
    }
}
