/*
 * Reacts to a notification broadcast. It parses the NotificacionPush carried as JSON in the
 * intent, starts an activity with the push URL as data in a new task, and sends a second
 * broadcast. Pushes of one type also report statistics through SendPushStatsTask. The shown
 * notification is then cancelled, and the saved Notificacion with the same messageId is marked
 * read.
 */
package fennorix.virtual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import fennorix.virtual.Notificaciones.NotificacionPush;
import fennorix.virtual.Notificaciones.NotificationCanceller;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.SendPushStatsTask;
import decoding.StringDecoder;
import helpers.DialogHelper;

import java.util.List;

public class ReceptorBroadcastNotificaciones
    extends BroadcastReceiver
{
    public ReceptorBroadcastNotificaciones() {}

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        StringDecoder.decode(-2115584882437705371L);
        StringDecoder.decode(-2115584981221953179L);
        int code = AppUtils.defaultCode;
        NotificacionPush push = (NotificacionPush)DialogHelper.fromJson(intent.getStringExtra(StringDecoder.decode(-2115585080006200987L)), NotificacionPush.class);
        String viewAction = StringDecoder.decode(-2115585135840775835L);
        Intent viewIntent = new Intent(viewAction);
        viewIntent.setData(Uri.parse(push.url));
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // non-activity context such as a receiver's.
        viewIntent.addFlags(268435456);
        context.startActivity(viewIntent);
        String broadcastAction = StringDecoder.decode(-2115585251804892827L);
        context.sendBroadcast(new Intent(broadcastAction));
        String type = push.type;
        boolean hasType = AppUtils.isNotEmpty(type);
        int i = 0;
        // Stats are sent only when type is non-empty and equals the decoded value. They go with
        // messageId, id and timestamp on the thread pool, outside onReceive's thread.
        if (hasType && type.contentEquals(StringDecoder.decode(-2115585436488486555L))) {
            StringDecoder.decode(-2115585457963323035L);
            StringDecoder.decode(-2115585556747570843L);
            String id = push.id;
            long timestamp = push.timestamp;
            String messageId = push.messageId;
            new SendPushStatsTask(context, messageId, id, timestamp)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        NotificationCanceller.cancelNotification(context, push);
        String id = push.id;
        // The saved list is keyed by push.id, and a null list means nothing is marked. The loop
        // stops at the first entry whose messageId matches, sets its leida to the decoded value
        // and saves the whole list under the same key. When nothing matches, the list is not
        // saved.
        List list = AppUtils.loadNotificacionesGuardadas(context, id);
        if (list != null) {
            for (; i < list.size(); i++)
            {
                if (((Notificacion)list.get(i)).dataFirebase.messageId.contentEquals(push.messageId)) {
                    ((Notificacion)list.get(i)).leida = StringDecoder.decode(-2115585711366393499L);
                    AppUtils.saveListForKey(context, list, id);
                    StringDecoder.decode(-2115585719956328091L);
                    StringDecoder.decode(-2115585818740575899L);
                    return;
                }
            }
            return;
        }
    }
}
