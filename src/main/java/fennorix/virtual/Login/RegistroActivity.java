/*
 * Runs a registration flow that has several steps inside one screen. mostrarPantalla swaps one
 * fragment per step (1, 2, 3, or 11 in mode 2) into a single frame, restyles the three-step header
 * and records the step in pantallaActual, which onBackPressed reads. The fragments are created
 * once and kept in fields, so the data typed into them is still there when sendRegistro reads it.
 * sendRegistroUsuario shows a progress dialog and dispatches the request with this activity as the
 * listener. onResponse closes that dialog, keeps the parsed result, and then either posts a step
 * change one second later or shows an error dialog and logs an analytics event.
 */
package fennorix.virtual.Login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.RespuestaPin;
import fennorix.virtual.Respuestas.RespuestaValidaRegistro;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import base.AppContext;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import listeners.ResponseListener;
import strings.StringDecoder;
import app.network.ApiRequestTask;
import app.ui.ActionClickListener;
import app.login.RequestType;
import app.login.SessionManager;

/**
 * Implements ResponseListener so that requests dispatched with this activity as the listener
 * report back through onResponse.
 */
public class RegistroActivity extends AppContext implements ResponseListener {


    /*
     *
     * Variables globales
     *
     * ***************************************************************************************************************************************************
     */
    public RegistroActivity activity;

    /**
     * Hidden only for step 11; mostrarPantalla makes it visible again at the start of every call,
     * so leaving step 11 restores it.
     */
    public LinearLayout layoutContent;
    /**
     * Gets a different title string for each step, set in mostrarPantalla.
     */
    public TextView tvTitulo;
    /**
     * Each step fragment is created lazily on first display and then reused, so fields such as
     * document, birthDate, middlePart, prefix and suffix keep their values across step changes.
     */
    public RegistroFragment2 registroFragment2;
    public RegistroFragment3 registroFragment3;
    public RegistroFragment4 registroFragment4;

    /**
     * Fragment shown for step 3.
     */
    public RegistroFragment registroFragment;

    /* Modo recibido al abrir la pantalla */
    public int modo = 0;

    /**
     * Takes the values 1, 2, 3 or 11. onBackPressed switches on it, and mostrarPantalla overwrites
     * it with whatever step it is given.
     */
    public int pantallaActual = 1;

    /**
     * Replaced by every send method. onResponse dismisses it only when it is non-null and still
     * showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Last parsed validation result. It is set to null whenever the response is not a
     * RespuestaValidaRegistro, so later code treats null as "no usable answer".
     */
    public RespuestaValidaRegistro respuestaValidaRegistro = null;

    /**
     * Set to true after a successful non-PYME validation and to false on codes -15, -16 and -17.
     * It decides where back from step 3 leads.
     */
    public boolean registroRealizado = false;


    static {
        StringDecoder.decode(-2116591893354827419L);
        StringDecoder.decode(-2116591966369271451L);
        StringDecoder.decode(-2116592022203846299L);
        StringDecoder.decode(-2116592095218290331L);
        StringDecoder.decode(-2116592172527701659L);
    }


    /*
     *
     * Metodos SobreEscritos
     *
     * ****************************************************************************
     */

    @Override
    public final void onBackPressed() {

        // Any other value of pantallaActual makes back do nothing. For example, with modo 0 and
        // registroRealizado true at step 3, back goes to step 1, not step 2.
        switch (pantallaActual) {

            case 11:

                // Salir de la pantalla
                finish();

                break;

            case 1:

                // Salir de la pantalla
                finish();

                break;

            case 2:

                // Volver a la primera pantalla
                mostrarPantalla(1);

                break;

            case 3:

                // Mode 2 starts at step 11 (see onCreate), so back from step 3 returns there
                // instead of to the normal steps.
                if (modo == 2) {

                    // En modo 2 se vuelve a la pantalla 11
                    mostrarPantalla(11);

                } else {

                    // After a successful registration the user cannot go back to step 2 and is
                    // sent to step 1 instead.
                    if (!registroRealizado) {

                        // Volver a la segunda pantalla
                        mostrarPantalla(2);

                    } else {

                        // Volver a la primera pantalla
                        mostrarPantalla(1);
                    }
                }

                break;
        }
    }


