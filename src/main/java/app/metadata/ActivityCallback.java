package app.metadata;

public class ActivityCallback {
    public static java.util.List ACTIVITY_CALLBACK_TAGS;
}
