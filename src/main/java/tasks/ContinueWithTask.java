/*
 * Forwards a task's outcome to a ResultSink: as success, failure and cancellation listener, it
 * routes each callback to the matching completion of the sink, so the sink's task ends the same
 * way the watched task did.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * continueWithTask: the continuation returns a further task, whose outcome (result, failure or
 * cancellation) this step passes on to its own result task.
 */
public class ContinueWithTask implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * Reached only through the static accessor below; none of the three callbacks reads it.
     */
    private final Continuation continuation;
    private final ResultSink resultTask;

    public ContinueWithTask(Continuation continuation, ResultSink resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public static Continuation continuation(ContinueWithTask step) {
        return step.continuation;
    }

    public static ResultSink resultTask(ContinueWithTask step) {
        return step.resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        // Passes the value on unchanged, a null result included.
        this.resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        this.resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        this.resultTask.setCanceled();
    }
}
