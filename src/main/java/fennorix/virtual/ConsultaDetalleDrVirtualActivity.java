/*
 * Shows one Dr. Virtual question taken from a Consulta JSON intent extra, with the signed-in user
 * from the User singleton. onCreate fills in the question date and text, and shows the answer
 * block and icon only when TEXTO_RESPUESTA is non-empty. For an entry with RESPONDIDO set but no
 * answer text, it dispatches a GET_PREGUNTAS_USUARIO request through SessionManager, and
 * CallbackDispatcher code 2 receives the result. The header then shows either the cached profile
 * photo or the first letter of the user's name.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Consulta;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.makeramen.roundedimageview.RoundedImageView;

import helpers.DialogHelper;
import app.login.RequestType;
import app.login.SessionManager;
import app.maps.bridge.RequestParams;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import java.io.File;

// ═══════════════════════════════════════════════════════════════
// ConsultaDetalleDrVirtualActivity
// Shows the detail of a Dr. Virtual query with the optional answer.
// If the query is marked as answered but the answer text is missing,
// the user's questions are requested again from the server.
// ═══════════════════════════════════════════════════════════════
public class ConsultaDetalleDrVirtualActivity extends SessionTimeoutActivity {

    public ConsultaDetalleDrVirtualActivity activity;
    public DatosUsuario user;
    public Consulta consulta;
    /**
     * answerIcon is always looked up; the other answer views and answerLayout are assigned only
     * when the Consulta extra exists and stay null otherwise.
     */
    public ImageView answerIcon;
    public TextView answerText;
    public TextView answerDate;
    public LinearLayout answerLayout;

    static {
        StringDecryptor.decrypt(-2116442200859659931L);
    }

    // ── Lifecycle ─────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492928);
        activity = this;

        // ── Orientation ──────────────────────────────────────────────────
        if (getString(2131821353).contentEquals(StringDecryptor.decrypt(-2116441436355481243L))) {
            setRequestedOrientation(7);
        }

        AppUtils.logEvent(activity,
            StringDecryptor.decrypt(-2116441462125285019L));
        // May be null. The header section then returns early, and no request is sent.
        this.user = User.getInstance().usuario;

        // ── Data from intent ─────────────────────────────────────────────
        // Load Consulta from JSON intent extra
        String consultaJson = getIntent().getStringExtra(StringDecryptor.decrypt(-2116622881543868059L));

        // ── View references ──────────────────────────────────────────────
        answerIcon = findViewById(2131297197);
        // Without the extra, the question and answer views keep their layout content and the
        // reload branch is skipped.
        if (consultaJson != null) {
            consulta = (Consulta) DialogHelper.fromJson(consultaJson,
                Consulta.class);
            TextView tvqueryDate = findViewById(2131297764);   // question date
            answerDate = findViewById(2131297768);             // answer date
            TextView tvqueryBody = findViewById(2131297711);   // question text
            answerText = findViewById(2131297884);             // answer body

            // ── Question date ────────────────────────────────────────────────
            String fechaPregunta = AppUtils2.convertDate(
                consulta.FECHA_PREGUNTA,
                StringDecryptor.decrypt(-2116441698348486299L), StringDecryptor.decrypt(-2116441745593126555L));
            tvqueryDate.setText(fechaPregunta);

            // ── Question text body ──────────────────────────────────────────
            tvqueryBody.setText(consulta.TEXTO_PREGUNTA);

            // ── Answer section ────────────────────────────────────────────────
            answerLayout = findViewById(2131296265);

            // An empty answer hides both the answer block and its icon, so no stale answer date is
            // shown.
            if (AppUtils.isNotEmpty(consulta.TEXTO_RESPUESTA)) {
                answerIcon.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                // ── Answer date ───────────────────────────────────────────────
                String fechaRespuesta = AppUtils2.convertDate(
                    consulta.FECHA_RESPUESTA,
                    StringDecryptor.decrypt(-2116441797132734107L), StringDecryptor.decrypt(-2116441844377374363L));
                answerDate.setText(fechaRespuesta);
                answerText.setText(consulta.TEXTO_RESPUESTA);
            } else {
                answerLayout.setVisibility(View.GONE);
                answerIcon.setVisibility(View.GONE);
            }
            // Answered but without text: reload the user's questions
            if (consulta.RESPONDIDO && !AppUtils.isNotEmpty(consulta.TEXTO_RESPUESTA)) {
                // The request needs a user with a non-empty, numeric IdUsuario. parseInt throws on
                // other text, and the catch only logs it, so nothing is sent. The user id and
                // AppUtils.appId go into the request parameters.
                try {
                    if (this.user != null
                            && AppUtils.isNotEmpty(this.user.IdUsuario)) {
                        SessionManager.getInstance(activity).dispatch(new ApiRequestTask(
                            activity, RequestParams.forUser(Integer.parseInt(this.user.IdUsuario), AppUtils.appId),
                            RequestType.GET_PREGUNTAS_USUARIO,
                            new CallbackDispatcher(2, this), 0));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // ── Back button ──────────────────────────────────────────────────
        ((ImageView) findViewById(2131296740)).setOnClickListener(
            new ClickDispatcher(12, this));

        // ── User badge / avatar ───────────────────────────────────────────────
        if (this.user == null) {
            // The back button is already wired at this point; only the header badge is skipped.
            return;
        }
        // The full name joins Nombre, Apellido1 and Apellido2 through appendWithSeparator.
        StringBuilder nombreCompleto = new StringBuilder();
        DialogHelper.appendWithSeparator(-2116441895916981915L, nombreCompleto, this.user.Nombre);
        DialogHelper.appendWithSeparator(-2116441904506916507L, nombreCompleto, this.user.Apellido1);
        String nombre = nombreCompleto.append(this.user.Apellido2).toString();

        TextView tvNmbTopMenu = findViewById(2131297789);
        // The badge text is a fixed prefix plus the first character of the camel-cased full name,
        // so it needs a non-empty result.
        tvNmbTopMenu.setText(StringDecryptor.decrypt(-2116441913096851099L) + AppUtils.toCamelCase(nombre).charAt(0));

        RoundedImageView ivFotoPerfil = findViewById(2131297153);

        // The photo path is the external cache directory, a fixed folder segment, IdUsuario and a
        // fixed suffix, so each user id maps to one cached file.
        String rutaFicFotoPerfil = DialogHelper.buildPath(
            new StringBuilder().append(getExternalCacheDir().getAbsolutePath())
                .append(StringDecryptor.decrypt(-2116441917391818395L)),
            this.user.IdUsuario, -2116441977521360539L
        );
        // Cached profile photo replaces the initial letter
        if (new File(rutaFicFotoPerfil).exists()) {
            StringDecryptor.decrypt(-2116441998996197019L);
            tvNmbTopMenu.setVisibility(View.GONE);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel without alpha, half the memory of the default
            // ARGB_8888.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmpFotoMini = BitmapFactory.decodeFile(rutaFicFotoPerfil, opts);
            ivFotoPerfil.setImageBitmap(bmpFotoMini);
            // The border colour is set only when a cached photo is displayed; the initial-letter
            // badge keeps the layout's border.
            ivFotoPerfil.setBorderColor(getResources().getColor(2131099805));
        } else {
            tvNmbTopMenu.setVisibility(View.VISIBLE);
            StringDecryptor.decrypt(-2116442093485477531L);
        }
    }
}
