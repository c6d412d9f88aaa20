package app.runnables;

public class ResultCallback {

    public static void onResult(Object p0) {
    }
}
