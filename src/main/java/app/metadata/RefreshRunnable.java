package app.metadata;

public class RefreshRunnable {
    public static java.util.List REFRESH_RUNNABLE_TAGS;
}
