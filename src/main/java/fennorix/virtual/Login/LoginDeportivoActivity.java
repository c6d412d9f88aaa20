/*
 * Runs the sports-licence login screen. onCreate wires the number and date fields, restores a
 * remembered number from plain preferences, and attaches the submit, back and keyboard-hiding
 * listeners. Server replies come back to onResponse. A licence query stores the returned list on
 * the User singleton, or writes a preference when the list is empty, then posts
 * DelayedActionRunnable mode 9. A sports login reply is parsed and handed to ScanTask mode 12 one
 * second later.
 */
package fennorix.virtual.Login;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.RespuestaConsultaLicenciasDeportivas;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Utils.AppUtils;

import app.ui.ActionClickListener;
import app.scan.ScanTask;
import strings.StringDecryptor;
import compat.ViewCompat;
import text.DialogHelper;
import base.AppContext;
import callbacks.ResponseListener;
import app.network.ApiRequestTask;

import java.util.List;
import java.util.WeakHashMap;

public class LoginDeportivoActivity extends AppContext implements ResponseListener {

    /**
     * Set to this in onCreate and used as the Context for preference and dialog helpers.
     */
    public LoginDeportivoActivity activity;

    public EditText numberField, dateField;
    public ImageView  backButton;
    public boolean rememberMe;
    public RelativeLayout  loginLayout;
    public ImageView rememberIcon;
    public Dialog loadingDialog;

    public int day = 1;
    public int month = 0;
    public int year = 1980;
    public String selectedGender = StringDecryptor.decode(-2116587014271979163L);
    public String licenseNumber;

    public RespuestaLoginDeportivo loginResponse;
    public SharedPreferences prefs;

    static {
        StringDecryptor.decode(-2116588719373995675L);
        StringDecryptor.decode(-2116588818158243483L);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_deportivo);
        activity = this;


        if (getString(R.string.default_orientation).equals(StringDecryptor.decode(-2116587134531063451L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        AppUtils.logEvent(activity, StringDecryptor.decode(-2116587160300867227L));

        ImageView img2 = findViewById(R.id.toolbarImage);
        String toolbarTransition = StringDecryptor.decode(-2116587263380082331L);
        WeakHashMap viewMap = ViewCompat.viewMap;
        img2.setTransitionName(toolbarTransition);

        // Preferences here come from AppUtils.getPrefs, while LoginActivity uses
        // AppUtils.getEncryptedPrefs.
        prefs = AppUtils.getPrefs(activity);

        RelativeLayout loginHolder = findViewById(R.id.goLogin);
        numberField = findViewById(R.id.number);


        numberField.setOnFocusChangeListener(new LoginFocusListener(2, this));

        dateField = findViewById(R.id.date);


        DateSetListener dateSetListener = new DateSetListener(2, this);


        // The date field opens its picker through ActionClickListener mode 9, which receives the
        // date-set listener built just above.
        dateField.setOnClickListener(new ActionClickListener(this, 9, dateSetListener));


        LinearLayout rememberLayout = findViewById(R.id.chk_saveUser);
        rememberIcon = findViewById(R.id.chk_saveUser_img);

        loginLayout = findViewById(R.id.goLogin);

        backButton = findViewById(R.id.action_help_back);
        ProgressBar progressBar = findViewById(R.id.progress_home);

        // The same goLogin view submits through mode 0, and the back control uses mode 1 of the
        // same listener class.
        loginLayout.setOnClickListener(new LoginDeportivoSubmitListener(this, 0));
        backButton.setOnClickListener(new LoginDeportivoSubmitListener(this, 1));


        rememberMe = prefs.getBoolean(StringDecryptor.decode(-2116587379344199323L), false);
        if (rememberMe)
            rememberIcon.setImageResource(R.drawable.check_login);
        else
            rememberIcon.setImageResource(R.drawable.uncheck_login);

        // The stored number is filled in only when the remember flag is true; otherwise the field
        // keeps its layout text.
        if (rememberMe) {
            String userName = prefs.getString(StringDecryptor.decode(-2116587456653610651L), StringDecryptor.decode(-2116587512488185499L));

            numberField.setText(userName);
        }


        View canvas = findViewById(R.id.canvas);
        // A touch anywhere on the canvas goes to HideKeyboardTouchListener mode 1.
        canvas.setOnTouchListener(new HideKeyboardTouchListener(1, this));


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a loading dialog from staying attached to a destroyed activity.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public final void onResponse(ApiRequestTask taskEvent) {
        int APIcode;

        switch (taskEvent.endPoint) {

            case CONSULTAR_LICENCIAS_DEPORTIVAS: {
                Object result = taskEvent.parseResponse();



                // A null or other-typed result skips everything, including the delayed runnable.
                if (result != null) {

                    if (result instanceof RespuestaConsultaLicenciasDeportivas) {
                        RespuestaConsultaLicenciasDeportivas consulta = (RespuestaConsultaLicenciasDeportivas) result;
                        // A non-zero Result skips storing the list but still posts the runnable
                        // below.
                        if(consulta.Result==0)
                        {

                            StringDecryptor.decode(-2116587954869816987L);
                            StringDecryptor.decode(-2116588053654064795L);
                            APIcode=AppUtils.DEFAULT_CODE;

                            // A non-empty list replaces the User singleton's licence list. A null
                            // or empty list writes a preference through DialogHelper.putString
                            // instead.
                            if(consulta.ListaLicencias!=null&&consulta.ListaLicencias.size()>0)
                            {
                                StringDecryptor.decode(-2116588221157789339L);
                                StringDecryptor.decode(-2116588319942037147L);
                               List<RespuestaLicencia> listadeportivo = consulta.ListaLicencias;
                                User.getInstance().listalicenciasdeportivas = listadeportivo;
                            }
                            else
                            {
                                StringDecryptor.decode(-2116588418726284955L);
                                StringDecryptor.decode(-2116588517510532763L);
                                DialogHelper.putString(-2116588715079028379L, AppUtils.getPrefs(activity).edit(),                StringDecryptor.decode(-2116588629179682459L));
                            }

                        }

                        // Runs 200 ms later for every RespuestaConsultaLicenciasDeportivas reply,
                        // whatever its Result.
                        new Handler().postDelayed(new DelayedActionRunnable(9, this), 200);
                    }
                }
            }
            break;
            case LOGIN_USUARIO_DEPORTIVO: {
                Object result = taskEvent.parseResponse();
                // ScanTask mode 12 receives the parsed login reply, which may be null, and runs
                // one second later.
                new Handler().postDelayed(new ScanTask(this, 12, result), 1000);
            }
            break;
            default:
                break;
        }

    }

}
