/*
 * Holds the two parts of a continueWith step, the continuation and the ResultSink its return value
 * goes to, and exposes each through a static accessor that takes the step.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;

/** continueWith: the continuation and the task that receives what it returns. */
public class ContinueWithResult {
    private final Continuation continuation;
    private final ResultSink resultTask;

    public ContinueWithResult(Continuation continuation, ResultSink resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public static Continuation continuation(ContinueWithResult step) {
        return step.continuation;
    }

    public static ResultSink resultTask(ContinueWithResult step) {
        return step.resultTask;
    }
}
