/*
 * Re-arms itself on every broadcast. It cancels any pending alarm for the same intent, then
 * schedules a one-shot alarm 10 seconds ahead aimed at this same receiver, so once started it
 * keeps firing about every 10 seconds.
 */
package fennorix.virtual.Notificaciones;

import strings.StringDecryptor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Alarm$AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = NotificationConstants.defaultId;
        AlarmManager am = (AlarmManager) context.getSystemService(StringDecryptor.decrypt(-2116631669046955675L));
        // Request code 0 and the same explicit intent make this PendingIntent match the one
        // cancelled and replaced below.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, Alarm$AlarmBroadcastReceiver.class), 0);
        am.cancel(pendingIntent);
        // Type 0 is RTC_WAKEUP: wall-clock time that wakes the device, for example now + 10000 ms.
        am.set(0, System.currentTimeMillis() + 10000L, pendingIntent);
    }
}
