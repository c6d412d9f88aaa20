package tasks;

public class ContinueWithTask {

    public static Object continuation(tasks.ContinueWithTask p0) {
        return null;
    }

    public void onFailure(NullPointerException p0) {
    }

    public static void resultTask(tasks.ContinueWithTask p0) {
    }
}
