/*
 * Books an online appointment in the background while a loading overlay is visible, then opens
 * either the confirmation screen or an error dialog. onPreExecute shows the overlay.
 * doInBackground reads the stored policy from encrypted preferences, builds the booking payload
 * from the activity's chosen slot, posts it, and records the outcome in the success, message and
 * exception fields. onPostExecute reads those fields on the UI thread to choose what to show;
 * doInBackground always returns null, so those fields carry the whole outcome between the two
 * phases.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaTuotempoConfirmacionCita;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import decoder.StringDecryptor;
import helpers.DialogHelper;

import java.util.HashMap;

public final class BookAppointmentTask extends AsyncTask {
    /**
     * Error code copied from the server reply. When it equals one fixed value, the dialog body
     * switches to an alternate text.
     */
    public String exception;
    public final DetalleCitaOnlineActivity activity;
    public RelativeLayout loadingLayout;
    /**
     * Failure text shown to the user and sent to analytics. It starts as a fixed default and is
     * replaced by the reply's msg when that is present.
     */
    public String message;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background writes
     * visible to the UI-thread callback.
     */
    public boolean success;

    public BookAppointmentTask(DetalleCitaOnlineActivity activity) {
        this.success = false;
        this.message = StringDecryptor.decrypt(-2116469473901989531L);
        this.exception = StringDecryptor.decrypt(-2116469478196956827L);
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] objArr) {
        String[] strings = (String[]) objArr;
        DetalleCitaOnlineActivity activity = this.activity;
        RespuestaTuotempoConfirmacionCita respuestaTuotempoConfirmacionCita = null;
        try {
            this.success = false;
            // Nothing is sent when no policy is stored or the JSON yields null. In both cases the
            // method returns with success false and the message and exception values set in the
            // constructor.
            String string = AppUtils.getEncryptedPrefs(activity.activity).getString(StringDecryptor.decrypt(-2115591260464139931L), null);
            if (AppUtils.isNotEmpty(string)) {
                PolizaVisibilidad polizaVisibilidad = (PolizaVisibilidad) new Gson().fromJson(string, PolizaVisibilidad.class);
                if (polizaVisibilidad != null) {
                    // If there is a policy but the session token is empty, nothing is posted, yet
                    // the failure block below still runs and sets the fallback message.
                    String requestTuotempoSession = AppUtils.getTuotempoSession(polizaVisibilidad);
                    if (AppUtils.isNotEmpty(requestTuotempoSession)) {
                        String buildPolizaCode = AppUtils2.buildPolizaCode(polizaVisibilidad);
                        TuotempoFechaCitaOnline tuotempoFechaCitaOnline = activity.fechaCita;
                        // Copies the slot fields from the activity's fechaCita, which must be set
                        // before the task runs, and adds the policy code built from the stored
                        // policy.
                        TuotempoDatosCita tuotempoDatosCita = new TuotempoDatosCita(tuotempoFechaCitaOnline.activityid, tuotempoFechaCitaOnline.start_date, tuotempoFechaCitaOnline.startTime, tuotempoFechaCitaOnline.endTime, tuotempoFechaCitaOnline.timezone, tuotempoFechaCitaOnline.areaid, tuotempoFechaCitaOnline.resourceid, tuotempoFechaCitaOnline.insuranceid, tuotempoFechaCitaOnline.portal_activityid, tuotempoFechaCitaOnline.searchid, buildPolizaCode, tuotempoFechaCitaOnline.provider_session_id);
                        // The insurance id copied from the slot is overwritten with a fixed value
                        // before the payload is serialized.
                        tuotempoDatosCita.insuranceid = StringDecryptor.decrypt(-2116469559801335451L);
                        String h = new Gson().toJson(tuotempoDatosCita);
                        String requestUrl = StringDecryptor.decrypt(-2116469632815779483L);
                        int i2 = DetalleCitaOnlineActivity.DEFAULT_VALUE;
                        StringDecryptor.decrypt(-2116469894808784539L);
                        StringDecryptor.decrypt(-2116470036542705307L);
                        // Posts the JSON body, passing the session token appended to a fixed
                        // prefix as the third argument. The raw reply is parsed directly into the
                        // confirmation type.
                        String h0 = AppUtils.httpPostJson(requestUrl, StringDecryptor.decrypt(-2116470208341397147L), StringDecryptor.decrypt(-2116470268470939291L) + requestTuotempoSession, h);
                        RespuestaTuotempoConfirmacionCita respuestaTuotempoConfirmacionCita2 = (RespuestaTuotempoConfirmacionCita) new Gson().fromJson(h0, RespuestaTuotempoConfirmacionCita.class);
                        // Success needs a non-null reply whose result field equals one fixed
                        // value. Any other reply leaves success false.
                        if (respuestaTuotempoConfirmacionCita2 != null && AppUtils.isNotEmpty(respuestaTuotempoConfirmacionCita2.result) && respuestaTuotempoConfirmacionCita2.result.contentEquals(StringDecryptor.decrypt(-2116470302830677659L))) {
                            this.success = true;
                        }
                        respuestaTuotempoConfirmacionCita = respuestaTuotempoConfirmacionCita2;
                    }
                    // On failure, the reply's exception code is kept when there is a reply. Its
                    // msg replaces the message only when non-empty; otherwise a fixed fallback
                    // message is used.
                    if (!this.success) {
                        if (respuestaTuotempoConfirmacionCita != null) this.exception = respuestaTuotempoConfirmacionCita.exception;
                        if (respuestaTuotempoConfirmacionCita != null && AppUtils.isNotEmpty(respuestaTuotempoConfirmacionCita.msg)) {
                            this.message = respuestaTuotempoConfirmacionCita.msg;
                            return null;
                        }
                        this.message = StringDecryptor.decrypt(-2116470315715579547L);
                        return null;
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        String str = (String) obj;
        // Scheduled one second later, whatever the outcome.
        new Handler().postDelayed(new UiActionRunnable(21, this), 1000L);
        if (this.success) {
            // The confirmation screen receives the same extraFlag this screen uses.
            Intent intent = new Intent(this.activity.activity, ConfimacionCitaOnlineActivity.class);
            intent.putExtra(StringDecryptor.decrypt(-2116470616363290267L), this.activity.extraFlag);
            this.activity.activity.startActivity(intent);
            // Two boolean flags are set to true: one through this editor and one written by
            // DialogHelper.commitBoolean on the same editor.
            SharedPreferences.Editor edit = AppUtils.getPrefs(this.activity.activity).edit();
            edit.putBoolean(StringDecryptor.decrypt(-2116470685082767003L), true);
            DialogHelper.commitBoolean(-2116470749507276443L, edit, true);
            // extraFlag selects which of two analytics events records the booking.
            if (!this.activity.extraFlag) {
                DetalleCitaOnlineActivity detalleCitaOnlineActivity = this.activity;
                AppUtils.logEvent(detalleCitaOnlineActivity.activity, StringDecryptor.decrypt(-2116470805341851291L));
            } else {
                DetalleCitaOnlineActivity detalleCitaOnlineActivity2 = this.activity;
                AppUtils.logEvent(detalleCitaOnlineActivity2.activity, StringDecryptor.decrypt(-2116470917011000987L));
            }
            // This screen finishes after launching the confirmation, so back navigation does not
            // return to it.
            this.activity.finish();
            return;
        }
        // The failure message is attached as an event parameter. The event is logged only in
        // poliza mode, and its name depends on extraFlag.
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecryptor.decrypt(-2116471024385183387L), this.message);
        if (this.activity.polizaMode) {
            if (!this.activity.extraFlag) {
                DetalleCitaOnlineActivity detalleCitaOnlineActivity3 = this.activity;
                AppUtils.logEventWithParams(detalleCitaOnlineActivity3.activity, StringDecryptor.decrypt(-2116471050154987163L), hashMap);
            } else {
                DetalleCitaOnlineActivity detalleCitaOnlineActivity4 = this.activity;
                AppUtils.logEventWithParams(detalleCitaOnlineActivity4.activity, StringDecryptor.decrypt(-2116471170414071451L), hashMap);
            }
        }
        Dialog dialog = new Dialog(this.activity.activity);
        DialogHelper.configureDialog(dialog, 1, 17170445, 2131492965, false);
        // The dialog cannot be dismissed by touching outside it, so the user has to press one of
        // its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) dialog.findViewById(2131297920);
        DetalleCitaOnlineActivity detalleCitaOnlineActivity5 = this.activity;
        textView.setText(detalleCitaOnlineActivity5.getString(2131820720));
        TextView textView2 = (TextView) dialog.findViewById(2131297738);
        // The body text depends on extraFlag. In either case, one specific exception code swaps in
        // the shared alternate string 2131820878.
        if (!this.activity.extraFlag) {
            DetalleCitaOnlineActivity detalleCitaOnlineActivity6 = this.activity;
            String string = detalleCitaOnlineActivity6.getString(2131821403);
            if (AppUtils.isNotEmpty(this.exception) && this.exception.contentEquals(StringDecryptor.decrypt(-2116471286378188443L))) {
                DetalleCitaOnlineActivity detalleCitaOnlineActivity7 = this.activity;
                string = detalleCitaOnlineActivity7.getString(2131820878);
            }
            textView2.setText(string);
        } else {
            DetalleCitaOnlineActivity detalleCitaOnlineActivity8 = this.activity;
            String string2 = detalleCitaOnlineActivity8.getString(2131821404);
            if (AppUtils.isNotEmpty(this.exception) && this.exception.contentEquals(StringDecryptor.decrypt(-2116471423817141915L))) {
                DetalleCitaOnlineActivity detalleCitaOnlineActivity9 = this.activity;
                string2 = detalleCitaOnlineActivity9.getString(2131820878);
            }
            textView2.setText(string2);
        }
        TextView textView3 = (TextView) dialog.findViewById(2131296818);
        DetalleCitaOnlineActivity detalleCitaOnlineActivity10 = this.activity;
        textView3.setText(detalleCitaOnlineActivity10.getString(2131821329));
        // Both buttons receive the dialog so each handler can dismiss it. Mode 0 goes to the
        // labelled action button and mode 1 to the other button.
        textView3.setOnClickListener(new ConfirmDialogClickListener(this, dialog, 0));
        ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new ConfirmDialogClickListener(this, dialog, 1));
        dialog.show();
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground. The overlay is made visible
        // and its reference is kept in loadingLayout.
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(2131296524);
        this.loadingLayout = relativeLayout;
        relativeLayout.setVisibility(0);
    }
}
