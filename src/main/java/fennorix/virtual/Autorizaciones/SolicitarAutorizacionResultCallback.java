/*
 * Success listener for a Firebase ML Vision barcode task started by SolicitarAutorizacionActivity.
 * The result is read as a list of FirebaseVisionBarcode. If the first code's raw value passes
 * AppUtils.containsOnlyChars against a string from StringDecryptor, it is saved to shared
 * preferences and restoreSavedUser is called. Otherwise the progress dialog closes and the
 * isProcessing flag chooses between an error dialog and restoring the user.
 */
package fennorix.virtual.Autorizaciones;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.List;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import strings.StringDecryptor;
import text.DialogHelper;

public final class SolicitarAutorizacionResultCallback implements OnSuccessListener {

    final SolicitarAutorizacionActivity activity;

    public SolicitarAutorizacionResultCallback(SolicitarAutorizacionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {

        List later = (List) obj;

        StringDecryptor.decrypt(-2116192938137669275L);
        new com.google.gson.Gson().toJson(later);

        // The checks short-circuit, so a null or empty list reaches the else branch before get(0)
        // is called.
        if (later != null && later.size() > 0 && AppUtils.containsOnlyChars(((FirebaseVisionBarcode) later.get(0)).getRawValue(), StringDecryptor.decrypt(-2116193088461524635L))) {

            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            final String version = ((FirebaseVisionBarcode) later.get(0)).getRawValue();

            StringDecryptor.decrypt(-2116193135706164891L);

            final SolicitarAutorizacionActivity solicitarAutorizacionActivity = this.activity;
            final String rawValue = ((FirebaseVisionBarcode) later.get(0)).getRawValue();

            final SharedPreferences prefs = AppUtils.getPrefs(solicitarAutorizacionActivity.activity);
            // apply writes to disk in the background; restoreSavedUser runs without waiting for
            // it.
            prefs.edit().putString(StringDecryptor.decrypt(-2116196421356146331L), rawValue).apply();

            activity.restoreSavedUser();
        } else {
            StringDecryptor.decrypt(-2116193247375314587L);
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            final SolicitarAutorizacionActivity solicitarAutorizacionActivity = this.activity;
            // The flag alternates between calls. With it false, the error dialog is shown and the
            // flag is set. The next failed scan finds it true, restores the user and clears it.
            if (solicitarAutorizacionActivity.isProcessing) {
                solicitarAutorizacionActivity.restoreSavedUser();
                solicitarAutorizacionActivity.isProcessing = false;
            } else {
                solicitarAutorizacionActivity.isProcessing = true;
                final Dialog dialog = new Dialog(solicitarAutorizacionActivity.activity);
                DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_error_autentication, false);
                // Touches outside the dialog don't close it; the accept button gets a
                // DialogDismissListener with this dialog and 4.
                dialog.setCanceledOnTouchOutside(false);
                ((TextView) dialog.findViewById(R.id.headerTitle)).setText(solicitarAutorizacionActivity.getString(R.string.err_acceder_regnegativo));
                ((TextView) dialog.findViewById(R.id.dialogoRegBtnTXT)).setText(solicitarAutorizacionActivity.getString(R.string.err_acceder_aceptar));
                ((TextView) dialog.findViewById(R.id.dialogoRegBtnAceptar)).setOnClickListener(new DialogDismissListener(dialog, 4));
                dialog.show();
            }
        }
    }
}
