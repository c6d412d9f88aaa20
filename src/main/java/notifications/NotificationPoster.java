package notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts built notifications through the system notification manager. */
public class NotificationPoster {
    private final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /** Shows the notification under tag (may be null) and id, replacing one posted before. */
    public void post(String tag, int id, Notification notification) {
        this.manager.notify(tag, id, notification);
    }
}
