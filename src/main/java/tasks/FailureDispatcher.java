package tasks;

public class FailureDispatcher {

    public static boolean listener(tasks.FailureDispatcher p0) {
        return false;
    }

    public static Object lock(tasks.FailureDispatcher p0) {
        return null;
    }
}
