/*
 * Shows a full-screen dialog where the user edits their address, phone and email for a policy,
 * then sends the change request. onCreateView pre-fills the fields from the host
 * ProductoActivity's datosPersonales and wires clicks and focus changes; the send area posts a
 * UiActionRunnable with code 25 after half a second. submitPersonalDataChange validates each
 * value, finds the product matching the activity's header title, builds ordered request parameters
 * and dispatches an ApiRequestTask through SessionManager, registering this fragment as its
 * ResponseListener. onResponse parses the reply for that endpoint and hands it to a DeferredAction
 * one second later.
 */
package fennorix.virtual;

import static strings.StringDecryptor.decrypt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.login.SessionManager;
import app.login.RequestType;
import app.network.ApiRequestTask;
import responses.ResponseListener;

import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.LinkedHashMap;

public class DatosPersonalesFragment extends DialogFragment implements
        View.OnClickListener, View.OnFocusChangeListener, ResponseListener {

    private static final String TAG = decrypt(-2116484154100207259L);

    public final boolean animated = true;
    /**
     * Set in onAttach and used for the focus-loss dialogs and for hiding the keyboard; it is null
     * until the fragment is attached.
     */
    public Context context;

    public View rootView;
    public ProductoActivity activity;

    public ImageView cancelButton;
    public RelativeLayout sendLayout;
    public ProgressBar progressBar;

    public EditText
            etFirstField,
            etVia,
            etPoblacion,
            etCodPostal,
            etProvincia,
            etTelefono,
            etEmail;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Checks run in this order: via, poblacion, provincia, codPostal presence, codPostal length,
     * the phone's characters and then a second phone test, and finally email presence and pattern.
     * The first failing check shows one info dialog on the activity and returns, so each attempt
     * reports at most one problem. pais is passed through without any check.
     */
    public final void submitPersonalDataChange(String via, String poblacion,
                                               String provincia, String codPostal, String pais, String tfono, String email) {

        if (!AppUtils.isNotEmpty(via)) {
            AppUtils2.createInfoDialog(getString(R.string.message_required_data), getString(R.string.revise_los_campos), activity);
            return;
        }

        if (!AppUtils.isNotEmpty(poblacion)) {
            AppUtils2.createInfoDialog(getString(R.string.message_required_data), getString(R.string.revise_los_campos), activity);
            return;
        }
        if (!AppUtils.isNotEmpty(provincia)) {
            AppUtils2.createInfoDialog(getString(R.string.mandatory_field), getString(R.string.province_error), activity);
            return;
        }

        if (!AppUtils.isNotEmpty(codPostal)) {
            AppUtils2.createInfoDialog(getString(R.string.message_required_data), getString(R.string.revise_los_campos), activity);
            return;
        }
        // Only the length is tested here. For example, a 4-character code is rejected, while any 5
        // characters pass this line.
        if (codPostal.length() < 5) {
            AppUtils2.createInfoDialog(getString(R.string.error_postal), getString(R.string.error_postal2), activity);
            return;
        }

        if (!AppUtils.containsOnlyChars(tfono, decrypt(-2116483763258183323L))) {
            AppUtils2.createInfoDialog(getString(R.string.dialog_invalid_phone_title), getString(R.string.dialog_invalid_phone_message), activity);
            return;
        } else {
            // The second test receives the number without its first character, after one stored
            // substring has been replaced with another throughout it.
            if (!android.support.v4.media.session.a_2.y(tfono.substring(1, tfono.length()).replace(decrypt(-2116483819092758171L), decrypt(-2116483827682692763L)))) {
                AppUtils2.createInfoDialog(getString(R.string.dialog_invalid_phone_title), getString(R.string.dialog_invalid_phone_message), activity);
                return;
            }
        }

        if (!AppUtils.isNotEmpty(email)) {
            AppUtils2.createInfoDialog(getString(R.string.message_required_data), getString(R.string.revise_los_campos), activity);
            return;
        } else if (!AppUtils.matchesPattern(email)) {
            AppUtils2.createInfoDialog(getString(R.string.dialog_invalid_email_title), getString(R.string.dialog_invalid_email_message), activity);
            return;
        }

        // Iniciamos spinner indeterminado.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_IN);
        // Setting a second filter replaces the red one applied just before, so the spinner ends up
        // white while the request is prepared.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);

        // The send area is disabled and dimmed to half opacity; only the no-product return below
        // restores it in this method.
        if (sendLayout != null) {
            sendLayout.setEnabled(false);
            sendLayout.setAlpha(0.5f);
        }

        String subProductoStr = decrypt(-2116483831977660059L);
        String tituloStr = decrypt(-2116483922171973275L);

        String tituloHeader = activity.titulo;
        Producto producto = null;

        // Takes the first product whose DES_PRODUCTO_WEB exactly equals the header title, with
        // case counting. If titulo is null, contentEquals throws; the catch absorbs that and
        // producto stays null.
        try {
            // Busca el producto cuyo nombre web coincide con el título de la cabecera.
            if (activity.productos != null) {
                for (int i = 0; i < activity.productos.size(); i++) {
                    decrypt(-2115579582448062107L);
                    String descripcion = ((Producto) activity.productos.get(i)).DES_PRODUCTO_WEB;
                    decrypt(-2115579754246753947L);
                    if (tituloHeader.contentEquals(((Producto) activity.productos.get(i)).DES_PRODUCTO_WEB)) {
                        producto = (Producto) activity.productos.get(i);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no matching product, nothing is sent and no message is shown. The spinner is hidden
        // and the send area re-enabled so the user can try again.
        if (producto == null) {
            progressBar.setVisibility(View.GONE);
            if (sendLayout != null) {
                sendLayout.setEnabled(true);
                sendLayout.setAlpha(1f);
            }
            return;
        }

        SessionManager proxy = SessionManager.getInstance(this.activity);

        // IdUsuario, COLECTIVO, POLIZA and ORDEN must be decimal integer strings. Otherwise
        // Integer.parseInt throws NumberFormatException before any parameter is built.
        int idUsuario = Integer.parseInt(activity.datosUsuario.IdUsuario);
        String codRamo = producto.COD_RAMO;
        String codSubramo = producto.COD_SUBRAMO;
        int colectivo = Integer.parseInt(activity.poliza.COLECTIVO);
        int numeroPoliza = Integer.parseInt(activity.poliza.POLIZA);
        int orden = Integer.parseInt(activity.poliza.ORDEN);
        String nif = activity.poliza.NIF;
        String fechaNacimiento = activity.poliza.FEC_NACIMIENTO;
        int logLevel = AppUtils.logLevel;

        // LinkedHashMap keeps insertion order, so iterating params yields the entries in exactly
        // the order they are put below.
        LinkedHashMap params = new LinkedHashMap<>();

        params.put(com.google.android.gms.internal.firebase_ml.a2_2.g(idUsuario, params, decrypt(-2115752261608197787L),
                -2115752304557870747L), codRamo);
        params.put(decrypt(-2115752338917609115L), codSubramo);
        // The nested calls run innermost first, so colectivo, then numeroPoliza, then orden are
        // handed over with the same map before nif is put under the key the outermost call
        // returns.
        params.put(com.google.android.gms.internal.firebase_ml.a2_2.g(orden, params,
                com.google.android.gms.internal.firebase_ml.a2_2.g(numeroPoliza, params,
                        com.google.android.gms.internal.firebase_ml.a2_2.g(colectivo, params, decrypt(-2115752386162249371L),
                                -2115752441996824219L), -2115752472061595291L), -2115752497831399067L), nif);
        params.put(decrypt(-2115752515011268251L), fechaNacimiento);
        params.put(decrypt(-2115752575140810395L), via);
        params.put(decrypt(-2115752622385450651L), poblacion);
        params.put(decrypt(-2115752652450221723L), provincia);
        params.put(decrypt(-2115752708284796571L), pais);
        params.put(decrypt(-2115752764119371419L), codPostal);
        params.put(decrypt(-2115752807069044379L), tfono);
        params.put(decrypt(-2115752845723750043L), email);
        params.put(com.google.android.gms.internal.firebase_ml.a2_2.g(logLevel, params, decrypt(-2115752871493553819L),
                -2115752901558324891L), Boolean.TRUE);

        // This fragment is registered as the ResponseListener, and the request names the
        // personal-data change endpoint that onResponse checks for.
        ApiRequestTask request = new ApiRequestTask(activity, params, RequestType.INSERT_SOLICITUD_CAMBIO_DATOS_PERSONALES,
                this, 0);

        proxy.dispatch(request);

    }

    @Override
    public final void onResponse(ApiRequestTask request) {
        // Only the personal-data change endpoint is handled and every other endpoint is ignored.
        // The response is parsed at once, and the parsed object reaches DeferredAction code 15
        // after one second.
        switch (request.endPoint) {
            case INSERT_SOLICITUD_CAMBIO_DATOS_PERSONALES:
                Object response = request.parseResponse();

                new Handler().postDelayed(new DeferredAction(this, 15, response), 1000L);

                break;
            default:
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This theme, together with the MATCH_PARENT layout set in onStart, makes the dialog fill
        // the screen.
        int tema = R.style.AppBaseDialogFragment;
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, tema);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Because animated is true, null is returned and the default fragment transition applies.
        // The zero-length NoopAnimation would only be used if animated were false.
        if (!animated) {
            Animation noopOne = new NoopAnimation();
            noopOne.setDuration(0L);
            return noopOne;
        } else
            return null;
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_datos_personales, container, false);
        // The host must be a ProductoActivity, or this cast throws. Later code reads titulo,
        // productos, poliza, datosUsuario and datosPersonales from it.
        activity = (ProductoActivity) getActivity();

        /********************************** FORM & FIELDS *********************************************/
        etFirstField = (EditText) rootView.findViewById(R.id.etFirstField);
        etVia = (EditText) rootView.findViewById(R.id.etVia);
        etPoblacion = (EditText) rootView.findViewById(R.id.etPoblacion);
        etCodPostal = (EditText) rootView.findViewById(R.id.etCodPostal);
        etProvincia = (EditText) rootView.findViewById(R.id.etProvincia);
        etTelefono = (EditText) rootView.findViewById(R.id.etTelefono);
        etEmail = (EditText) rootView.findViewById(R.id.etEmail);

        /********************************* SENDFIELD & PROGRESS ***************************************/
        sendLayout = (RelativeLayout) rootView.findViewById(R.id.send_layout);
        cancelButton = (ImageView) rootView.findViewById(R.id.ivCancel);


        progressBar = (ProgressBar) rootView.findViewById(R.id.progress2);
        // The spinner starts tinted red; submitPersonalDataChange later switches it to white
        // before showing it.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_IN);

        /**************************** CONFIGURATION & VISIBILITY DATA *********************************/
        etFirstField.setOnFocusChangeListener(this);
        etVia.setOnFocusChangeListener(this);
        etPoblacion.setOnFocusChangeListener(this);
        etCodPostal.setOnFocusChangeListener(this);
        etProvincia.setOnFocusChangeListener(this);
        etTelefono.setOnFocusChangeListener(this);
        etEmail.setOnFocusChangeListener(this);


        /*************************************** ON CLICK *********************************************/
        sendLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The editor action key on the email field is handled by SearchEditorActionListener with
        // code 1.
        etEmail.setOnEditorActionListener(new SearchEditorActionListener(1, this));


        // Via, poblacion and provincia are shown in camel case, while the postal code is shown
        // exactly as stored.
        etVia.setText(AppUtils.toCamelCase(activity.datosPersonales.Via));
        etPoblacion.setText(AppUtils.toCamelCase(activity.datosPersonales.Poblacion));
        etCodPostal.setText(activity.datosPersonales.CodPostal);
        etProvincia.setText(AppUtils.toCamelCase(activity.datosPersonales.Provincia));

        // The mobile number is preferred; the landline is shown only when the mobile fails
        // AppUtils.isNotEmpty.
        if (AppUtils.isNotEmpty(activity.datosPersonales.TelefonoMovil)) {
            etTelefono.setText(activity.datosPersonales.TelefonoMovil);
        } else {
            etTelefono.setText(activity.datosPersonales.TelefonoFijo);
        }
        // Email must not be null here, since toLowerCase is called on it directly; the address is
        // shown in lowercase.
        etEmail.setText(activity.datosPersonales.Email.toLowerCase());


        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        decrypt(-2116483565689687707L);
        decrypt(-2116483655884000923L);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // size is left untouched.
        if (getDialog() != null) {

            int ancho = ViewGroup.LayoutParams.MATCH_PARENT;
            int alto = ViewGroup.LayoutParams.MATCH_PARENT;

            getDialog().getWindow().setLayout(ancho, alto);
        }

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:

                AppUtils.hideKeyboardFocus(context);
                dismiss();

                break;


            case R.id.send_layout:

                // While a request is prepared the layout is disabled, which already stops clicks.
                // This alpha test blocks only a fully transparent layout, because the dimmed value
                // is 0.5.
                if (sendLayout.getAlpha() != 0f) {

                    AppUtils.hideKeyboardFocus(context);

                    // The keyboard is hidden first, and the action code 25 runs 500 ms later.
                    new Handler().postDelayed(new UiActionRunnable(25, this), 500L);


                }
                break;


        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.etVia) {
            if (!hasFocus) {

                String etString =
                        etVia.getText().toString();

            }
        } else if (v.getId() == R.id.etPoblacion) {
            if (!hasFocus) {

                String etString =
                        etPoblacion.getText().toString();

            }
        } else if (v.getId() == R.id.etCodPostal) {
            if (!hasFocus) {

                String etString =
                        etCodPostal.getText().toString();

            }
        } else if (v.getId() == R.id.etProvincia) {
            if (!hasFocus) {

                String etString =
                        etProvincia.getText().toString();

            }
        } else if (v.getId() == R.id.etTelefono) {
            // Phone and email are the only fields checked when they lose focus, using the same
            // tests as submit. Here the dialog is shown on the attached context rather than the
            // activity.
            if (!hasFocus) {

                String etString =
                        etTelefono.getText().toString();


                // An empty phone is skipped on blur, so no message appears until something has
                // been typed; the check still runs on submit.
                if (!AppUtils.isNotEmpty(etString)) {
                    return;
                }


                if (!AppUtils.containsOnlyChars(etString, decrypt(-2116483694538706587L))) {
                    AppUtils2.createInfoDialog(getString(R.string.dialog_invalid_phone_title), getString(R.string.dialog_invalid_phone_message), this.context);
                    return;
                } else {
                    if (!android.support.v4.media.session.a_2.y(etString.substring(1, etString.length()).replace(decrypt(-2116483750373281435L), decrypt(-2116483758963216027L)))) {
                        AppUtils2.createInfoDialog(getString(R.string.dialog_invalid_phone_title), getString(R.string.dialog_invalid_phone_message), this.context);
                        return;
                    }
                }


            }
        } else if (v.getId() == R.id.etEmail) {
            if (!hasFocus) {

                String etString =
                        etEmail.getText().toString();


                // An empty email is skipped on blur; a non-empty one must pass
                // AppUtils.matchesPattern or an info dialog is shown.
                if (!AppUtils.isNotEmpty(etString)) {
                    return;
                }


                if (!AppUtils.matchesPattern(etString)) {
                    AppUtils2.createInfoDialog(getString(R.string.dialog_invalid_email_title), getString(R.string.dialog_invalid_email_message), this.context);
                    return;
                }


            }
        }
    }


}
