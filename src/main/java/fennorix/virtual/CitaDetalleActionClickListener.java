/*
 * Runs the two choices in the appointment-options dialog and takes that dialog with it so it can
 * close it. Kind 0 opens PedirCitaFragment as a dialog built from the activity's appointment,
 * provider detail and provider. Any other kind closes the options dialog and opens a
 * cancel-confirmation dialog. In that dialog the confirm button goes to ClickHandler kind 7 and
 * the back button to DialogDismissListener kind 9.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import com.google.gson.Gson;
import strings.StringDecryptor;

public final class CitaDetalleActionClickListener implements View.OnClickListener {

    public final int kind;
    public final CitaDetalleActivity activity;
    public final Dialog dialog;

    public CitaDetalleActionClickListener(CitaDetalleActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CitaDetalleActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                if (activity.cita == null) {
                    StringDecryptor.decrypt(-2116284910567345819L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                }
                if (activity.providerDetail == null) {
                    StringDecryptor.decrypt(-2116284957811986075L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                }
                if (activity.provider == null) {
                    StringDecryptor.decrypt(-2116285017941528219L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                }

                // The fragment is opened only when all three objects are loaded. The options
                // dialog is closed either way.
                if (activity.cita != null && activity.providerDetail != null && activity.provider != null) {
                    final PedirCitaFragment pedirCitaFragment = new PedirCitaFragment();
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
                    final Bundle bundle = new Bundle();
                    // Each object goes into the bundle as a Gson JSON string, along with the
                    // appointment's IdUsuario, so the fragment gets plain strings as its
                    // arguments.
                    Gson gson = new Gson();
                    bundle.putString(StringDecryptor.decrypt(-2116285103840874139L), gson.toJson(activity.cita));
                    bundle.putString(StringDecryptor.decrypt(-2116285125315710619L), gson.toJson(activity.providerDetail));
                    bundle.putString(StringDecryptor.decrypt(-2116285159675448987L), gson.toJson(activity.provider));
                    bundle.putString(StringDecryptor.decrypt(-2116285198330154651L), activity.cita.IdUsuario);
                    pedirCitaFragment.setArguments(bundle);
                    pedirCitaFragment.show(transaction, StringDecryptor.decrypt(-2116285228394925723L));
                }

                // This runs after show has been called, so the options dialog closes whether or
                // not the fragment was opened.
                dialog.dismiss();

                break;
            default:
                // The options dialog closes first, so only the confirmation dialog is on screen.
                dialog.dismiss();
                Dialog dialog2 = new Dialog(activity.activity);
                text.DialogHelper.setupDialog(dialog2, 1, android.R.color.transparent, 2131492965, false);
                // Touching outside does not close it, so the user must choose confirm or back.
                dialog2.setCanceledOnTouchOutside(false);
                ((TextView) dialog2.findViewById(R.id.txtTituloPopupCancelarCita)).setText(activity.getString(R.string.btn_cancel_appointment));
                ((TextView) dialog2.findViewById(R.id.txtTextoCancelarCita)).setText(activity.getString(R.string.msg_cancel_appointment_data));
                TextView txtCancelarCita = (TextView) dialog2.findViewById(R.id.txtCancelarCita);
                txtCancelarCita.setBackgroundResource(R.drawable.icon_cancel_cita);
                txtCancelarCita.setText(activity.getString(R.string.label_ok_popup_cancelar));
                // ClickHandler gets this listener and the new dialog, which lets the confirm
                // action reach the activity and close the dialog.
                txtCancelarCita.setOnClickListener(new ClickHandler(this, 7, dialog2));
                TextView txtVolver = (TextView) dialog2.findViewById(2131296756);
                txtVolver.setText(activity.getString(R.string.label_back));
                txtVolver.setOnClickListener(new DialogDismissListener(dialog2, 9));
                dialog2.show();

        }
    }
}
