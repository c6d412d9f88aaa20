/*
 * Handles the buttons of the home screen's welcome dialog, with the mode picking which button.
 * Each branch writes per-user flags built from userKey into the shared preferences, applies them
 * and dismisses the dialog. The first mode also starts an appointment task and calls
 * showWelcomeDialog again, while the other two set up the navigation header.
 */
package fennorix.virtual.Home;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import fennorix.virtual.AppointmentTask;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import com.google.gson.Gson;
import strings.StringDecryptor;
import text.DialogHelper;

public final class HomeDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeActivity activity;
    public final SharedPreferences preferences;
    public final String userKey;

    public HomeDialogClickListener(HomeActivity activity, SharedPreferences preferences,
                                   String userKey, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.preferences = preferences;
        this.userKey = userKey;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SharedPreferences.Editor editor = preferences.edit();
                // The key combines userKey with a fixed suffix, so each user has a separate flag;
                // this branch sets it false, while the other two set their own keys true.
                editor.putBoolean(DialogHelper.buildKey(new StringBuilder(), userKey, -2116510774307507867L), false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads of this key already see the new value.
                editor.apply();
                activity.welcomeDialog.dismiss();
                int logLevel = AppUtils.logLevel;
                StringDecryptor.decrypt(-2116510825847115419L);
                String userId = activity.userData.IdUsuario;
                int defaultCode = AppUtils.DEFAULT_CODE;
                // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                new AppointmentTask(activity, activity.userData.IdUsuario, false)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                // The dialog is dismissed first, and showWelcomeDialog is then called while the
                // appointment task may still be running.
                activity.showWelcomeDialog();
                break;
            }
            case 1: {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(DialogHelper.buildKey(new StringBuilder(), userKey, -2116511946833579675L), true);
                editor.putBoolean(userKey + StringDecryptor.decrypt(-2116512024142991003L), true);
                // The whole user object is stored as a Gson JSON string, and the user key itself
                // on the next line.
                String json = new Gson().toJson(activity.userData);
                editor.putString(StringDecryptor.decrypt(-2116512054207762075L), json);
                editor.putString(StringDecryptor.decrypt(-2116512114337304219L), userKey);
                // This read sees the preferences as they were before this edit, since the editor's
                // pending changes are not visible until apply().
                String existing = preferences.getString(StringDecryptor.decrypt(-2116512170171879067L),
                        StringDecryptor.decrypt(-2116512191646715547L));
                editor.putString(StringDecryptor.decrypt(-2116512195941682843L), existing);
                editor.apply();
                AppUtils2.setupNavigationHeader(activity.activity);
                activity.welcomeDialog.dismiss();
                break;
            }
            default: {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(DialogHelper.buildKey(new StringBuilder(), userKey, -2116512243186323099L), true);
                // Uses the same per-user suffix as the branch above, but stores false, and saves
                // no user data.
                editor.putBoolean(userKey + StringDecryptor.decrypt(-2116512320495734427L), false);
                editor.apply();
                AppUtils2.setupNavigationHeader(activity.activity);
                activity.welcomeDialog.dismiss();
                break;
            }
        }
    }
}
