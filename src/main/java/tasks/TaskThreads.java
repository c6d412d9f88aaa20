package tasks;

/** The executor that runs task listeners on the thread that completes the task. */
public class TaskThreads {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();
}
