/*
 * Handles a tapped push notification and shows no screen of its own. It parses the
 * NotificacionPush JSON from the intent and, for one notification type, reports push statistics.
 * It then opens the notification's datosAccion URI, cancels the system notification and marks the
 * matching stored notification as read. Finally it schedules DeferredActionRunnable 22 one second
 * later.
 */
package fennorix.virtual;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import fennorix.virtual.Notificaciones.NotificacionPush;
import fennorix.virtual.Notificaciones.NotificationCanceller;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.SendPushStatsTask;
import helpers.DialogHelper;
import strings.StringDecryptor;

import java.util.List;

public class TransparenteActivity2 extends SessionTimeoutActivity {
    static {
        StringDecryptor.decrypt(-2115621471264099995L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transparent);
        StringDecryptor.decrypt(-2115620900033449627L);
        int i = AppUtils.DEFAULT_CODE;
        NotificacionPush notifPush = (NotificacionPush) DialogHelper.fromJson(getIntent().getStringExtra(StringDecryptor.decrypt(-2116634709883801243L)), NotificacionPush.class);
        boolean hasValue = AppUtils.isNotEmpty(notifPush.type);
        int i2 = 0;
        if (hasValue) {
            // Statistics are sent only when the type equals one value from StringDecryptor. The
            // task runs on the shared thread pool, not on the main thread.
            if (notifPush.type.contentEquals(StringDecryptor.decrypt(-2115621058947239579L))) {
                StringDecryptor.decrypt(-2115621080422076059L);
                new SendPushStatsTask(this.context, notifPush.id, notifPush.userId, notifPush.time).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        }
        Intent intent = new Intent(StringDecryptor.decrypt(-2115621235040898715L));
        intent.setData(Uri.parse(notifPush.datosAccion));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the target of datosAccion opens in its own task.
        intent.addFlags(268435456);
        this.context.startActivity(intent);
        NotificationCanceller.cancelNotification(this.context, notifPush);
        Context context = this.context;
        String userId = notifPush.idUsuario;
        // Stored notifications are loaded by idUsuario. A null list skips the marking step
        // entirely.
        List loadNotificacionesOther = AppUtils.loadNotificacionesGuardadas(context, userId);
        // Mark the stored notification as read
        if (loadNotificacionesOther != null) {
            while (true) {
                if (i2 < loadNotificacionesOther.size()) {
                    // The loop stops at the first id match, so at most one stored entry is marked.
                    // The whole list is then saved back under the same user id.
                    if (((Notificacion) loadNotificacionesOther.get(i2)).dataFirebase.id.contentEquals(notifPush.id)) {
                        ((Notificacion) loadNotificacionesOther.get(i2)).leida = StringDecryptor.decrypt(-2116638326246264475L);
                        AppUtils.saveListForKey(this.context, loadNotificacionesOther, userId);
                        StringDecryptor.decrypt(-2115621359594950299L);
                        break;
                    }
                    i2++;
                } else {
                    break;
                }
            }
        }
        // DeferredActionRunnable with code 22 runs on this thread's looper 1000 ms after the steps
        // above.
        new Handler().postDelayed(new DeferredActionRunnable(22, this), 1000L);
    }
}
