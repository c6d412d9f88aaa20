/*
 * Button handler that dismisses its dialog and then acts according to kind. Kind 0 finishes the
 * activity. Kind 1 starts an intent whose action comes from decrypt. Kind 2 relaunches the app's
 * own launch intent. Any other kind clears the foreground state, stores a preference flag, reopens
 * MainActivity and requests a new token on a background thread. The two-argument constructor fixes
 * kind to 3, which takes that last branch.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.MainActivity;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.RespuestaAutenticar;

import java.util.LinkedHashMap;

import common.Helpers;
import base.AppContext;
import app.maps.bridge.RequestParams;
import app.login.RequestType;
import app.login.SessionManager;

public final class DialogButtonListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Dialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                ((Activity) context).finish();
                return;
            case 1:
                dialog.dismiss();
                ((Activity) context).startActivity(new Intent(decrypt(-2115682829166890651L)));
                return;
            case 2:
                dialog.dismiss();
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
                // instance of the launch activity are removed from the task.
                launchIntentForPackage.addFlags(67108864);
                context.startActivity(launchIntentForPackage);
                return;
            default:
                // A failing cast or setForeground call is ignored so the steps below still run.
                // The call only succeeds when context is an AppContext whose application is a
                // MyApplication.
                try {
                    ((MyApplication) ((AppContext) context).getApplication()).setForeground(false);
                } catch (Exception e) {
                }
                dialog.dismiss();
                // apply updates the in-memory prefs at once and writes to disk asynchronously, so
                // the flag is already readable when MainActivity starts.
                SharedPreferences.Editor edit = AppUtils.getPrefs(context).edit();
                edit.putBoolean(decrypt(-2115683567901265563L), true);
                edit.apply();
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(67108864);
                context.startActivity(intent);
                int i = AppUtils2.screenWidth;
                decrypt(-2115683610850938523L);
                SessionManager instance = SessionManager.getInstance(context);
                LinkedHashMap newParams = RequestParams.newParams();
                RequestType requestType = RequestType.AUTENTICAR_USUARIO;
                instance.getClass();
                // The request and the JSON parsing run on a new thread, away from the thread that
                // delivered the click. newParams and requestType are captured as effectively final
                // locals.
                new Thread(() -> {
                    RespuestaAutenticar fromJson = (RespuestaAutenticar) Helpers.fromJson(SessionManager.sendRequest(newParams, requestType), RespuestaAutenticar.class);
                    // Only a non-null reply with a non-empty Token changes anything. It then
                    // writes the static SessionManager.token and the application's foreground and
                    // appState fields, all from this background thread.
                    if (fromJson != null && AppUtils.isNotEmpty(fromJson.Token)) {
                        SessionManager.token = fromJson.Token;
                        MyApplication myApplication = (MyApplication) context.getApplicationContext();
                        myApplication.foreground = false;
                        myApplication.appState = decrypt(-2116627606007893659L);
                        return;
                    }
                }).start();
                return;
        }
    }

    /**
     * Shortcut constructor: kind 3 selects the default branch of onClick.
     */
    public DialogButtonListener(Activity context, Dialog dialog) {
        this.kind = 3;
        this.context = context;
        this.dialog = dialog;
    }
}
