package compat;

public class NotificationManagerWrapper {
    public android.app.NotificationManager manager;

    public NotificationManagerWrapper() {
    }

    public NotificationManagerWrapper(android.content.Context p0) {
    }
}
