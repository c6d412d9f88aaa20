/*
 * Runnable for MainActivity whose mode picks one of two jobs. Mode 0 switches off item animation
 * in the home adapter and redraws it, and any other mode runs the startup checks. The startup path
 * may request a runtime permission. It then reads a preference flag and either shows a terms
 * dialog or calls loadInitialData.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import permissions.PermissionCompat;
import crypto.StringDecryptor;
import helpers.DialogHelper;

public final class StartupTask implements Runnable {
    public final MainActivity activity;
    public  final int mode;

    public StartupTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        switch(mode) {
            case 0:
                final HomeCardsAdapter adapter = this.activity.adapter;
                // The flag is cleared before notifyDataSetChanged so that the redraw already sees
                // the new value.
                adapter.animateItems = false;
                adapter.notifyDataSetChanged();
                return;
            default:
                StringDecryptor.decrypt(-2116593723010895515L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                MainActivity activity = this.activity;

                // S_V2 is API level 32, so the request happens only on API 33 and later, and only
                // while no rationale is due. Request code 112 identifies it in the permission
                // result, and any exception from the request is swallowed.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    if(!this.activity.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116593761665601179L)) && Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        try {
                            PermissionCompat.requestPermissions(activity, new String[]{StringDecryptor.decrypt(-2116597030135713435L)}, 112);
                        } catch (Exception ignored) {
                        }
                    }
                }
                SharedPreferences prefs = AppUtils.getPrefs(this.activity.activity);
                // Defaults to true, so a missing key goes straight to loadInitialData.
                boolean terminosAutoaceptado = prefs.getBoolean(StringDecryptor.decrypt(-2116596823977283227L), true);

                if(!terminosAutoaceptado) {
                    final Dialog dialog = new Dialog(this.activity.activity);
                    DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog, false);

                    dialog.setCanceledOnTouchOutside(false);

                    final TextView title = dialog.findViewById(R.id.title);
                    title.setText((CharSequence)this.activity.getString(R.string.informacion));

                    final TextView text = dialog.findViewById(R.id.body);
                    text.setText(this.activity.getString(R.string.acept_terms_msg) + StringDecryptor.decrypt(-2116596922761531035L));

                    final TextView cancel = dialog.findViewById(R.id.cancel);
                    cancel.setOnClickListener((View.OnClickListener)new DialogClickListener(this.activity, dialog, 1));

                    final TextView ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener((View.OnClickListener)new DialogClickListener(this.activity, dialog, 2));

                    dialog.show();

                    // This call comes after the dialog is shown, and loadInitialData is not called
                    // on this branch.
                    DialogHelper.saveBoolean(-2116596931351465627L, prefs.edit(), true);
                } else {
                    this.activity.loadInitialData();
                    return;
                }
        }
    }
}
