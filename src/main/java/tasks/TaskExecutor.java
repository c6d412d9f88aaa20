package tasks;

public class TaskExecutor {

    public static boolean listener(tasks.TaskExecutor p0) {
        return false;
    }

    public static Object lock(tasks.TaskExecutor p0) {
        return null;
    }
}
