/*
 * Sends the user out of the screen held in application.sessionTracker when the timer fires. It
 * stores a true flag in preferences, marks the application as not in the foreground, starts
 * MainActivity with a cleared back stack, and finishes the current screen.
 */
package fennorix.virtual;

import android.content.Intent;
import android.content.SharedPreferences;

import fennorix.virtual.Utils.AppUtils;
import base.CitaActivityBase;
import strings.StringDecryptor;

import java.util.TimerTask;

public final class SessionTimeoutTask extends TimerTask {
    public final MyApplication application;

    public SessionTimeoutTask(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void run() {
        // The cast expects sessionTracker to hold a SessionTimeoutActivity. Any other type throws
        // ClassCastException here, outside the try block.
        SessionTimeoutActivity sessionTimeoutActivity = (SessionTimeoutActivity) this.application.sessionTracker;
        sessionTimeoutActivity.getClass();
        StringDecryptor.decrypt(-2116213214678273691L);
        StringDecryptor.decrypt(-2116213270512848539L);
        int i = AppUtils.DEFAULT_CODE;
        try {
            // An activity that is already finishing is skipped. Any exception in the steps below
            // is printed and swallowed, so it does not escape the timer task.
            if (!sessionTimeoutActivity.isFinishing()) {
                SharedPreferences.Editor edit = AppUtils.getPrefs(sessionTimeoutActivity.context).edit();
                edit.putBoolean(StringDecryptor.decrypt(-2116213339232325275L), true);
                edit.apply();
                ((MyApplication) ((CitaActivityBase) sessionTimeoutActivity.context).getApplication()).setForeground(false);
                Intent intent = new Intent(sessionTimeoutActivity.context, MainActivity.class);
                // 335577088 is FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TOP and
                // FLAG_ACTIVITY_CLEAR_TASK combined, so MainActivity starts on a fresh task with
                // no screens behind it.
                intent.addFlags(335577088);
                sessionTimeoutActivity.startActivity(intent);
                sessionTimeoutActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
