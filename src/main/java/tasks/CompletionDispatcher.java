package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/** A task's completion listener; it is read and called under lock. */
public class CompletionDispatcher {
    private final Object lock = new Object();
    private final OnCompleteListener listener;

    public CompletionDispatcher(OnCompleteListener listener) {
        this.listener = listener;
    }

    public static OnCompleteListener listener(CompletionDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object lock(CompletionDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
