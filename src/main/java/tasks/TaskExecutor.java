package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task's success listener; it is read and called under lock. */
public class TaskExecutor {
    private final Object lock = new Object();
    private final OnSuccessListener listener;

    public TaskExecutor(OnSuccessListener listener) {
        this.listener = listener;
    }

    public static OnSuccessListener listener(TaskExecutor dispatcher) {
        return dispatcher.listener;
    }

    public static Object lock(TaskExecutor dispatcher) {
        return dispatcher.lock;
    }
}
