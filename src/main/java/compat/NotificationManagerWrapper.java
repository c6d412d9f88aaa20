package compat;

import android.app.NotificationManager;
import android.content.Context;

/** The system's notification manager, taken from the given context. */
public class NotificationManagerWrapper {
    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
