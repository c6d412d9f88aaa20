/*
 * Routes every clickable control of DetalleCitaOnlineActivity through one class, with the action
 * code fixed at construction choosing the behaviour. The codes are go back, open
 * PedirCitaOnlineActivity at index 1, store two preference values and close, close, or show a
 * confirmation dialog. Any other code starts a booking network task. The listener keeps no state
 * beyond the activity reference and the code, so the same class can serve many buttons on one
 * screen.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import helpers.DialogHelper;
import strings.DecryptedString;

public final class DetalleCitaClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 4 each have a fixed behaviour, and every other value,
     * negative ones included, falls to the default branch that starts a network task.
     */
    public final int action;
    public final DetalleCitaOnlineActivity activity;

    public DetalleCitaClickListener(DetalleCitaOnlineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                // Opens the appointment request screen at index 1 with a null second argument and
                // forwards the activity's extraFlag unchanged; the current screen stays on the
                // back stack because nothing here finishes it.
                PedirCitaOnlineActivity.launchWithIndex(activity.activity, null, 1, activity.extraFlag);
                break;
            case 2:
                Context context = activity.activity;
                SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(context).edit();
                boolean mode = true;

                // Both keys and the string value come from DecryptedString, so the stored entries
                // can only be matched by code that decrypts the same identifiers.
                editor.putString(DecryptedString.decrypt(-2116469259153624731L), DecryptedString.decrypt(-2116469332168068763L));
                editor.putBoolean(DecryptedString.decrypt(-2116469336463036059L), mode);
                // apply() updates the in-memory preferences at once and writes to storage in the
                // background, so the finish() that follows does not wait on disk.
                editor.apply();
                activity.finish();
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                Dialog dialog = new Dialog(activity.activity);

                // The dialog uses the msg_alert layout on a transparent background, and turning
                // off outside-touch cancelling leaves the two buttons as the only way to close it
                // besides the back key.
                DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.msg_alert, false);
                dialog.setCanceledOnTouchOutside(false);

                ((TextView) dialog.findViewById(R.id.id_alerta_titulo)).setText(activity.getString(R.string.texto_alerta));
                ((TextView) dialog.findViewById(R.id.id_alerta_mensaje)).setText(activity.getString(R.string.cancelation_warning_message));

                TextView tvOK = dialog.findViewById(R.id.id_alerta_si);
                tvOK.setText(activity.getString(R.string.texto_alerta));
                tvOK.setBackgroundResource(R.drawable.btn_azul);
                // The positive button hands this listener, code 12 and the dialog to ClickHandler,
                // which decides the follow-up; the negative button only closes the dialog through
                // DialogDismissListener with code 17.
                tvOK.setOnClickListener(new ClickHandler(this, 12, dialog));

                TextView tvCancel = dialog.findViewById(R.id.id_alerta_no);
                tvCancel.setText(activity.getString(R.string.text_cancel_cita));
                tvCancel.setOnClickListener(new DialogDismissListener(dialog, 17));
                dialog.show();
                break;
            default:
                // The default branch picks the task from the activity's polizaMode: true runs
                // BookAppointmentTask, false runs CitasAsyncTask. Both get an empty String array,
                // so their input comes from the activity passed to their constructor.
                boolean polizaMode = activity.polizaMode;

                if (polizaMode) {
                    new BookAppointmentTask(activity).execute(new String[0]);
                } else {
                    new CitasAsyncTask(activity).execute(new String[0]);
                }
                break;
        }
    }
}
