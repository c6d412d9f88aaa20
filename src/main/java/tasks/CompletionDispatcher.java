package tasks;

public class CompletionDispatcher {

    public static boolean listener(tasks.CompletionDispatcher p0) {
        return false;
    }

    public static Object lock(tasks.CompletionDispatcher p0) {
        return null;
    }
}
