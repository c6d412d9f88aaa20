/*
 * Screen for writing a new question to a virtual doctor. onCreate wires its controls to
 * NuevaConsultaClickHandler by action index, fills the gender from the first visible policy and
 * the age from the user's birth date, and shows or hides a notice according to cached labels and a
 * stored preference. onResponse handles INSERT_PREGUNTA by first re-enabling the send button. On
 * Result 0 it logs an event, stores a preference flag and shows a sent dialog; otherwise it shows
 * an error dialog and logs the failure.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaNuevaConsulta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import callbacks.ResponseListener;
import helpers.DialogHelper;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NuevaConsultaDrVirtualActivity extends SessionTimeoutActivity implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;
    public NuevaConsultaDrVirtualActivity activity;
    public EditText editText;
    public ImageView imageViewEnviar;
    /**
     * Starts true and stays true when the show-notice label is empty, even though the notice
     * layout is hidden by default.
     */
    public boolean avisoVisible = true;
    public TextView genderText;
    public TextView ageText;
    /**
     * Defaults to 1 and keeps that value if the birth date cannot be parsed.
     */
    public int age = 1;
    public DatosUsuario usuario;
    public RelativeLayout avisoLayout;

    static {
        StringDecryptor.decrypt(-2116641010600824475L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_consulta_dr_virtual);

        activity = this;

        // The portrait lock applies only when the is_default string equals a decrypted value.
        if (getString(R.string.is_default).contentEquals(StringDecryptor.decrypt(-2116639077865541275L))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116639103635345051L));

        editText = (EditText) findViewById(R.id.editText);
        ((ImageView) findViewById(2131296740)).setOnClickListener(new NuevaConsultaClickHandler(this, 0));
        ((TextView) findViewById(R.id.textview_preguntas_frequentes)).setOnClickListener(new NuevaConsultaClickHandler(this, 1));
        // NuevaConsultaClickHandler picks its action from the index passed in: 0 for the icon with
        // the fixed id, 1 for the FAQ link, 2 for send, 3 for gender, 4 for age and 5 for closing
        // the notice.
        imageViewEnviar = (ImageView) findViewById(R.id.button_enviar);
        imageViewEnviar.setOnClickListener(new NuevaConsultaClickHandler(this, 2));

        genderText = (TextView) findViewById(R.id.genderText);
        String sex;
        try {
            // If the first lookup returns null, it is tried once more with the same arguments. An
            // exception, or no visible policy, falls back to the second gender string.
            List<PolizaVisibilidad> polizasVisibles = AppUtils2.getPolizasVisibles(-1, -1, false);
            if (polizasVisibles == null) {
                polizasVisibles = AppUtils2.getPolizasVisibles(-1, -1, false);
            }

            if (polizasVisibles != null && polizasVisibles.size() > 0) {
                // Sexo 0 picks one string resource; any other value picks the other.
                sex = polizasVisibles.get(0).poliza.Sexo == 0 ? getString(2131821125) : getString(2131820979);
            } else {
                sex = getString(2131820979);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sex = getString(2131820979);
        }

        genderText.setText(sex);

        genderText.setOnClickListener(new NuevaConsultaClickHandler(this, 3));

        ageText = (TextView) findViewById(R.id.ageText);
        ageText.setOnClickListener(new NuevaConsultaClickHandler(this, 4));

        // A DeferredActionRunnable with code 4 is posted to run one second later on the Handler of
        // the thread running onCreate.
        new Handler().postDelayed(new DeferredActionRunnable(4, this), 1000L);

        usuario = User.getInstance().usuario;
        try {
            // FechaNacimiento is parsed with a decrypted pattern. A parse failure, or a null
            // usuario, lands in the catch and leaves age and ageText unchanged.
            Date date = new SimpleDateFormat(StringDecryptor.decrypt(-2116639395693121179L)).parse(usuario.FechaNacimiento);
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            Calendar birthDay = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            // Only the date fields are set, so birthDay keeps the current time of day. Just the
            // year, month and day of month are compared.
            birthDay.set(year, month, day);

            // Example: a year difference of 24, today on March 2 and the birthday on June 16 gives
            // 24, then 23 after the check below.
            age = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
            // Month and day are packed as month * 100 + day so that one integer comparison orders
            // dates within a year. With zero-based months, March 2 is 2 * 100 + 2 = 202 and June
            // 16 is 5 * 100 + 16 = 516.
            int currentDay = today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH);
            int birthDaySatatic = birthDay.get(Calendar.MONTH) * 100 + birthDay.get(Calendar.DAY_OF_MONTH);
            // Birthday not reached yet this year

            if (currentDay < birthDaySatatic) {
                age--;
            }
            // The age is shown with a decrypted suffix appended.
            ageText.setText(age + StringDecryptor.decrypt(-2116639442937761435L));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = AppUtils.getPrefs(activity);

        avisoLayout = findViewById(R.id.layout_aviso);
        // Hidden first, so the notice stays hidden when ind_AvisoDoctorVirtualMostrar is empty.
        avisoLayout.setVisibility(View.GONE);
        LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(activity);

        // logica del aviso

        if (AppUtils.isNotEmpty(etiquetas.ind_AvisoDoctorVirtualMostrar)) {
            // When the flag matches, visibility depends on a stored boolean that defaults to true,
            // so the notice shows until that preference is saved as false.
            if (etiquetas.ind_AvisoDoctorVirtualMostrar.contentEquals(StringDecryptor.decrypt(-2116639262549135003L))) {

                // el aviso se muestra
                boolean mostrarAviso = prefs.getBoolean(StringDecryptor.decrypt(-2116639271139069595L), true);
                if (mostrarAviso) {
                    avisoLayout.setVisibility(View.VISIBLE);
                    avisoVisible = true;
                } else {
                    avisoLayout.setVisibility(View.GONE);
                    avisoVisible = false;
                }
            } else {
                avisoLayout.setVisibility(View.GONE);
                avisoVisible = false;
            }
        }

        ImageView closeAviso = (ImageView) findViewById(R.id.button_cerrar_aviso);

        // When the closable flag is empty, the close button keeps its visibility from the layout.
        if (AppUtils.isNotEmpty(etiquetas.ind_AvisoDoctorVirtualCerrable)) {
            if (etiquetas.ind_AvisoDoctorVirtualCerrable.contentEquals(StringDecryptor.decrypt(-2116639387103186587L))) {
                closeAviso.setVisibility(View.VISIBLE);
            } else {
                closeAviso.setVisibility(View.GONE);
            }
        }

        // The close listener is attached whether or not the button is visible.
        closeAviso.setOnClickListener(new NuevaConsultaClickHandler(this, 5));

        TextView titulo = findViewById(2131297934);

        // The title and body keep their layout text unless the labels supply non-empty values.
        if (AppUtils.isNotEmpty(etiquetas.idText_AvisoDoctorVirtualTitulo)) {
            titulo.setText(etiquetas.idText_AvisoDoctorVirtualTitulo);
        }

        TextView cuerpo = findViewById(R.id.textview_mensaje);
        if (AppUtils.isNotEmpty(etiquetas.idText_AvisoDoctorVirtualMensaje)) {
            cuerpo.setText(etiquetas.idText_AvisoDoctorVirtualMensaje);
        }
    }

    @Override
    public final void onResponse(ApiRequestTask request) {
        switch (request.endPoint) {
            case INSERT_PREGUNTA:
                Object response = request.parseResponse();
                // The send button is re-enabled before the response is checked, so every
                // INSERT_PREGUNTA outcome enables it again.
                imageViewEnviar.setEnabled(true);
                if (response != null && response instanceof RespuestaNuevaConsulta) {

                    RespuestaNuevaConsulta respuesta = (RespuestaNuevaConsulta) response;
                    // Only Result 0 counts as success.
                    if (respuesta.Result == 0) {

                        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116639816599916187L));

                        SharedPreferences.Editor prefs = AppUtils.getPrefs(activity).edit();
                        prefs.putBoolean(StringDecryptor.decrypt(-2116639958333836955L), true);
                        prefs.apply();

                        Dialog dialog = new Dialog(activity);

                        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_consulta_enviada, false);

                        // The sent dialog uses its own layout over a transparent background, and
                        // touching outside does not dismiss it.
                        dialog.setCanceledOnTouchOutside(false);

                        TextView consultaSent = (TextView) dialog.findViewById(2131297920);
                        consultaSent.setText(getString(R.string.consulta_enviada));
                        TextView textViewCuerpo = (TextView) dialog.findViewById(R.id.textview_cuerpo);
                        textViewCuerpo.setText(getString(R.string.consulta_descripcion));

                        TextView button = (TextView) dialog.findViewById(R.id.button_accept);
                        // The accept button gets a DismissAndBackClickListener that holds this
                        // activity and the dialog.
                        button.setOnClickListener(new DismissAndBackClickListener(this, dialog, 0));

                        dialog.show();
                        break;

                    } else {
                        // A failed result shows the server's Message and logs it as an event
                        // parameter, then returns, so the generic service-error event below is not
                        // logged.
                        AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116640039938215579L), respuesta.Message, activity);
                        HashMap<String, String> params = new HashMap<>();
                        params.put(StringDecryptor.decrypt(-2116640100067757723L), respuesta.Message);
                        AppUtils.logEventWithParams(activity, StringDecryptor.decrypt(-2116640125837561499L), params);
                        return;
                    }
                } else if (AppUtils.getNetworkType(activity) == 0) {
                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116640276161416859L), getString(R.string.network_unreachable), activity);
                } else {
                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116640336290959003L), StringDecryptor.decrypt(-2116640396420501147L), activity);
                }

                HashMap<String, String> params = new HashMap<>();
                params.put(StringDecryptor.decrypt(-2116640834507165339L), getString(R.string.service_error));
                AppUtils.logEventWithParams(activity, StringDecryptor.decrypt(-2116640860276969115L), params);
                break;
            default:
                break;
        }
    }
}
