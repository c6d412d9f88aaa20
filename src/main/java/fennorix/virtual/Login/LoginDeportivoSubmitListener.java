/*
 * Click listener for the sports login screen, chosen by an action code: 0 validates the typed
 * number and the chosen date and sends a login request, and any other code hides the keyboard and
 * goes back. Validation checks, in order, for an empty number, then a number shorter than 8
 * characters, then the date check; each failing step shows an info dialog and stops. On success
 * the activity shows a loading dialog, greys out the login layout, formats the date into
 * licenseNumber and dispatches an ApiRequestTask through the SessionManager instance, passing the
 * activity itself to the task.
 */
package fennorix.virtual.Login;

import android.view.View;

import app.login.RequestType;
import app.login.SessionManager;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DialogUtils;
import com.google.android.gms.internal.firebase_ml.a2_2;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

public final class LoginDeportivoSubmitListener implements View.OnClickListener {
    public final int action;
    public final LoginDeportivoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginDeportivoActivity loginDeportivoActivity = this.activity;
                AppUtils.logEvent(loginDeportivoActivity.activity, StringDecryptor.decrypt(-2116585261925322395L));
                AppUtils.hideKeyboardFocus(loginDeportivoActivity.activity);
                String obj = loginDeportivoActivity.numberField.getText().toString();
                int i = loginDeportivoActivity.day;
                int i2 = loginDeportivoActivity.month;
                int i3 = loginDeportivoActivity.year;
                if (AppUtils.isNotEmpty(obj)) {
                    // The isNotEmpty half is always false inside this branch, so only the length
                    // decides: a 7-character number shows the warning, while an 8-character one
                    // goes on to the date check.
                    if (!AppUtils.isNotEmpty(obj) || obj.length() < 8) {
                        DialogUtils.createInfoDialog(loginDeportivoActivity.getString(R.string.dialog_title_aviso_swipe), loginDeportivoActivity.getString(2131820889), loginDeportivoActivity.activity);
                    } else if (!a2_2.v(loginDeportivoActivity.dateField)) {
                        DialogUtils.createInfoDialog(loginDeportivoActivity.getString(2131820931), loginDeportivoActivity.getString(2131820935), loginDeportivoActivity.activity);
                    } else {
                        loginDeportivoActivity.loadingDialog = AppUtils.showLoadingDialog(loginDeportivoActivity.activity, loginDeportivoActivity.getString(2131820590));
                        // The null check lets the flow go on when the screen has no login layout;
                        // otherwise it is disabled and drawn at half opacity while the request
                        // runs.
                        View view2 = loginDeportivoActivity.loginLayout;
                        if (view2 != null) {
                            view2.setEnabled(false);
                            loginDeportivoActivity.loginLayout.setAlpha(0.5f);
                        }
                        // Calendar.set takes a zero-based month, so month must already be
                        // zero-based: day 5, month 2, year 2000 gives 5 March 2000. The
                        // time-of-day fields keep the current time, and only the formatted date is
                        // kept.
                        Calendar instance = Calendar.getInstance();
                        instance.set(i3, i2, i);
                        loginDeportivoActivity.licenseNumber = new SimpleDateFormat(StringDecryptor.decrypt(-2116587533963021979L)).format(instance.getTime());
                        StringDecryptor.decrypt(-2116587581207662235L);
                        StringDecryptor.decrypt(-2116587679991910043L);
                        SessionManager sessionManager = SessionManager.getInstance(loginDeportivoActivity.activity);
                        int code = AppUtils.DEFAULT_CODE;
                        // LinkedHashMap keeps insertion order, so the parameters reach the task as
                        // number, formatted date, then a TRUE flag whose key comes from a2_2.g,
                        // given the code, the map and a key string.
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put(StringDecryptor.decrypt(-2115725671465668251L), obj);
                        map.put(StringDecryptor.decrypt(-2115725688645537435L), loginDeportivoActivity.licenseNumber);
                        map.put(a2_2.g(code, map, StringDecryptor.decrypt(-2115725744480112283L), -2115725774544883355L), Boolean.TRUE);
                        sessionManager.dispatch(new ApiRequestTask(loginDeportivoActivity.activity, map, RequestType.LOGIN_USUARIO_DEPORTIVO, loginDeportivoActivity, 0));
                    }
                } else {
                    // An empty number gets its own dialog, whose title comes from StringDecryptor
                    // instead of a string resource.
                    DialogUtils.createInfoDialog(StringDecryptor.decrypt(-2116587516783152795L), loginDeportivoActivity.getString(2131820832), loginDeportivoActivity.activity);
                }
                // Here break and return behave alike, because nothing follows the switch.
                break;
            // Every action code other than 0 acts as the back button.
            default:
                LoginDeportivoActivity loginDeportivoActivity2 = this.activity;
                AppUtils.hideKeyboardFocus(loginDeportivoActivity2.activity);
                loginDeportivoActivity2.onBackPressed();
                return;
        }
    }

    public LoginDeportivoSubmitListener(LoginDeportivoActivity loginDeportivoActivity, int i) {
        this.action = i;
        this.activity = loginDeportivoActivity;
    }
}