    /**
     * The order matters: the layout must be set and layoutContent and tvTitulo looked up before
     * mostrarPantalla runs, because it uses both.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registro);

        /*
         *
         * Inicializamos variables
         *
         * *********************************************************************
         */
        activity = this;


        // Orientación fija según el modo de la app
        String modoApp = getString(R.string.app_mode);
        // Portrait is locked only when the app_mode resource equals one fixed value; in any other
        // mode rotation is left alone.
        if (modoApp.equals(StringDecoder.decode(-2116588981367000731L))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }


        // Recuperamos parámetros
        Bundle bundle = getIntent().getExtras();

        // getExtras returns null when the intent carries no extras, and then modo stays 0.
        if (bundle != null) {
            // Reads modo under the first key; if that key is missing it uses the value under the
            // second key, which Bundle.getInt itself makes 0 when that key is absent too.
            modo = bundle.getInt(StringDecoder.decode(-2116592262722014875L), bundle.getInt(StringDecoder.decode(-2116592318556589723L)));
        }


        // Se entra normalmente en la primera pantalla
        pantallaActual = 1;
        // En modo 2 se empieza en la pantalla 11
        if (modo == 2) {
            pantallaActual = 11;
        }

        // Both views must be found here, before the first mostrarPantalla call below, which
        // dereferences them.
        layoutContent = (LinearLayout) findViewById(R.id.activity_registro_layout);
        tvTitulo = (TextView) findViewById(R.id.tv_titulo);


        /*
         *
         * Gestionamos la navegacion
         *
         * **************************************************************************************
         */
        // Clic en el botón de atrás
        ImageView ivAtras = (ImageView) findViewById(R.id.iv_atras);
        // The back icon is handed to RegistroClickListener with action 2 and this activity, rather
        // than calling onBackPressed directly.
        ivAtras.setOnClickListener(new RegistroClickListener(2, activity));


        // Mostramos la pantalla que corresponda
        mostrarPantalla(pantallaActual);


