package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** A task's failure listener; it is read and called under lock. */
public class FailureDispatcher {
    private final Object lock = new Object();
    private final OnFailureListener listener;

    public FailureDispatcher(OnFailureListener listener) {
        this.listener = listener;
    }

    public static OnFailureListener listener(FailureDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object lock(FailureDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
