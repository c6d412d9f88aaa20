/*
 * Cancels a notification described by a NotificacionPush. With a non-empty tag it cancels that tag
 * with the fixed id 6952. Otherwise it cancels the untagged notification whose id is parsed from
 * dataNotificacion.id, falling back to 6952 when the id is empty.
 */
package fennorix.virtual.Notificaciones;

import android.app.NotificationManager;
import android.content.Context;

import fennorix.virtual.Utils.AppUtils;

import compat.NotificationManagerWrapper;

import strings.StringDecryptor;

public abstract class NotificationCanceller {
    public static final int defaultId;

    // Tagged notifications are cancelled under the fixed id 6952.
    public static void cancelNotification(Context context, NotificacionPush dataNotificacion) {
        NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(context);
        int notificationId = 6952;
        if (AppUtils.isNotEmpty(dataNotificacion.id)) {
            // parseInt runs before the tag check, so a non-numeric id such as "abc" throws
            // NumberFormatException even when a tag is present. An id of "17" gives 17.
            notificationId = Integer.parseInt(dataNotificacion.id);
        }
        String tag = dataNotificacion.tag;
        NotificationManager manager = notificationManager.manager;
        if (AppUtils.isNotEmpty(tag)) {
            StringDecryptor.decrypt(-2116635946834382491L);
            StringDecryptor.decrypt(-2116636032733728411L);
            // Here the parsed id is ignored: tag "x" with id "17" cancels ("x", 6952).
            manager.cancel(tag, 6952);
            return;
        }
        StringDecryptor.decrypt(-2116636075683401371L);
        StringDecryptor.decrypt(-2116636161582747291L);
        // A null tag makes this the same as cancel(notificationId); for example, an empty id
        // cancels 6952.
        manager.cancel(null, notificationId);
    }
    static {
        defaultId = 0;
        StringDecryptor.decrypt(-2116636208827387547L);
    }
}