        // Chat
        AppUtils.setupChatButton(this, null);
    }


    /*
     *
     * Metodos de la clase
     *
     * ****************************************************************************
     */


    // Actualizamos la cabecera de las secciones
    public final void mostrarPantalla(int paso) {

        StringDecoder.decode(-2116589561187585691L);
        StringDecoder.decode(-2116589634202029723L);

        // There are only three step indicators. For step 11 none of the styling branches match, so
        // the header keeps whatever styling the previous step left.
        TextView tvStep1 = (TextView) findViewById(R.id.activity_registro_tv_step_1);
        TextView tvStep2 = (TextView) findViewById(R.id.activity_registro_tv_step_2);
        TextView tvStep3 = (TextView) findViewById(R.id.activity_registro_tv_step_3);
        LinearLayout lineaStepIzquierda = (LinearLayout) findViewById(R.id.activity_registro_layout_step_linea_izquierda);
        LinearLayout lineaStepDerecha = (LinearLayout) findViewById(R.id.activity_registro_layout_step_linea_derecha);

        if (paso == 1) {

            // Paso 1 activo
            tvStep1.setBackgroundResource(R.drawable.bt_2_color_active_4dp);
            tvStep1.setTextColor(getResources().getColor(R.color.white));
            tvStep1.setAlpha(1.0f);

            tvStep2.setBackgroundResource(R.drawable.bt_check_inactive_4dp);
            tvStep2.setTextColor(getResources().getColor(R.color.colorBlueDark));
            tvStep2.setAlpha(0.3f);

            tvStep3.setBackgroundResource(R.drawable.bt_check_inactive_4dp);
            tvStep3.setTextColor(getResources().getColor(R.color.colorBlueDark));
            tvStep3.setAlpha(0.3f);

            lineaStepIzquierda.setAlpha(0f);

            lineaStepDerecha.setAlpha(0f);


        } else if (paso == 2) {

            // Paso 2 activo
            tvStep1.setBackgroundResource(R.drawable.bt_2_color_active_4dp);
            tvStep1.setTextColor(getResources().getColor(R.color.white));
            tvStep1.setAlpha(0.3f);

            tvStep2.setBackgroundResource(R.drawable.bt_2_color_active_4dp);
            tvStep2.setTextColor(getResources().getColor(R.color.white));
            tvStep2.setAlpha(1.0f);

            tvStep3.setBackgroundResource(R.drawable.bt_check_inactive_4dp);
            tvStep3.setTextColor(getResources().getColor(R.color.colorBlueDark));
            tvStep3.setAlpha(0.3f);

            lineaStepIzquierda.setAlpha(0.1f);

            lineaStepDerecha.setAlpha(0.0f);


        } else if (paso == 3) {

            // Paso 3 activo
            tvStep1.setBackgroundResource(R.drawable.bt_2_color_active_4dp);
            tvStep1.setTextColor(getResources().getColor(R.color.white));
            tvStep1.setAlpha(0.3f);

            tvStep2.setBackgroundResource(R.drawable.bt_2_color_active_4dp);
            tvStep2.setTextColor(getResources().getColor(R.color.white));
            tvStep2.setAlpha(0.3f);

            tvStep3.setBackgroundResource(R.drawable.bt_2_color_active_4dp);
            tvStep3.setTextColor(getResources().getColor(R.color.white));
            tvStep3.setAlpha(1.0f);

            lineaStepIzquierda.setAlpha(0.1f);

            lineaStepDerecha.setAlpha(0.1f);
        }

        // Stored before the fragment swap and regardless of isFinishing, so back navigation
        // follows the requested step even when no fragment is loaded.
        pantallaActual = paso;

        // Reset on every call because step 11 hides the content; without this, moving from 11 to
        // another step would leave it hidden.
        layoutContent.setVisibility(View.VISIBLE);


        if (paso == 1) {

            // Skips the title change and the fragment transaction once the activity is finishing.
            if (!isFinishing()) {

                tvTitulo.setText(getString(R.string.activity_registro_titulo_step1));

                AppUtils.logEvent(activity, StringDecoder.decode(-2116589062971379355L));

                // Cargar pantalla del paso 1
                if (registroFragment2 == null) {
                    // Created only once so that step 1's input survives a return from later steps,
                    // and so sendRegistro can read it.
                    registroFragment2 = new RegistroFragment2();
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager, fragmentManager);
                fragmentTransaction.replace(R.id.activity_registro_frame_fragment, registroFragment2, StringDecoder.decode(-2116589131690856091L));
                // commitAllowingStateLoss lets the swap go through even after the state has been
                // saved, for example when a delayed step change fires late, instead of throwing
                // IllegalStateException.
                fragmentTransaction.commitAllowingStateLoss();
            }


        } else if (paso == 2) {

            if (!isFinishing()) {

                tvTitulo.setText(getString(R.string.activity_registro_titulo_step2));

                // Cargar pantalla del paso 2
                if (registroFragment3 == null) {
                    // Reused like the other step fragments. onResponse reads its middlePart later
                    // to pick the response path.
                    registroFragment3 = new RegistroFragment3();
                }

                AppUtils.logEvent(activity, StringDecoder.decode(-2116589187525430939L));

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_registro_frame_fragment, registroFragment3, StringDecoder.decode(-2116589286309678747L));
                fragmentTransaction.commitAllowingStateLoss();
            }


        } else if (paso == 3) {

            if (!isFinishing()) {

                tvTitulo.setText(getString(R.string.activity_registro_titulo_step3));

                // Cargar pantalla del paso 3
                if (registroFragment == null) {
                    registroFragment = new RegistroFragment();
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager, fragmentManager);
                fragmentTransaction.replace(R.id.activity_registro_frame_fragment, registroFragment, StringDecoder.decode(-2116589363619090075L));
                fragmentTransaction.commitAllowingStateLoss();
            }


        } else if (paso == 11) {

            if (!isFinishing()) {

                // Step 11 hides layoutContent.
                layoutContent.setVisibility(View.GONE);

                tvTitulo.setText(getString(R.string.activity_registro_titulo_step4_pyme));

                AppUtils.logEvent(activity, StringDecoder.decode(-2116589397978828443L));

                // Cargar pantalla 11
                if (registroFragment4 == null) {
                    registroFragment4 = new RegistroFragment4();
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = a2_2.d(fragmentManager, fragmentManager);
                fragmentTransaction.replace(R.id.activity_registro_frame_fragment, registroFragment4, StringDecoder.decode(-2116589488173141659L));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }


    // Validar registro
    public final void sendRegistro(boolean isActualizar) {

        // Si empieza por dígito se completa por la izquierda y se conservan los últimos 9 caracteres
        if (Character.isDigit(registroFragment2.document.charAt(0))) {
            // A document that starts with a digit gets a fixed prefix and is then cut to its last
            // 9 characters. For example, "0123456789" becomes "123456789". An empty document
            // throws at charAt(0), so step 1 must hold a non-empty document first.
            registroFragment2.document = StringDecoder.decode(-2116589685741637275L) + registroFragment2.document;

            registroFragment2.document = registroFragment2.document.substring(registroFragment2.document.length() - 9);
        }

        StringDecoder.decode(-2116589728691310235L);
        StringDecoder.decode(-2116589801705754267L);


        // Realizar el registro
        if (!isActualizar) {
            // sendRegistroUsuario takes its arguments by position: the document goes into its
            // first slot, the birth date into the second, the password into the ninth and the name
            // into the tenth, so each request key follows the slot, not the parameter name. A new
            // registration sends three fixed values, each with its flag set to false.
            sendRegistroUsuario(registroFragment2.document, registroFragment2.birthDate, StringDecoder.decode(-2116589827475558043L), false, StringDecoder.decode(-2116589836065492635L), false, StringDecoder.decode(-2116589844655427227L), false, registroFragment2.password, registroFragment2.name, AppUtils.DEFAULT_CODE);

        } else {

            StringDecoder.decode(-2116589853245361819L);
            StringDecoder.decode(-2116589926259805851L);
            StringDecoder.decode(-2116589964914511515L);
            StringDecoder.decode(-2116590007864184475L);

            // An update sends the step 2 values with all three flags set to true, so
            // registroFragment3 must already exist.
            sendRegistroUsuario(registroFragment2.document, registroFragment2.birthDate, registroFragment3.middlePart, true, registroFragment3.prefix, true, registroFragment3.suffix, true, registroFragment2.password, registroFragment2.name, AppUtils.DEFAULT_CODE);
        }
    }


    /*
     *
     * Respuesta API
     *
     * ****************************************************************************
     */

    @Override
    public final void onResponse(ApiRequestTask apiRequestTask) {

        // Every branch follows the same order: parse the response, close the progress dialog, then
        // either advance or show an error dialog together with an analytics event.
        switch (apiRequestTask.endPoint) {


            case VALIDAR_REGISTRO_USUARIO: {

                // Parse response
                Object output = apiRequestTask.parseResponse();


                // Pantalla
                boolean isPymeMail = false;
                // isPymeMail is true only when step 2 has been shown and its middlePart differs
                // from one fixed value. A null middlePart throws inside the try, and the catch
                // leaves the flag false.
                if (registroFragment3 != null) {

                    try {

                        // Comprobamos si el segundo paso tiene datos
                        isPymeMail = !registroFragment3.middlePart.equals(StringDecoder.decode(-2116590067993726619L));

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }


                // Cerramos el progress si es necesario
                Dialog dialogoProgress = (Dialog) progressDialog;
                // A null or already closed dialog is left alone, so a response that arrives
                // without a visible progress dialog does not fail here.
                if (dialogoProgress != null) {
                    if (dialogoProgress.isShowing()) dialogoProgress.dismiss();
                }


                // Comprobamos el tipo de respuesta
                if (output != null && output instanceof RespuestaValidaRegistro) {
                    respuestaValidaRegistro = (RespuestaValidaRegistro) output;

                } else {
                    respuestaValidaRegistro = null;
                }


                if (isPymeMail) {

                    if (respuestaValidaRegistro != null) {

                        // Evaluamos el resultado
                        if (respuestaValidaRegistro.Result == 0) {

                            AppUtils.logEvent(activity, StringDecoder.decode(-2116590072288693915L));


                            // Cambiar de pantalla tras un segundo
                            new Handler().postDelayed(new RegistroStepRunnable(this, 0), 1000);


                        } else {

                            StringDecoder.decode(-2116590162483007131L);


                            // Mensaje personalizado al error
                            String errorText = getString(R.string.error_501_insertar_datos_validacion);
                            // The server's Message takes priority over the generic text whenever
                            // it is non-empty. The untrimmed text is the one logged to analytics
                            // below.
                            if (AppUtils.isNotEmpty(respuestaValidaRegistro.Message)) {
                                errorText = respuestaValidaRegistro.Message;
                            }


                            // Mostrar dialogo
                            String tituloDialog = getString(R.string.error_standard_titulo);
                            String mensajeDialog = AppUtils.replacePatternAndTrim(errorText);


                            // Mostrar dialogo
                            AppUtils2.createInfoDialog(tituloDialog, mensajeDialog, activity);


                            // Analítica
                            Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                            parametrosAnalitica.put(StringDecoder.decode(-2116590166777974427L), errorText);
                            AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116590192547778203L), parametrosAnalitica);
                        }

                    } else {

                        // Mostrar dialogo
                        if (AppUtils.getNetworkType(activity) == 0) {
                            AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_standard_mensaje_sin_red), activity);
                        } else {
                            AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_registro_insertar_datos), activity);
                        }


                        // Analítica
                        Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                        parametrosAnalitica.put(StringDecoder.decode(-2116590291332026011L), getString(R.string.error_registro_insertar_datos));
                        AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116590317101829787L), parametrosAnalitica);
                    }

                } else {

                    if (respuestaValidaRegistro != null) {

                        // Evaluamos el resultado
                        if (respuestaValidaRegistro.Result == 0) {

                            // Success here is what makes back from step 3 skip step 2 (see
                            // onBackPressed). The step change is posted with code 1.
                            registroRealizado = true;

                            AppUtils.logEvent(activity, StringDecoder.decode(-2116590415886077595L));


                            // Cambiar de pantalla tras un segundo
                            new Handler().postDelayed(new RegistroStepRunnable(this, 1), 1000);


                        } else {

                            StringDecoder.decode(-2116590476015619739L);
                            StringDecoder.decode(-2116590549030063771L);


                            // Si el código es -15, -16 o -17 se vuelve al paso 2
                            if (respuestaValidaRegistro.Result == -15 || respuestaValidaRegistro.Result == -16 || respuestaValidaRegistro.Result == -17) {

                                registroRealizado = false;

                                int pantallaEnvio = 2;
                                mostrarPantalla(pantallaEnvio);


                            } else {

                                StringDecoder.decode(-2116590626339475099L);


                                // Mostrar dialogo
                                String tituloDialog = getString(R.string.error_standard_titulo);

                                String mensajeDialog = getString(R.string.error_501_insertar_datos_validacion);
                                // Same fallback as above: a non-empty server Message replaces the
                                // generic text, which is trimmed only for display.
                                if (AppUtils.isNotEmpty(respuestaValidaRegistro.Message))
                                    mensajeDialog = respuestaValidaRegistro.Message;


                                // Mostrar dialogo común
                                AppUtils2.createInfoDialog(tituloDialog, AppUtils.replacePatternAndTrim(mensajeDialog), activity);


                                // Analítica
                                Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                                parametrosAnalitica.put(StringDecoder.decode(-2116590630634442395L), mensajeDialog);
                                AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116590656404246171L), parametrosAnalitica);
                            }
                        }

                    } else {

                        // Mostrar en el pop-up con un título concreto
                        if (AppUtils.getNetworkType(activity) == 0) {
                            AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_standard_mensaje_sin_red), activity);
                        } else {
                            AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_registro_insertar_datos), activity);
                        }


                        // Analítica
                        Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                        parametrosAnalitica.put(StringDecoder.decode(-2116590725123722907L), getString(R.string.error_registro_insertar_datos));
                        AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116590750893526683L), parametrosAnalitica);
                    }
                }


                break;
            }


            case VALIDAR_REGISTRO_USUARIO_PYME: {

                // Parse response
                Object output = apiRequestTask.parseResponse();


                // Cerramos el progress si es necesario
                Dialog dialogoProgress = (Dialog) progressDialog;
                if (dialogoProgress != null) {
                    if (dialogoProgress.isShowing()) dialogoProgress.dismiss();
                }


                // Comprobamos el tipo de respuesta
                if (output != null && output instanceof RespuestaValidaRegistro) {
                    respuestaValidaRegistro = (RespuestaValidaRegistro) output;

                } else {
                    respuestaValidaRegistro = null;
                }


                // PYME responses do not use isPymeMail. On success the change is posted with code
                // 2 and does not touch registroRealizado.
                if (respuestaValidaRegistro != null) {

                    // Evaluamos el resultado
                    if (respuestaValidaRegistro.Result == 0) {

                        AppUtils.logEvent(activity, StringDecoder.decode(-2116590819613003419L));


                        // Cambiar de pantalla tras un segundo
                        new Handler().postDelayed(new RegistroStepRunnable(this, 2), 1000);


                    } else {

                        // Mostrar dialogo
                        String tituloDialog = getString(R.string.error_standard_titulo);

                        StringDecoder.decode(-2116590901217382043L);


                        // Mensaje personalizado al error
                        String mensajeDialog = getString(R.string.error_501_insertar_datos_validacion);
                        if (AppUtils.isNotEmpty(respuestaValidaRegistro.Message)) {
                            // Unlike the other branches, the server text is trimmed when it is
                            // read, so the analytics event records the trimmed version.
                            mensajeDialog = AppUtils.replacePatternAndTrim(respuestaValidaRegistro.Message);
                        }

                        // Mostrar en el pop-up con un título concreto
                        if (respuestaValidaRegistro.Result == -14) {

                            // Intentamos cargar mensaje error registro PYME
                            LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(activity);
                            String titulo_ErrorRegistroPyme14 = etiquetas.idText_ErrorRegistroPyme14_Titulo;
                            String mensaje_ErrorRegistroPyme14 = etiquetas.idText_ErrorRegistroPyme14_Mensaje;

                            // Titulo
                            tituloDialog = titulo_ErrorRegistroPyme14;
                            if (!AppUtils.isNotEmpty(tituloDialog))
                                tituloDialog = getString(R.string.error_standard_titulo);

                            // Mensaje
                            mensajeDialog = mensaje_ErrorRegistroPyme14;
                            if (!AppUtils.isNotEmpty(mensajeDialog))
                                mensajeDialog = getString(R.string.error_501_insertar_datos_validacion);
                        }


                        // Mostrar dialogo
                        AppUtils2.createInfoDialog(tituloDialog, mensajeDialog, activity);


                        // Analítica
                        Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                        parametrosAnalitica.put(StringDecoder.decode(-2116590905512349339L), mensajeDialog);
                        AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116590931282153115L), parametrosAnalitica);
                    }

                } else {

                    // Mostrar dialogo
                    if (AppUtils.getNetworkType(activity) == 0) {
                        AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_standard_mensaje_sin_red), activity);
                    } else {
                        AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_registro_insertar_datos), activity);
                    }


                    // Analítica
                    Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                    parametrosAnalitica.put(StringDecoder.decode(-2116591021476466331L), getString(R.string.error_registro_insertar_datos));
                    AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116591047246270107L), parametrosAnalitica);
                }


                break;
            }


            case VALIDAR_CODIGO_PIN:

                // PIN validation parses into RespuestaPin, not RespuestaValidaRegistro, and leaves
                // respuestaValidaRegistro unchanged.
                RespuestaPin respuestaPin = null;

                // Parse response
                Object output = apiRequestTask.parseResponse();


                // Cerramos el progress si es necesario
                Dialog dialogoProgress = (Dialog) progressDialog;

                if (dialogoProgress != null) {

                    if (dialogoProgress.isShowing()) dialogoProgress.dismiss();

                }


                // Comprobamos el tipo de respuesta
                if (output != null && output instanceof RespuestaPin) {

                    // Conversión de respuesta a objeto
                    respuestaPin = (RespuestaPin) output;


                    // Evaluamos el resultado
                    if (respuestaPin.Result == 0) {

                        // On success a confirmation dialog is built instead of changing the step.
                        AppUtils.logEvent(activity, StringDecoder.decode(-2116591292059405979L));


                        // Mostramos pop-up de confirmación
                        try {

                            // Mostrar dialogo
                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            Window window = dialog.getWindow();
                            // A transparent window background lets the dialog layout draw its own
                            // shape without the default frame.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setContentView(R.layout.dialog_1_button);
                            // Together with the next line this makes the close button the only way
                            // to dismiss the dialog. That button is wired to ActionClickListener
                            // with action 11 and the dialog.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);

                            // This local variable hides the tvTitulo field; it refers to the title
                            // inside the dialog, not the screen title.
                            TextView tvTitulo = (TextView) dialog.findViewById(R.id.tv_titulo);
                            tvTitulo.setText(getString(R.string.dialog_registro_titulo));

                            TextView tvMensaje = (TextView) dialog.findViewById(R.id.layout_dialog_1_button_mensaje);
                            tvMensaje.setText(getString(R.string.dialog_registro_mensaje));

                            // Clic en el botón de cerrar
                            TextView tvClose = (TextView) dialog.findViewById(R.id.layout_dialog_1_button_tv_close);
                            tvClose.setOnClickListener(new ActionClickListener(this, 11, dialog));

                            dialog.show();


                        } catch (Exception e) {
                            // If building the dialog fails, the error is only logged and the user
                            // sees no confirmation.
                            e.printStackTrace();
                        }


                    } else {

                        StringDecoder.decode(-2116591403728555675L);
                        StringDecoder.decode(-2116591408023522971L);
                        StringDecoder.decode(-2116591481037967003L);


                        // Mostrar dialogo
                        String tituloDialog = getString(R.string.error_standard_titulo);
                        String mensajeDialog = getString(R.string.error_501_insertar_datos_validacion);

                        // Same pattern as the other branches: the server's Message wins when it is
                        // non-empty and is trimmed only for display.
                        if (AppUtils.isNotEmpty(respuestaPin.Message)) {
                            mensajeDialog = respuestaPin.Message;
                        }


                        // Mostrar en el pop-up con un título concreto
                        AppUtils2.createInfoDialog(tituloDialog, AppUtils.replacePatternAndTrim(mensajeDialog), activity);


                        // Analítica
                        Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                        parametrosAnalitica.put(StringDecoder.decode(-2116591601297051291L), mensajeDialog);
                        AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116591627066855067L), parametrosAnalitica);
                    }

                } else {

                    // Mostrar en el pop-up con un título concreto
                    if (AppUtils.getNetworkType(activity) == 0) {
                        AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_standard_mensaje_sin_red), activity);
                    } else {
                        AppUtils2.createInfoDialog(getString(R.string.error_standard_titulo), getString(R.string.error_registro_insertar_datos), activity);
                    }


                    // Analítica
                    Map<String, String> parametrosAnalitica = new HashMap<String, String>();

                    parametrosAnalitica.put(StringDecoder.decode(-2116591747325939355L), getString(R.string.error_registro_insertar_datos));
                    AppUtils.logEventWithParams(activity, StringDecoder.decode(-2116591773095743131L), parametrosAnalitica);
                }

                break;

            // Responses from any other endpoint are ignored.
            default:
                break;
        }
    }


    // Enviamos los datos para validar el registro del usuario
    public final void sendRegistroUsuario(String nombre, String fecha, String documento, boolean documentoIsValid, String prorroga, boolean prorrogaIsValid, String ultimaPrestacion, boolean ultimaPrestacionIsValid, String telefono, String correo, int codigo) {


        // Mostramos pantalla de progreso
        try {

            // The progress dialog is shown before the request is dispatched. It cannot be
            // cancelled, so only onResponse closes it. If showing it fails, the error is logged
            // and the request is still sent.
            progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogProgresStyle);
            progressDialog.setMessage(getString(R.string.progress_dialog_message));
            progressDialog.setCancelable(false);
            progressDialog.show();


        } catch (Exception e) {

            e.printStackTrace();
        }


        // SessionManager is obtained through getInstance, and dispatch runs the request.
        SessionManager sessionManager = SessionManager.getInstance(activity);


        // Lista de parámetros
        LinkedHashMap<String, Object> listaParametros = new LinkedHashMap<String, Object>();

        // LinkedHashMap keeps the keys in the order they are put here. The boolean flags are
        // stored as Boolean objects next to the strings.
        listaParametros.put(StringDecoder.decode(-2115740132620553883L), nombre);
        listaParametros.put(StringDecoder.decode(-2115740201340030619L), fecha);
        listaParametros.put(StringDecoder.decode(-2115740270059507355L), documento);
        listaParametros.put(StringDecoder.decode(-2115740300124278427L), documentoIsValid);
        listaParametros.put(StringDecoder.decode(-2115740368843755163L), prorroga);
        listaParametros.put(StringDecoder.decode(-2115740411793428123L), prorrogaIsValid);
        listaParametros.put(StringDecoder.decode(-2115740493397806747L), ultimaPrestacion);
        listaParametros.put(StringDecoder.decode(-2115740519167610523L), ultimaPrestacionIsValid);
        listaParametros.put(StringDecoder.decode(-2115740583592119963L), telefono);
        listaParametros.put(StringDecoder.decode(-2115740609361923739L), correo);


        // Añadimos el código y el último parámetro
        listaParametros.put(a2_2.g(codigo, listaParametros, StringDecoder.decode(-2115740648016629403L), -2115740678081400475L), Boolean.TRUE);


        // Cargar servicio
        sessionManager.dispatch(new ApiRequestTask(activity, listaParametros, RequestType.VALIDAR_REGISTRO_USUARIO, this, 0));

    }


    // Enviamos los datos para validar el registro del usuario PYME
    public final void sendRegistroUsuarioPyme(String documento, String validarDocumento, String correo, String telefono, String renovacion, int codigo) {

        // Mostramos pantalla de progreso
        try {

            // Same progress handling as sendRegistroUsuario. The result comes back in the PYME
            // branch of onResponse, which also handles code -14.
            progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogProgresStyle);
            progressDialog.setMessage(getString(R.string.progress_dialog_message));
            progressDialog.setCancelable(false);
            progressDialog.show();


        } catch (Exception e) {

            e.printStackTrace();
        }


        SessionManager sessionManager = SessionManager.getInstance(activity);


        // Lista de parámetros
        LinkedHashMap<String, Object> listaParametros = new LinkedHashMap<String, Object>();

        listaParametros.put(StringDecoder.decode(-2115754379027074715L), documento);
        listaParametros.put(StringDecoder.decode(-2115754447746551451L), validarDocumento);
        listaParametros.put(StringDecoder.decode(-2115754477811322523L), correo);
        listaParametros.put(StringDecoder.decode(-2115754520760995483L), telefono);
        // The five values go in positionally, in the order of this method's parameters.
        listaParametros.put(StringDecoder.decode(-2115754546530799259L), renovacion);


        // Añadimos el código y el último parámetro
        listaParametros.put(a2_2.g(codigo, listaParametros, StringDecoder.decode(-2115754585185504923L), -2115754615250275995L), Boolean.TRUE);


        // Cargar servicio
        sessionManager.dispatch(new ApiRequestTask(activity, listaParametros, RequestType.VALIDAR_REGISTRO_USUARIO_PYME, this, 0));

    }
}
