/*
 * Shows the detail of one online appointment in either an in-person or a video-consult layout,
 * chosen by a boolean intent extra. onCreate parses a Cita from intent JSON. Only when its
 * UrlProfesional equals a fixed value and Notas is present does it parse Notas as a
 * TuotempoDatosCita, which fills the detail views; otherwise the activity finishes after the
 * header and action link are wired. Each time the screen returns, onResume reads two
 * shared-preference flags and either closes the screen or opens showConfirmDialog. That dialog's
 * option texts depend on isVideoCall, so onCreate must run before it.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import helpers.DialogHelper;
import strings.StringDecryptor;

public class CitaDetalleOnlineActivity extends SessionTimeoutActivity {

    // ── Constants ─────────────────────────────────────────────
    public static final int NO_FLAG;

    // ── Fields ────────────────────────────────────────────────
    public CitaDetalleOnlineActivity activity;
    public TextView actionLink;                       // hidden when hideAction is set
    /**
     * Null when the JSON extra is absent, because Gson returns null for null input;
     * appointmentData then stays null and the screen finishes.
     */
    public Cita cita;
    public TuotempoDatosCita appointmentData;         // tuotempo appointment data
    /**
     * Read from an intent extra that defaults to false, so the action link is visible unless the
     * caller sets it.
     */
    public boolean hideAction = false;
    public boolean isVideoCall = false;               // video consulta mode

    static {
        NO_FLAG = 0;
        StringDecryptor.decrypt(-2116288763153010331L);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringDecryptor.decrypt(-2116287783900466843L);
        int appId = AppUtils.appId;
        // Read before setContentView because it selects which of the two layouts is inflated, and
        // every later findViewById depends on that layout.
        isVideoCall = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116287822555172507L), false);
        StringDecryptor.decrypt(-2116287891274649243L);

        if (!isVideoCall) {
            setContentView(2131492920);
        } else {
            setContentView(2131492921);
        }

        StringDecryptor.decrypt(-2116287934224322203L);
        activity = this;

        if (getString(2131821353).equals(StringDecryptor.decrypt(-2116287977173995163L))) {
            // Constant 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT; it applies only when a configured
            // string resource equals a fixed value.
            setRequestedOrientation(7);
        }

        hideAction = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116288002943798939L), false);

        // The JSON is looked up under three keys in turn: the first key's value if present, else
        // the second key's, else the plain string extra under the third key. getExtras() must be
        // non-null here, so the intent has to carry extras.
        String jsonCita = getIntent().getExtras().getString(StringDecryptor.decrypt(-2116560011812589211L), getIntent().getExtras().getString(StringDecryptor.decrypt(-2116148798758768283L), getIntent().getStringExtra(StringDecryptor.decrypt(-2116150521040653979L))));
        cita = (Cita) new Gson().fromJson(jsonCita, Cita.class);

        // parse nested JSON for TuoTempo
        if (cita != null
                && cita.UrlProfesional.contentEquals(StringDecryptor.decrypt(-2115704767859838619L))
                && cita.Notas != null) {
            // Notas holds a second JSON document. For appointments whose UrlProfesional differs
            // from the fixed marker, appointmentData stays null and the activity finishes further
            // down.
            appointmentData = (TuotempoDatosCita) new Gson().fromJson(cita.Notas, TuotempoDatosCita.class);
        }

        findViewById(2131296740).setOnClickListener(new CitaDetalleClickListener(this, 0));

        TextView txtTitulo1 = findViewById(2131297696);
        ImageView ivTituloCita = findViewById(2131297162);
        TextView txtTitulo2 = findViewById(2131297928);
        TextView txtSubtitulo = findViewById(2131297930);

        if (isVideoCall) {
            ivTituloCita.setImageResource(2131231080);
            txtTitulo1.setText(getString(2131821530));
            txtTitulo2.setText(getString(2131821503));

            // ── Price display, with a suffix unless compact mode ──
            String precio = activity.getString(2131820980);
            // When AppUtils.hasExpectedTimeZone() is false, a fixed separator and a second string
            // resource are appended to the price, giving price + separator + suffix; otherwise the
            // bare price is used. Either result is upper-cased for the subtitle.
            String precioConMoneda = (!AppUtils.hasExpectedTimeZone())
                ? activity.getString(2131820980) + StringDecryptor.decrypt(-2116288093138112155L) + activity.getString(2131821245)
                : precio;
            txtSubtitulo.setText(precioConMoneda.toUpperCase());
        } else {
            ivTituloCita.setImageResource(2131230929);
            txtTitulo1.setText(getString(2131820712));
            txtTitulo2.setText(getString(2131821495));
        }

        actionLink = findViewById(2131296785);
        if (hideAction) {
            actionLink.setVisibility(View.GONE);
        } else {
            actionLink.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the link is hidden, but a GONE view receives no taps.
        actionLink.setOnClickListener(new CitaDetalleClickListener(this, 1));

        // Every detail view below reads appointmentData, so the screen closes here. The header,
        // titles and action link set above are already in place by then.
        if (appointmentData == null) {
            finish();
            return;
        }

        TextView areaTitleTV = findViewById(2131297702);
        // Null-checked, unlike the views further down, so a layout without this id does not fail
        // here.
        if (areaTitleTV != null) {
            areaTitleTV.setText(AppUtils.toCamelCase(appointmentData.areaTitle));
        }

        TextView typologyTitleTV = findViewById(2131297911);
        if (typologyTitleTV != null) {
            typologyTitleTV.setText(AppUtils.toCamelCase(appointmentData.typologyTitle));
        }

        TextView tvFecha = findViewById(2131297761);
        // start_date is reformatted from one fixed pattern to another, then passed through a_2.b
        // before display.
        String fechaRaw = AppUtils2.convertDate(appointmentData.start_date, StringDecryptor.decrypt(-2116288101728046747L), StringDecryptor.decrypt(-2116288148972687003L));
        tvFecha.setText(android.support.v4.media.session.a_2.b(fechaRaw));

        TextView tvHoraCita = findViewById(2131297773);
        tvHoraCita.setText(appointmentData.startTime);

        // A fixed fallback name is used whenever resourceName is empty.
        String resourceName = StringDecryptor.decrypt(-2116288200512294555L);
        if (AppUtils.isNotEmpty(appointmentData.resourceName)) {
            resourceName = appointmentData.resourceName;
        }

        TextView valueProfesional1TV = findViewById(2131297807);
        valueProfesional1TV.setText(AppUtils.toCamelCase(resourceName));

        TextView valueArea1TV = findViewById(2131297805);
        valueArea1TV.setText(appointmentData.areaTitle);

        TextView tvValueTypology1TV = findViewById(2131297752);
        if (isVideoCall) {
            tvValueTypology1TV.setText(AppUtils.toCamelCase(appointmentData.typologyTitle));
            valueProfesional1TV.setText(AppUtils.toCamelCase(resourceName));
            // In video mode the area value is replaced by a fixed string, and the typology row is
            // filled.
            valueArea1TV.setText(StringDecryptor.decrypt(-2116288209102229147L));

            // meeting link, only when the appointment has one
            TextView tvEnlace = findViewById(2131296802);
            // With no meeting_url the link view is hidden and gets no listener.
            if (AppUtils.isNotEmpty(appointmentData.meeting_url)) {
                tvEnlace.setOnClickListener(new CitaDetalleClickListener(this, 2));
                tvEnlace.setVisibility(View.VISIBLE);
            } else {
                tvEnlace.setVisibility(View.GONE);
            }
        }

        TextView tvNumSolicitud = findViewById(2131297849);
        // cita is non-null here, because appointmentData can only have been set from it; its
        // IdUsuario is shown camel-cased.
        tvNumSolicitud.setText(AppUtils.toCamelCase(cita.IdUsuario));
    }

    // ═══════════════════════════════════════════════════════════
    // onResume
    // ═══════════════════════════════════════════════════════════
    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences prefs = AppUtils.getPrefs(activity);
        SharedPreferences.Editor editor = prefs.edit();

        // Flags are reset through the editor before the two reads below.
        editor.putBoolean(StringDecryptor.decrypt(-2116288325066346139L), false);
        DialogHelper.putBoolean(-2116288402375757467L, editor, false);

        boolean mostrarDialogo = prefs.getBoolean(StringDecryptor.decrypt(-2116288471095234203L), false);
        boolean citaCancelada = prefs.getBoolean(StringDecryptor.decrypt(-2116288526929809051L), false);

        // With the first flag set and the second clear, the screen closes unless it is already
        // finishing. With the second flag set, it stays open and the dialog is shown whatever the
        // first flag is.
        if (mostrarDialogo && !isFinishing() && !citaCancelada) {
            finish();
        }

        if (citaCancelada) {
            showConfirmDialog();
        }

        // More flags are reset after the outcome has been decided, so a later resume starts from
        // cleared values.
        editor.putBoolean(StringDecryptor.decrypt(-2116288617124122267L), false);
        DialogHelper.putBoolean(-2116288672958697115L, editor, false);
    }

    /**
     * Dialog with two visible options (texts depend on video consulta mode);
     * the remaining three option rows are hidden.
     */
    public final void showConfirmDialog() {
        // The dialog uses a theme resource and layout set by DialogHelper.configureDialog, and
        // touching outside it dismisses it.
        Dialog dialog = new Dialog(activity, 2131886327);
        DialogHelper.configureDialog(dialog, 1, android.R.color.transparent, 2131492969, true);
        dialog.setCanceledOnTouchOutside(true);

        // title
        ((TextView) dialog.findViewById(2131297659)).setText(getString(2131821296));

        // option 1
        LinearLayout llOption1 = dialog.findViewById(2131296578);
        TextView tvOption1 = dialog.findViewById(2131297921);

        // Both option texts come in two variants, picked by isVideoCall from onCreate.
        if (!isVideoCall) {
            tvOption1.setText(getString(2131821080));
        } else {
            tvOption1.setText(getString(2131821081));
        }
        // Each option row shares the dialog with CitaOptionsClickListener, with indexes 0 and 1
        // telling the rows apart.
        llOption1.setOnClickListener(new CitaOptionsClickListener(this, dialog, 0));
        llOption1.setVisibility(View.VISIBLE);

        // option 2
        LinearLayout llOption2 = dialog.findViewById(2131296579);
        TextView tvOption2 = dialog.findViewById(2131297922);

        if (!isVideoCall) {
            tvOption2.setText(getString(2131820683));
        } else {
            tvOption2.setText(getString(2131820684));
        }
        llOption2.setOnClickListener(new CitaOptionsClickListener(this, dialog, 1));
        llOption2.setVisibility(View.VISIBLE);

        // hide options 3, 4 and 5
        ((LinearLayout) dialog.findViewById(2131296580)).setVisibility(View.GONE);
        ((LinearLayout) dialog.findViewById(2131296581)).setVisibility(View.GONE);
        ((LinearLayout) dialog.findViewById(2131296582)).setVisibility(View.GONE);

        // close (×)
        ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 12));

        dialog.show();
    }
}
