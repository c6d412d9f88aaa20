package tasks;

public class ContinueWithResult {

    public static Object continuation(tasks.ContinueWithResult p0) {
        return null;
    }

    public static void resultTask(tasks.ContinueWithResult p0) {
    }
}
