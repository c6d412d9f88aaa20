/*
 * Wraps a TaskCompletionSource bound to its own cancellation token, so a caller can end the
 * exposed Task with a result, an exception or a cancellation.
 */
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A task completed from outside: with a result, with a failure, or cancelled. */
public class ResultSink {
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    /**
     * Needs the cancellation field to be set first, so keep it declared above, since field
     * initializers run in textual order.
     */
    private final TaskCompletionSource source = new TaskCompletionSource(this.cancellation.getToken());

    public Task getTask() {
        return this.source.getTask();
    }

    public void setCanceled() {
        this.cancellation.cancel();
    }

    public void setException(Exception e) {
        this.source.setException(e);
    }

    public void setResult(Object result) {
        this.source.setResult(result);
    }
}
