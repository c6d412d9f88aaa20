/*
 * Runs the login screen. onCreate fills the user field from an intent extra or from stored
 * preferences, greets a saved user, and may offer a biometric option. Taps go through onClick.
 * attemptLogin checks the input and connectivity, hashes the password and sends a LOGIN_USUARIOV2
 * request through SessionManager. Server replies come back to onResponse: it handles
 * password-reset results here and passes login results to a delayed TaskRunnable. The helper
 * listeners and runnables get this activity, so they share its fields: prefs, the dialogs, the
 * typed credentials and the biometric prompt.
 */
package fennorix.virtual.Login;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import fennorix.virtual.Home.HomeBackgroundTask;
import fennorix.virtual.MainActivity;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.ResultadoRegistro2;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import base.AppContext;
import callbacks.ResponseListener;
import compat.ViewCompat;
import app.network.ApiRequestTask;
import app.maps.bridge.RequestParams;
import app.runnables.TaskRunnable;
import app.login.RequestType;
import app.login.SessionManager;
import shared.SharedElement;
import strings.StringDecryptor;
import text.DialogHelper;
import app.transition.CompatWrapper;
import app.ui.ActionClickListener;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class LoginActivity extends AppContext implements View.OnClickListener, View.OnFocusChangeListener, ResponseListener {

    /**
     * Set to this in onCreate and passed as the Context for helpers and dialogs; it is null until
     * onCreate runs.
     */
    public LoginActivity activity;

    public ImageView backButton;
    public ProgressBar progressBar;
    public TextView loginButton, registerLink, changeUserText;
    /**
     * rememberMe mirrors the boolean preference toggled by the chk_saveUser row and persisted in
     * onClick.
     */
    public boolean rememberMe, userSaved = false;
    public RelativeLayout loginHolder, formLayout, loginLayout;
    public EditText userField, passwordField;
    public ImageView rememberIcon;
    public SharedPreferences prefs;
    public LinearLayout savedUserLayout, biometricLayout;
    public Dialog confirmDialog;
    /**
     * attemptLogin stores these before any validation, so they hold the last attempted values even
     * when the attempt stops at a check.
     */
    public String username, password;

    public final int unset = -1;
    public Dialog loadingDialog;
    public TextView  welcomeText;

    public ProgressDialog progressDialog;
    public androidx.biometric.BiometricPrompt biometricPrompt;

    static {
        StringDecryptor.decode(-2116584815248723611L);
        StringDecryptor.decode(-2116584875378265755L);
        StringDecryptor.decode(-2116584944097742491L);
    }


    /**
     * The shared element pairs imageView with a view in the new activity whose transitionName
     * equals the name given here; onCreate sets the names on the logo and toolbar image.
     */
    public static void startWithTransition(MainActivity appcontext, ImageView imageView) {
        final Intent intent = new Intent(appcontext, LoginActivity.class);

        final SharedElement p1 = new SharedElement(imageView, StringDecryptor.decode(-2116579867446398619L));

        final CompatWrapper wrapper = CompatWrapper.makeSceneTransition(appcontext, p1);

        // The wrapper's target must be an ActivityOptions instance; any other type makes this cast
        // throw ClassCastException.
        final ActivityOptions options = (ActivityOptions) wrapper.target;

        final Bundle bundle = options.toBundle();

        appcontext.startActivity(intent, bundle);
    }


    @Override
    public void onClick(View v) {
        String strUserName;
        // Each case matches a view that onCreate registered with this activity as its click
        // listener.
        switch (v.getId()) {
            case R.id.goLogin:
                // Only an alpha of exactly 0 blocks the tap. While a login request is pending,
                // attemptLogin dims the view to 0.5 and disables it, so clicks stop arriving in
                // that state.
                if (loginLayout.getAlpha() != 0) {
                    // The trimmed text is written back, so every later read of the field sees no
                    // surrounding spaces.
                    userField.setText(userField.getText().toString().trim());
                    userField.clearFocus();
                    passwordField.clearFocus();
                    AppUtils.hideKeyboardFocus(activity);
                    // The login action runs 500 ms later on the main thread, after the
                    // keyboard-hide call, not inside this click.
                    new Handler().postDelayed(new LoginActionRunnable(this, 0), 500L);
                }
                break;
            case R.id.chk_saveUser:

                // The flip is saved at once with apply, an asynchronous write. The next onCreate
                // restores it only when no user name arrives in the intent.
                rememberMe = !rememberMe;
                if (rememberMe)
                    rememberIcon.setImageResource(R.drawable.check_login);
                else
                    rememberIcon.setImageResource(R.drawable.uncheck_login);
                //guardamos la preferencia
                prefs.edit().putBoolean(StringDecryptor.decode(-2116580606180773531L), rememberMe).apply();
                break;
            case R.id.register:
                // Test packages return before any screen opens.
                if (AppUtils2.isTestPackage(activity))
                    return;
                startActivity(new Intent(activity, RegistroPrevioActivity.class));

                break;
            case R.id.goResetPassword:
                if (AppUtils2.isTestPackage(activity))
                    return;
                // The untrimmed field text pre-fills the dialog's own edit field, and the confirm
                // listener receives that field.
                strUserName = userField.getText().toString();

                try {


                    AppUtils.logEvent(activity, StringDecryptor.decode(-2116583316305137307L));
                    confirmDialog = new Dialog(activity);
                    confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    confirmDialog.setContentView(R.layout.dialog_confirm_user);
                    // Back and outside taps can't close the dialog. It closes through its cancel
                    // button, or in onResponse after a RESTABLECER_PASSWORD reply.
                    confirmDialog.setCancelable(false);
                    confirmDialog.getContext();
                    confirmDialog.setCanceledOnTouchOutside(false);

                    TextView textView = confirmDialog.findViewById(R.id.label);
                    textView.setText(getString(R.string.msg_restablecer_password));

                    final EditText et = confirmDialog.findViewById(R.id.field);

                    et.setText(strUserName);
                    TextView cancelBtn = confirmDialog.findViewById(R.id.btnCancel);
                    cancelBtn.setOnClickListener(new LoginClickListener(this, 0));

                    confirmDialog.findViewById(R.id.btnConfirm).setOnClickListener(new ActionClickListener(this, 8, et));

                    confirmDialog.show();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case R.id.action_help_back:
                AppUtils.hideKeyboardFocus(activity);
                // With the focus listener removed, the user field losing focus while the screen
                // closes raises no validation dialog.
                userField.setOnFocusChangeListener(null);
                onBackPressed();
                break;
            default:
                break;
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;


        // Portrait is locked only when the resource value equals the decoded string; otherwise the
        // orientation is left as it is.
        if (getString(R.string.default_orientation).equals(StringDecryptor.decode(-2116579936165875355L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        AppUtils.logEvent(activity, StringDecryptor.decode(-2116579961935679131L));


        ImageView logo = findViewById(R.id.logo);
        String logoTransition = StringDecryptor.decode(-2116580017770253979L);
        WeakHashMap viewMap = ViewCompat.viewMap;
        logo.setTransitionName(logoTransition);
        ImageView imageView2 = findViewById(R.id.toolbarImage);
        imageView2.setTransitionName(StringDecryptor.decode(-2116580086489730715L));


        Intent intent = getIntent();
        // A non-empty extra takes priority over any stored user name when the field is filled
        // below.
        String strUserName = intent.getStringExtra(StringDecryptor.decode(-2116580202453847707L));

        // Every preference read in this class goes through this object, so it must be set before
        // fingerprintValue or showSavedUser runs.
        prefs = AppUtils.getEncryptedPrefs(activity);

        // loginHolder and loginLayout both resolve R.id.goLogin, so they are the same view;
        // attemptLogin disables the view that onClick checks.
        loginHolder = findViewById(R.id.goLogin);
        formLayout = findViewById(R.id.canvas_home);
        userField = findViewById(R.id.user);
        passwordField = findViewById(R.id.password);
        LinearLayout rememberLayout = findViewById(R.id.chk_saveUser);
        rememberIcon = findViewById(R.id.chk_saveUser_img);
        // This view is the reset-password control, so its taps take the goResetPassword case in
        // onClick.
        loginButton = findViewById(R.id.goResetPassword);

        loginLayout = findViewById(R.id.goLogin);
        savedUserLayout = findViewById(R.id.layout_saved_user);
        registerLink = findViewById(R.id.register);
        backButton = findViewById(R.id.action_help_back);
        progressBar = findViewById(R.id.progress_home);
        welcomeText = findViewById(R.id.welcome_text);
        changeUserText = findViewById(R.id.change_user);
        changeUserText.setVisibility(View.GONE);
        biometricLayout = findViewById(R.id.layout_biometric);
        biometricLayout.setVisibility(View.GONE);


        userField.setOnFocusChangeListener(this);
        passwordField.setOnFocusChangeListener(this);
        rememberLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        loginLayout.setOnClickListener(this);

        registerLink.setOnClickListener(this);
        backButton.setOnClickListener(this);


        // A view keeps one focus listener, so this replaces the activity registered above for
        // userField; passwordField keeps the activity.
        userField.setOnFocusChangeListener(new LoginFocusListener(1, this));
        passwordField.setOnEditorActionListener(new EditorActionListener(1, this));

        // A null extra and an empty one both count as absent.
        boolean hasUserName = (strUserName != null && strUserName.length() != 0);

        if (hasUserName) {
            userField.setText(strUserName);
        } else {
            // rememberMe is restored only on this branch; when a user name came in the intent it
            // stays false and the checkbox shows unchecked.
            rememberMe = prefs.getBoolean(StringDecryptor.decode(-2116580606180773531L), false);

            String userName = prefs.getString(StringDecryptor.decode(-2116575808702303899L), StringDecryptor.decode(-2116580314122997403L));

            userField.setText(userName);
        }

        // The stored user JSON decides the branch below. A parsed object shows the saved user and
        // may offer biometrics; a null result falls back to the separately stored email and name.
        // Malformed JSON makes fromJson throw, and nothing here catches it. With no stored user the
        // read gives null, which fromJson turns into null.
        DatosUsuario dato = new Gson().fromJson(
                fingerprintValue(-2116160004328443547L, -2116512054207762075L, null), DatosUsuario.class);

        String savedUser = "";
        String savedEmail = "";
        if (dato != null) {
            savedUser = dato.Nombre;
            savedEmail = dato.Email;
            // showSavedUser overwrites the user field with the saved email, replacing any text set
            // just above.
            showSavedUser(savedEmail, savedUser);

            // The layout is shown and then hidden again through the same id, so after these lines
            // it is GONE; only the success case of the switch can show it.
            biometricLayout.setVisibility(View.VISIBLE);
            LinearLayout biometricLayout = findViewById(R.id.layout_biometric);
            biometricLayout.setVisibility(View.GONE);

            //comprobamos credenciales biometricas
            String userCredential = fingerprintValue(-2116160064457985691L, -2116512114337304219L, StringDecryptor.decode(-2116581452289330843L));
            androidx.biometric.BiometricManager manager = androidx.biometric.BiometricManager.from(this);
            // 32783: biometria fuerte o credencial del dispositivo
            int canAuthenticate = manager.canAuthenticate(32783);
            // These are BiometricManager results: 0 is BIOMETRIC_SUCCESS, 12
            // BIOMETRIC_ERROR_NO_HARDWARE and 1 BIOMETRIC_ERROR_HW_UNAVAILABLE. Other codes, such
            // as no enrolled biometrics, reach default. Every path except success with a stored
            // credential hides the option.
            switch (canAuthenticate) {
                case 0:
                    StringDecryptor.decode(-2116581456584298139L);
                    StringDecryptor.decode(-2116581516713840283L);

                    if (AppUtils.isNotEmpty(userCredential)) {
                        biometricLayout.setVisibility(View.VISIBLE);
                        // A delayed action in mode 2 is posted only when a credential value is
                        // stored; it runs 700 ms after onCreate.
                        new Handler().postDelayed(new LoginActionRunnable(this, 2), 700L);
                    } else {
                        biometricLayout.setVisibility(View.GONE);
                    }
                    break;
                case 12:
                    StringDecryptor.decode(-2116581684217564827L);
                    StringDecryptor.decode(-2116581744347106971L);
                    biometricLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    StringDecryptor.decode(-2116581950505537179L);
                    StringDecryptor.decode(-2116582010635079323L);
                    biometricLayout.setVisibility(View.GONE);
                    break;
                default:
                    biometricLayout.setVisibility(View.GONE);
                    break;
            }


        } else {


            // No parsed user: the email and the name are read as separate plain strings, and the
            // greeting appears only when the name is non-empty.
            savedEmail = prefs.getString(StringDecryptor.decode(-2116575808702303899L), StringDecryptor.decode(-2116580408612277915L));
            savedUser = prefs.getString(StringDecryptor.decode(-2116575855946944155L), StringDecryptor.decode(-2116580442972016283L));

            StringDecryptor.decode(-2116580447266983579L);
            StringDecryptor.decode(-2116580507396525723L);

            if (AppUtils.isNotEmpty(savedUser)) {
                showSavedUser(savedEmail, savedUser);
            }

        }


        // A restored true value shows the checked icon; a false or unrestored value shows the
        // unchecked one.
        if (rememberMe)
            rememberIcon.setImageResource(R.drawable.check_login);
        else
            rememberIcon.setImageResource(R.drawable.uncheck_login);


        //RECUERDAME
        TextView remender = findViewById(R.id.recuerdame_text);
        remender.setOnClickListener(new LoginClickListener(this, 1));

        //biometric prompt
        LinearLayout bLayout = findViewById(R.id.layout_biometric);
        // The click listener is attached even while the layout is GONE; a GONE view receives no
        // touches until the success case makes it visible.
        bLayout.setOnClickListener(new LoginClickListener(this, 2));

        AppUtils.setupChatButton(this, null);
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only the user field is handled, and only when it loses focus. Text failing
        // AppUtils.matchesPattern opens the incorrect-user dialog.
        switch (v.getId()) {
            case R.id.user:

                if (!hasFocus) {
                    boolean ok = AppUtils.matchesPattern(userField.getText().toString());
                    if (!ok) {
                        AppUtils2.createInfoDialog(getString(R.string.dialog_user_incorrecto_titulo), getString(R.string.dialog_user_incorrecto_subtitulo), activity);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }


    /**
     * What the settings' fingerprint switch stored (encrypted preferences, app.settings.DialogActionListener),
     * else what the home's fingerprint offer stored (plain preferences, HomeDialogClickListener), else otherwise.
     */
    private String fingerprintValue(long switchKey, long offerKey, String otherwise) {
        // Both lookups run before the choice is made. Example: switch key absent and offer key
        // holding "a" gives "a"; both keys absent gives otherwise.
        return prefs.getString(StringDecryptor.decode(switchKey), AppUtils.getPrefs(this).getString(StringDecryptor.decode(offerKey), otherwise));
    }

    /**
     * Opens the system biometric prompt only when a stored name exists, the per-email remember
     * flag is true and the device reports success. Otherwise it returns without visible change.
     */
    public final void startBiometricAuth() {
        String email = fingerprintValue(-2116160064457985691L, -2116512114337304219L, StringDecryptor.decode(-2116582264038149787L));
        String name = fingerprintValue(-2116160146062364315L, -2116512195941682843L, StringDecryptor.decode(-2116582315577757339L));
        boolean isRemember = false;
        if (AppUtils.isNotEmpty(email)) {
            // The remember flag's key is the email with a suffix appended. It is read from the
            // encrypted prefs first, then from the plain prefs, then false.
            isRemember = prefs.getBoolean(a2_2.l(email).append(StringDecryptor.decode(-2116159798170013339L)).toString(), AppUtils.getPrefs(this).getBoolean(a2_2.l(email).append(StringDecryptor.decode(-2116512024142991003L)).toString(), false));
        } else {
            StringDecryptor.decode(-2116582349937495707L);
            StringDecryptor.decode(-2116582410067037851L);
        }

        //Solo entramos si hay datos del ultimo usuario activo
        if (!AppUtils.isNotEmpty(name)) {
            StringDecryptor.decode(-2116582457311678107L);
            StringDecryptor.decode(-2116582517441220251L);
            return;
        }

        // An empty email leaves isRemember false, so that case also ends here.
        if (!isRemember)
            return;


        //comprobar tipo de login

        androidx.biometric.BiometricManager manager = androidx.biometric.BiometricManager.from(this);
        // 32783: biometria fuerte o credencial del dispositivo
        int canAuthenticate = manager.canAuthenticate(32783);
        // Only result 0 builds and shows the prompt. Codes 12 and 1 do nothing, and other codes
        // match no case.
        switch (canAuthenticate) {
            case 0:
                StringDecryptor.decode(-2116582556095925915L);
                StringDecryptor.decode(-2116582616225468059L);

                Executor executor;
                // On API 28 and later the activity's own main executor is used, on older versions
                // ContextCompat's; either way the prompt callbacks run on the main thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    executor = getMainExecutor();
                 else
                    executor = androidx.core.content.ContextCompat.getMainExecutor(this);


                // Authentication results go to this callback, which holds the activity.
                LoginAutoSubmitTask callback = new LoginAutoSubmitTask(this);
                androidx.biometric.BiometricPrompt prompt = new androidx.biometric.BiometricPrompt(this, executor, callback);
                // Kept in a field so the prompt stays referenced after this method returns.
                this.biometricPrompt = prompt;

                String title = getString(R.string.title_autentication_finger);
                String subTitle = getString(R.string.subtitle_autnetication_finger) + StringDecryptor.decode(-2116583307715202715L) + email;
                String desc = getString(R.string.description_autnetication_finger);

                // With no allowed authenticators set, PromptInfo.Builder.build needs negative
                // button text and throws IllegalArgumentException without it.
                androidx.biometric.BiometricPrompt.PromptInfo builder = new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                        .setTitle(title).setSubtitle(subTitle).setNegativeButtonText(desc).build();

                // lanzamos el dialogo biometrico
                this.biometricPrompt.authenticate(builder);


                break;
            case 12:
                StringDecryptor.decode(-2116582783729192603L);
                StringDecryptor.decode(-2116582843858734747L);

                break;
            case 1:
                StringDecryptor.decode(-2116583050017164955L);
                StringDecryptor.decode(-2116583110146707099L);

                break;
        }


    }


    /**
     * Switches the form into greeting mode. The email goes into the user field, the form and
     * saved-user layouts are hidden, and the name appears camel-cased in the greeting and in the
     * change-user link, which gets LoginClickListener mode 3.
     */
    public final void showSavedUser(String savedEmail, String savedUser) {

        userField.setText(savedEmail);
        formLayout.setVisibility(View.GONE);
        welcomeText.setText(getString(R.string.saludo) + StringDecryptor.decode(-2116580580410969755L) +
                AppUtils.toCamelCase(savedUser) +
                StringDecryptor.decode(-2116580589000904347L));
        changeUserText.setVisibility(View.VISIBLE);
        changeUserText.setText(getString(R.string.msg_not_me) + StringDecryptor.decode(-2116580597590838939L)
                + AppUtils.toCamelCase(savedUser));
        savedUserLayout.setVisibility(View.GONE);

        changeUserText.setOnClickListener(new LoginClickListener(this, 3));

    }


    @Override
    public final void onResponse(ApiRequestTask taskk) {
        StringDecryptor.decode(-2116583582593109659L);
        StringDecryptor.decode(-2116583642722651803L);

        int APIcode = AppUtils.DEFAULT_CODE;
        switch (taskk.endPoint) {
            case RESTABLECER_PASSWORD:

                {
                    // The reply is parsed first, then the progress dialog is dismissed whatever
                    // the result.
                    Object result2 = taskk.parseResponse();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A null or other-typed result takes the generic failure branch with a fixed
                    // message and its own logged event.
                    if (result2 != null && result2 instanceof ResultadoRegistro2) {
                        ResultadoRegistro2 result = (ResultadoRegistro2) result2;

                        // Success is an exact content match of Result against the decoded string;
                        // any other value shows the server's message.
                        boolean is = result.Result.contentEquals(StringDecryptor.decode(-2116583943370362523L));
                        if (is) {

                            AppUtils2.createInfoDialog(getString(R.string.legend_send_mail), getString(R.string.legend_send_mail_descrip), activity);
                            AppUtils.logEvent(activity, StringDecryptor.decode(-2116583951960297115L));
                        } else {

                            // The server message is cleaned with replacePatternAndTrim for
                            // display, but logged raw in the event parameters.
                            AppUtils2.createInfoDialog(getString(R.string.fail_send_mail), AppUtils.replacePatternAndTrim(result.Message), activity);
                            HashMap<String, String> params = new HashMap<>();
                            params.put(StringDecryptor.decode(-2116584072219381403L), StringDecryptor.decode(-2116584097989185179L) + result.Message);
                            AppUtils.logEventWithParams(activity, StringDecryptor.decode(-2116584317032517275L), params);
                        }

                    } else {

                        AppUtils2.createInfoDialog(getString(R.string.fail_send_mail), StringDecryptor.decode(-2116584445881536155L), activity);
                        HashMap<String, String> params = new HashMap<>();
                        params.put(StringDecryptor.decode(-2116584450176503451L), StringDecryptor.decode(-2116584475946307227L));
                        AppUtils.logEventWithParams(activity, StringDecryptor.decode(-2116584686399704731L), params);
                    }


                    // The reset dialog is closed after both the success and the failure branch.
                    if (confirmDialog != null && confirmDialog.isShowing())
                        confirmDialog.dismiss();
                }
                break;


            case LOGIN_USUARIOV2:
                StringDecryptor.decode(-2116583720032063131L);
                StringDecryptor.decode(-2116583780161605275L);
                {
                    Object result = taskk.parseResponse();
                    // The parsed login result and the task are handed to TaskRunnable mode 9,
                    // which runs one second later.
                    new Handler().postDelayed(new TaskRunnable(this, result, taskk, 9, false), 1000L);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sends a login request for the given credentials. Missing input, a user not matching the
     * pattern, or no connectivity each end in an info dialog before any request is sent.
     */
    public final void attemptLogin(String strUserName, String pasw) {

        username = strUserName;
        password = pasw;

        // Both values must be non-empty; otherwise only the missing-data dialog appears.
        if (AppUtils.isNotEmpty(strUserName) && AppUtils.isNotEmpty(pasw)) {
            //Aqui chequeamos que el user es un email, si no corresponde entonces muestro error y lo dejo vuelto a hacer.
            boolean bool = AppUtils.matchesPattern(strUserName);
            if (!bool) {
                AppUtils2.createInfoDialog(getString(R.string.dialog_user_incorrecto_titulo), getString(R.string.dialog_user_incorrecto_subtitulo), activity);
                return;
            }

            AppUtils.logEvent(activity, StringDecryptor.decode(-2116583445154156187L));


            // The loading dialog appears before the connectivity check. The offline path does not
            // dismiss it here; it posts LoginActionRunnable mode 1 to run after one second.
            loadingDialog = AppUtils.showLoadingDialog(activity, getString(R.string.msg_wait));
            // A network type of 0 is taken as no connection.
            if (AppUtils.getNetworkType(activity) == 0) {
                String msg = getString(R.string.error_no_conectividad_subtitulo);


                AppUtils2.createInfoDialog(getString(R.string.error_no_conectividad_titulo), msg, activity);

                HashMap<String, String> par = new HashMap<>();
                par.put(StringDecryptor.decode(-2116583500988731035L), msg);
                AppUtils.logEventWithParams(activity, StringDecryptor.decode(-2116583526758534811L), par);

                progressBar.setVisibility(View.GONE);
                new Handler().postDelayed(new LoginActionRunnable(this, 1), 1000);
                return;
            }

            HomeBackgroundTask bTask = new HomeBackgroundTask(this, 2);
            // HomeBackgroundTask mode 2 runs on the shared thread pool, in parallel with the login
            // request sent below.
            bTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

            // The login area stays disabled and half transparent after this method returns;
            // nothing in this method enables it again.
            if (loginHolder != null) {
                loginHolder.setEnabled(false);
                loginHolder.setAlpha(0.5f);
            }

            // Only the digestBase64 form of the password goes into the request; the raw value
            // stays in the password field.
            String pass = AppUtils.digestBase64(pasw);

            java.util.LinkedHashMap data = RequestParams.encode(AppUtils.DEFAULT_CODE, strUserName, pass);

            ApiRequestTask rtask =
                    new ApiRequestTask(activity, data, RequestType.LOGIN_USUARIOV2, this, 0);

            // The SessionManager singleton dispatches the task. The reply reaches onResponse
            // because this activity was passed as the listener.
            SessionManager.getInstance(activity).dispatch(rtask);

        } else {
            AppUtils2.createInfoDialog(getString(R.string.error_faltan_datos_titulo), getString(R.string.error_faltan_datos_subtitulo_login), activity);
        }
    }
}
