package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task's success listener; it is read and called under lock. */
public class SuccessDispatcher {
    private final Object lock = new Object();
    private final OnSuccessListener listener;

    public SuccessDispatcher(OnSuccessListener listener) {
        this.listener = listener;
    }

    public static OnSuccessListener listener(SuccessDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object lock(SuccessDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
