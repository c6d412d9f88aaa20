/*
 * Gathers notification content in public fields and setters, then build() copies all of it into a
 * NotificationCompat.Builder in one pass. The held Notification only carries the timestamp, small
 * icon, defaults and flags, and its flags are merged into the newly built notification afterwards.
 * Picture and text styles exclude each other, so whichever setter ran last decides the expanded
 * layout.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Collects what a push notification shows (the fields the service sets, a style, a large icon)
 * and builds the Android notification for the given channel through NotificationCompat.
 */
public class NotificationBuilder {
    /** Longest text a notification field keeps; longer text is cut. */
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private PictureStyle pictureStyle;
    private TextStyle textStyle;
    private boolean autoCancel;

    public int color;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public CharSequence contentTitle;
    /** Holds the small icon, defaults and flags that the caller sets directly. */
    public Notification notification = new Notification();
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // Defaults the shown time to creation time; callers may overwrite notification.when before
        // build().
        this.notification.when = System.currentTimeMillis();
    }

    /**
     * Null passes through unchanged, and a 6000-character text comes back as its first 5120
     * characters.
     */
    public static CharSequence limitText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /** The notification goes away when the user taps it. */
    public void prepare() {
        this.autoCancel = true;
    }

    public void setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
    }

    public void setStyle(PictureStyle style) {
        this.pictureStyle = style;
        // Clearing the other style keeps only the last one set, since build() checks the picture
        // style first.
        this.textStyle = null;
    }

    public void setStyle(TextStyle style) {
        this.textStyle = style;
        this.pictureStyle = null;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setColor(this.color)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .setLargeIcon(this.largeIcon)
                .setAutoCancel(this.autoCancel)
                .setDefaults(this.notification.defaults);
        if (this.pictureStyle != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                    .bigPicture(this.pictureStyle.picture);
            if (this.pictureStyle.title != null) {
                style.setBigContentTitle(this.pictureStyle.title);
            }
            // The set flags tell an explicit null apart from a value never set, so a null summary
            // or icon is still passed on when it was set.
            if (this.pictureStyle.summarySet) {
                style.setSummaryText(this.pictureStyle.summary);
            }
            if (this.pictureStyle.largeIconSet) {
                style.bigLargeIcon(this.pictureStyle.largeIcon);
            }
            builder.setStyle(style);
        } else if (this.textStyle != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(this.textStyle.bigText));
        }
        Notification built = builder.build();
        // OR-ing keeps the flags the builder set, such as the auto-cancel flag, alongside any the
        // caller put on notification.
        built.flags |= this.notification.flags;
        return built;
    }
}
