package tasks;

public class TaskThreads {
    public static tasks.ImmediateExecutor immediate;
    public static java.util.concurrent.Executor mainThread;
}
