/*
 * Static one-line wrappers around Notification.Builder, NotificationChannel and Configuration
 * calls, all of which need API 26 or higher. Callers must check the SDK level before using any of
 * them.
 */
package fennorix.virtual.Notificaciones;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;

public abstract class NotificationBuilderHelper {
    public static Notification.Builder setTimeoutZero(Notification.Builder b) {
        return b.setTimeoutAfter(0L);
    }

    public static Notification.Builder setBadgeIconNone(Notification.Builder b) {
        // 0 is Notification.BADGE_ICON_NONE.
        return b.setBadgeIconType(0);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * The parameter order differs from the constructor: importance comes first here but last in
     * NotificationChannel.
     */
    public static NotificationChannel createChannel(int importance, String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static NotificationChannel getGmsChannel(NotificationManager manager) {
        // Returns null when no channel with this fixed id has been created.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createGmsChannel(String channelName) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    public static void setGroupAlertAll(Notification.Builder b) {
        // 0 is Notification.GROUP_ALERT_ALL.
        b.setGroupAlertBehavior(0);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static Notification.Builder clearShortcutId(Notification.Builder b) {
        return b.setShortcutId(null);
    }
}
