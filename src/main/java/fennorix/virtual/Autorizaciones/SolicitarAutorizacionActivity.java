/*
 * Runs a step-by-step flow in which the insured picks a policy and a medical service, attaches
 * pictures and sends an authorization request. onCreate narrows the stored policies to those that
 * allow authorizations for the product type passed in the intent, preselects one when only one
 * fits, and loads or requests the service list before pushing the first fragment. Each step is a
 * fragment added to frame_container and tagged on the back stack; onBackPressed reads the top tag
 * to restore header views, log analytics and decide whether to pop or finish. onActivityResult
 * rotates, scales and caches incoming images into photoPaths, documentPaths or one fixed
 * front-image file. submitAuthorization encodes them all into a request, and onResponse turns the
 * reply into a stored prescription and a result fragment.
 */
package fennorix.virtual.Autorizaciones;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.login.RequestType;
import app.login.SessionManager;
import fennorix.virtual.AutorizacionFragment;
import fennorix.virtual.AutorizacionFragment2;
import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.PrestacionesFragment;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.EntradaDocumentoSolicitud;
import fennorix.virtual.Respuestas.NombreCompleto;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.RespuestaSolicitarAutorizacion;
import fennorix.virtual.Respuestas.RespuestaValidacionVolante2;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.SessionTimeoutActivity;
import fennorix.virtual.SolicitarFragment;
import fennorix.virtual.SpecialtyFragment;
import fennorix.virtual.TriajeFragment;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.CommonUtils;
import callbacks.ResponseListener;
import exif.ExifHelper;
import handlers.RequestCallback;
import listeners.IndexedClickListener;
import app.network.ApiRequestTask;
import app.scan.ScanTask;
import strings.StringDecryptor;
import text.DialogHelper;
import app.ui.ActionClickListener;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Registered as the listener of the submission ApiRequestTask in submitAuthorization, so that
 * request's reply arrives in onResponse on this instance.
 */
public class SolicitarAutorizacionActivity extends SessionTimeoutActivity implements ResponseListener {

    public String savedUserId;
    /**
     * Filled in onCreate from preferences, falling back to a StringDecryptor default when the key
     * is absent.
     */
    public String savedUserName;

    /**
     * Self reference set at the start of onCreate and used as the Context for preferences, dialogs
     * and requests; it is null until onCreate runs.
     */
    public SolicitarAutorizacionActivity activity;
    /**
     * Replaced in onCreate by AppUtils.getPolizasVisibilidad(), which may return null; each loop
     * over it in this class checks for null first.
     */
    public List<PolizaVisibilidad> polizas = new ArrayList<>();
    /**
     * The policy the request is sent for. onCreate leaves it set only when exactly one distinct
     * eligible policy exists, or when one policy matches the single insured name;
     * submitAuthorization, refreshPolizaInfo and the success branch of onResponse read its poliza
     * fields.
     */
    public PolizaVisibilidad selectedPoliza;
    /**
     * The chosen service. submitAuthorization and onResponse dereference its prestacion and
     * tipoprestacion, and onBackPressed clears it when two of the step tags are popped, after
     * which refreshPolizaInfo no longer hides the form container.
     */
    public PrestacionCompleta selectedPrestacion;
    public TriajeFragment stepFragment;
    public SpecialtyFragment secondFragment;
    public PrestacionesFragment thirdFragment;
    /**
     * Assigned by showOptionsFragment; onResume does nothing with pendingResume until this is
     * non-null.
     */
    public SolicitarAutorizacionFragment summaryFragment;
    /**
     * Assigned by showResultsFragment; onBackPressed reads its firstTime flag when one tag is on
     * top, and if it is null there the exception sends control to the default back behaviour.
     */
    public SolicitarAutorizacionFragment2 frequentFragment;
    public SolicitarFragment searchFragment;
    /**
     * Assigned by showRequestForm; refreshPolizaInfo fills its views, onActivityResult tells it
     * which section to show after each picture arrives, and submitAuthorization reads its notes
     * field.
     */
    public AutorizacionFragment formFragment;
    /**
     * Shown whenever formContainer is hidden and hidden whenever it is shown; several methods run
     * findViewById again before toggling it.
     */
    public TextView statusText;
    /**
     * Hidden in onCreate; while it is visible onResume returns at once, and onBackPressed hides it
     * again for one tag.
     */
    public ImageView backImage;
    /**
     * Shown in onCreate only when the service list has to be requested from the server.
     */
    public Dialog loadingDialog;
    /**
     * Shown by the request code 555 branch before scanning; every path of onResponse for the
     * submission endpoint dismisses it.
     */
    public Dialog progressDialog;
    /**
     * Distinct insured names among eligible policies, compared through NombreCompleto's equals via
     * contains. getMatchingPolizas filters by its first entry, and onCreate preselects a policy
     * only when it holds exactly one name.
     */
    public final ArrayList<NombreCompleto> nombresCompletos = new ArrayList<>();
    public int pageIndex = 0;
    public int selectedIndex = 0;
    /**
     * Reset to 0 when one tag is popped in onBackPressed.
     */
    public int polizaCount = 0;
    /**
     * Product type read from the intent; a policy counts as eligible only when its tipoproducto
     * equals this value and its autorizaciones flag is true.
     */
    public int tipoProducto = 0;
    /**
     * Starts at a StringDecryptor constant, may be replaced by the saved volante id in onResume or
     * restoreSavedUser, and is sent as a request parameter by submitAuthorization.
     */
    public String selectedValue = StringDecryptor.decrypt(-2116193483598515867L);
    public static final int DEFAULT_VALUE;
    public List<TipoPrestaciones> prestacionesList;
    public List entries;
    /**
     * Picks which of two values is added to the event maps logged after a submission reply and on
     * some back presses.
     */
    public boolean isCollective = false;

    /**
     * These counters and the loading flag are reset to zero and false right before the service
     * list request is dispatched in onCreate.
     */
    public int fetchAttempts = 0;
    public int requestCount = 0;
    public boolean isLoading = false;
    public boolean isProcessing = false;
    /**
     * Prescriber data; the success branch of onResponse builds PROV_PRESCRIPTOR from its three
     * name fields, so it has to be set before an accepted reply arrives.
     */
    public RespuestaValidacionVolante2 volanteValidation;
    /**
     * Built only on an accepted submission reply and, while the session is active, stored in
     * preferences as JSON.
     */
    public AutorizacionPrescripcion prescripcion = null;

    /**
     * Set by findViewById in showSearchFragment and refreshPolizaInfo; the other show methods and
     * onBackPressed use whatever reference was stored last.
     */
    public LinearLayout formContainer;

    /**
     * Filled with three fixed StringDecryptor strings in onCreate.
     */
    public ArrayList<String> documentNames;

    /**
     * Cache paths of scaled pictures from request codes 333 and 334; submitAuthorization sends
     * each as tipoDocumento 7. This class only appends to it.
     */
    public final ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Cache paths from request codes 222 and 223; submitAuthorization sends each as tipoDocumento
     * 1.
     */
    public final ArrayList<String> documentPaths = new ArrayList<>();

    /**
     * Only when this is true and summaryFragment exists does onResume read the saved volante id;
     * it goes back to false once the results step has been shown.
     */
    public boolean pendingResume = false;

    /**
     * State of the specialty and triage steps: the chosen specialty name and mode sent with the
     * request log, the selected rows (-1 for none), and the texts typed in the search steps.
     */
    public String especialidad;
    public boolean specialMode = false;
    public int specialtyPosition = -1;
    public int estadoPosition = -1;
    public String searchQuery;
    public String inputText;

    static {
        // DEFAULT_VALUE is fixed at 0 here; the class initializer also calls StringDecryptor once.
        DEFAULT_VALUE = 0;
        StringDecryptor.decrypt(-2116213012814810779L);
    }

    /**
     * Sets up the screen and the state for the first step. resetPreferences runs before onResume
     * can read the saved volante id, policy selection runs before the name list is built, and the
     * single-name preselection at the end can override the earlier selection.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493212);
        activity = this;
        // Locks the screen to sensor portrait only when a string resource equals a StringDecryptor
        // constant; otherwise orientation is left unchanged.
        if(getString(2131821353).equals(StringDecryptor.decrypt(-2116193487893483163L))){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        documentNames = new ArrayList<>();
        documentNames.add(StringDecryptor.decrypt(-2116193513663286939L));
        documentNames.add(StringDecryptor.decrypt(-2116193530843156123L));
        documentNames.add(StringDecryptor.decrypt(-2116193552317992603L));
        // Writes a default under the same preference key that onResume reads as the volante id, so
        // a value stored on an earlier visit is not picked up.
        resetPreferences();
        // Deletes two entries under the external cache directory. getExternalCacheDir() can return
        // null when external storage is unavailable; that and any other exception is only printed,
        // and File.delete reports failure by returning false rather than throwing.
        try{
            String rootPath = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116194213742956187L);
            File rootFile = new File(rootPath);
            if(rootFile.exists()){
                rootFile.delete();
            }
            rootPath = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116194351181909659L);
            rootFile = new File(rootPath);
            if(rootFile.exists()){
                rootFile.delete();
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
        ImageView headerImage = findViewById(2131297209);
        TextView titleText = findViewById(2131297804);
        // The header starts 500 px to the left and the title 500 px to the right, both
        // transparent; the animators below slide them to their layout positions and fade them in
        // over 500 ms, slowing near the end. ViewPropertyAnimator starts by itself, so no start()
        // call is needed.
        headerImage.setTranslationX(-500);
        titleText.setTranslationX(500);

        headerImage.setAlpha(0f);
        titleText.setAlpha(0f);

        headerImage.animate().alpha(1.0f).translationX(0f).setDuration(500).setInterpolator(new DecelerateInterpolator());
        titleText.animate().alpha(1.0f).translationX(0f).setDuration(500).setInterpolator(new DecelerateInterpolator());

        statusText = findViewById(2131297965);
        // Both views stay hidden until a later step shows them.
        statusText.setVisibility(View.GONE);

        backImage = findViewById(2131296776);
        backImage.setVisibility(View.GONE);
        // In a new instance selectedPoliza, selectedPrestacion and formFragment are all still null
        // here, so this call leaves the views unchanged.
        refreshPolizaInfo();
        AppUtils.touchUser();
        polizas = AppUtils.getPolizasVisibilidad();

        // Reads the product type from the first extra key and, when that key is missing, from the
        // second, falling back to 0; an intent carrying only the second key with 3 gives 3.
        tipoProducto = getIntent().getIntExtra(StringDecryptor.decrypt(-2116517697794789019L),getIntent().getIntExtra(StringDecryptor.decrypt(-2116135145057734299L),0));
        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116193590972698267L));
        if(polizas == null){
            StringDecryptor.decrypt(-2116193728411651739L);
        }else{
            StringDecryptor.decrypt(-2116193865850605211L);
            polizas.size();
        }

        int counter = 0;

        // Counts eligible policies, incrementing only when one differs in producto or POLIZA
        // number from the one selected last. Example: eligible A, A, B gives counts 1, 1, 2 and
        // leaves B selected; eligible A, B, A gives 3, because only the previous pick is compared.
        try{
            if(polizas != null){
                for(int i = 0; i< polizas.size(); i++){
                    if(polizas.get(i).autorizaciones && polizas.get(i).tipoproducto == tipoProducto){
                        if (selectedPoliza == null || !CommonUtils.sameProducto(polizas.get(i).producto,selectedPoliza.producto) ||
                                !polizas.get(i).poliza.POLIZA.contentEquals(selectedPoliza.poliza.POLIZA)) {
                            counter++;
                            selectedPoliza = polizas.get(i);
                        }
                    }
                }
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }

        // With more than one distinct eligible policy the user has to choose, so the selection is
        // dropped; with exactly one it stays, and with none it is still null.
        if(counter > 1){
            selectedPoliza = null;
        }

        // Collects each eligible insured's full name once, using NombreCompleto's equals for the
        // contains test; a policy whose poliza is null throws and ends the loop, caught below.
        try{
            if(polizas != null){
                for (int i = 0; i< polizas.size(); i++){
                    StringDecryptor.decrypt(-2116200699143573147L);
                    String nombre = polizas.get(i).poliza.NOMBRE;
                    int size = AppUtils.logLevel;
                    NombreCompleto nombreCompleto = new NombreCompleto(polizas.get(i).poliza.NOMBRE,polizas.get(i).poliza.APELLIDO1,polizas.get(i).poliza.APELLIDO2);
                    if (!nombresCompletos.contains(nombreCompleto) && polizas.get(i).autorizaciones && polizas.get(i).tipoproducto == tipoProducto){
                        nombresCompletos.add(nombreCompleto);
                    }
                }
                if(nombresCompletos != null){
                    StringDecryptor.decrypt(-2116200780747951771L);
                    nombresCompletos.size();
                    int size = AppUtils.logLevel;
                }
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }

        // Uses the service list already held by User when present; otherwise shows a loading
        // dialog and asks the server for it.
        if(User.getInstance().listaprestaciones != null){
            prestacionesList = AppUtils.loadListaPrestaciones(this);
        }else{

            loadingDialog = AppUtils.showProgressDialog(activity,getString(2131820687), false);
            fetchAttempts = 0;
            requestCount = 0;
            isLoading = false;

            SessionManager manager = SessionManager.getInstance(this.activity);
            SolicitarAutorizacionActivity requestActivity = this.activity;
            int size = AppUtils.logLevel;
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put(a2_2.g(size, params, StringDecryptor.decrypt(-2115738616497098395L), -2115738646561869467L), Boolean.TRUE);
            RequestType requestType = RequestType.OBTENER_AUTORIZACIONES_FRECUENTES;
            // The reply goes to a RequestCallback built with code 19 rather than to this activity,
            // and onResponse has no case for this request type.
            RequestCallback callback = new RequestCallback(this, 19, manager);
            manager.dispatch(new ApiRequestTask(requestActivity, params, requestType, callback));
        }
        // The home fragment becomes the first back-stack entry, so onBackPressed finds a tag to
        // read while it is on the stack.
        showHomeFragment();
        findViewById(2131296740).setOnClickListener(new IndexedClickListener(4,this));
        savedUserName = AppUtils.getPrefs(activity)
                .getString(StringDecryptor.decrypt(-2116194080598970011L), StringDecryptor.decrypt(-2116194106368773787L));
        // When all eligible policies belong to one insured and exactly one distinct policy matches
        // that name, it is chosen without asking and shown. getMatchingPolizas is evaluated twice,
        // once to count and once to pick.
        try{
            if(nombresCompletos != null){
                if(nombresCompletos.size() == 1){
                    if(getMatchingPolizas().size() == 1){
                        selectedPoliza = getMatchingPolizas().get(0);
                        refreshPolizaInfo();
                    }
                }
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }


    }


    /**
     * Moves to the results step after the screen returns to the foreground, only when
     * pendingResume was set and summaryFragment exists. The saved volante id can replace
     * selectedValue, and the results fragment is pushed only when the saved resume flag is false.
     */
    @Override
    public final void onResume() {
        super.onResume();
        StringDecryptor.decrypt(-2116209048559996571L);
        int size = AppUtils.logLevel;
        // While backImage is visible the method stops here, so none of the preference reads or
        // writes below happen.
        if(backImage.isShown()){
            return;
        }
        if(summaryFragment != null){
            if(pendingResume){
                SharedPreferences prefs = AppUtils.getPrefs(activity);

                String volanteID = prefs.getString(StringDecryptor.decrypt(-2116194209447988891L), StringDecryptor.decrypt(-2116209284783197851L));
                boolean resume = prefs.getBoolean(StringDecryptor.decrypt(-2116209289078165147L), false);
                if(!resume){
                    if(AppUtils.isNotEmpty(volanteID) || volanteID.contentEquals(StringDecryptor.decrypt(-2116209340617772699L))){
                        selectedValue = volanteID;
                    }
                    showResultsFragment();
                    pendingResume = false;
                }
                // Runs whether or not the results step was shown, so the next resume starts from
                // false under this key.
                DialogHelper.putBooleanAndApply(-2116209349207707291L, prefs.edit(), false);

            }
        }
    }

    /**
     * Handles replies of requests dispatched with this activity as listener; only the
     * authorization submission endpoint is acted on, and any other falls to default and is
     * ignored.
     */
    @Override
    public final void onResponse(ApiRequestTask task) {
        switch (task.endPoint){
            case SOLICITAR_AUTORIZACION_DOCUMENTOV2:
            {

                // parseResponse may give null or another type; those cases take the generic error
                // branch at the end.
                Object object = task.parseResponse();
                try{
                    if(object != null && object instanceof RespuestaSolicitarAutorizacion){
                        RespuestaSolicitarAutorizacion auth = (RespuestaSolicitarAutorizacion) object;
                        // Result codes 0 and 1 both count as accepted; anything else is a refusal.
                        // Example: Result 2 with Message "X" shows "X", unless its lower-case form
                        // contains a fixed StringDecryptor substring, in which case the default
                        // text is shown.
                        if (auth.Result != 0 && auth.Result != 1){
                            String details = StringDecryptor.decrypt(-2116203787225058971L);
                            if(auth.Message != null && !auth.Message.toLowerCase().contains(StringDecryptor.decrypt(-2116203984793554587L))){
                                details = auth.Message;
                            }
                            CommonUtils.showAlert(getString(2131821400),details, activity);
                            progressDialog.dismiss();
                            // Two replace calls normalise the service name before it is logged;
                            // other branches repeat the same pair of replacements.
                            String prestacionName = selectedPrestacion.prestacion.DES_NOMBRE_W.replace(
                                    StringDecryptor.decrypt(-2116204010563358363L),
                                    StringDecryptor.decrypt(-2116204109347606171L)).replace(
                                    StringDecryptor.decrypt(-2116204113642573467L),
                                    StringDecryptor.decrypt(-2116204148002311835L));
                            StringDecryptor.decrypt(-2116204152297279131L);
                            int size = AppUtils.logLevel;
                            HashMap<String,String> values = new HashMap<>();
                            values.put(StringDecryptor.decrypt(-2116204289736232603L),prestacionName);
                            values.put(StringDecryptor.decrypt(-2116204336980872859L),details);
                            if(isCollective){
                                values.put(StringDecryptor.decrypt(-2116204362750676635L),StringDecryptor.decrypt(-2116204392815447707L));
                            }else{
                                values.put(StringDecryptor.decrypt(-2116204401405382299L),StringDecryptor.decrypt(-2116204431470153371L));
                            }
                            AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116204440060087963L), values);
                        }else{
                            // On acceptance the dialog closes, a success event is logged, and a
                            // prescription record is built from selectedPoliza,
                            // selectedPrestacion, volanteValidation and the current time.
                            progressDialog.dismiss();
                            String prestacionName = selectedPrestacion.prestacion.DES_NOMBRE_W.replace(
                                    StringDecryptor.decrypt(-2116201691281018523L),
                                    StringDecryptor.decrypt(-2116201790065266331L)).replace(
                                    StringDecryptor.decrypt(-2116201794360233627L),
                                    StringDecryptor.decrypt(-2116201828719971995L));
                            HashMap<String,String> values = new HashMap<>();
                            values.put(StringDecryptor.decrypt(-2116201833014939291L),prestacionName);
                            if(isCollective){
                                values.put(StringDecryptor.decrypt(-2116201880259579547L),StringDecryptor.decrypt(-2116201910324350619L));
                            }else{
                                values.put(StringDecryptor.decrypt(-2116201918914285211L),StringDecryptor.decrypt(-2116201948979056283L));
                            }
                            AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116201957568990875L), values);
                            prescripcion = new AutorizacionPrescripcion();
                            // The insured's full name joins NOMBRE, APELLIDO1 and APELLIDO2 in
                            // that order with StringDecryptor separators.
                            prescripcion.ASEGURADO = selectedPoliza.poliza.NOMBRE+StringDecryptor.decrypt(-2116202086418009755L)+ selectedPoliza.poliza.APELLIDO1 +StringDecryptor.decrypt(-2116202095007944347L)+ selectedPoliza.poliza.APELLIDO2;
                            prescripcion.PRESTACION = prestacionName;
                            prescripcion.ESTADO_AUTORIZACION = StringDecryptor.decrypt(-2116202103597878939L);
                            prescripcion.NUMERO_AUTORIZACION = auth.NUM_AUTORIZACION;
                            prescripcion.PROV_PRESCRIPTOR = volanteValidation.NOMBRE +StringDecryptor.decrypt(-2116202296871407259L)+ volanteValidation.APELLIDO1 +StringDecryptor.decrypt(-2116202305461341851L)+ volanteValidation.APELLIDO2;

                            // The request date is the device's current time formatted with a fixed
                            // pattern; SimpleDateFormat uses the default locale and time zone.
                            Date nowDate = Calendar.getInstance().getTime();
                            SimpleDateFormat nowDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(-2116202314051276443L));
                            String nowDateString = nowDateFormat.format(nowDate);
                            prescripcion.FEC_SOLICITUD = nowDateString;
                            prescripcion.NUM_SESIONES = selectedPrestacion.prestacion.NUM_SESIONES;
                            statusText = findViewById(2131297965);
                            // Logs one of two events: the first when an authorization number came
                            // back and does not contain a fixed substring, the second when it is
                            // empty, null or contains it.
                            if(AppUtils.isNotEmpty(prescripcion.NUMERO_AUTORIZACION) && !prescripcion.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116202352705982107L))){
                                HashMap<String,String> values2 = new HashMap<>();
                                values2.put(StringDecryptor.decrypt(-2116202421425458843L),selectedPrestacion.prestacion.DES_NOMBRE_W);
                                if(isCollective){
                                    values2.put(StringDecryptor.decrypt(-2116202468670099099L),StringDecryptor.decrypt(-2116202498734870171L));
                                }else{
                                    values2.put(StringDecryptor.decrypt(-2116202507324804763L),StringDecryptor.decrypt(-2116202537389575835L));
                                }
                                AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116202545979510427L), values2);
                            }else{
                                HashMap<String,String> values2 = new HashMap<>();
                                values2.put(StringDecryptor.decrypt(-2116202782202711707L),selectedPrestacion.prestacion.DES_NOMBRE_W);
                                if(isCollective){
                                    values2.put(StringDecryptor.decrypt(-2116202829447351963L),StringDecryptor.decrypt(-2116202859512123035L));
                                }else{
                                    values2.put(StringDecryptor.decrypt(-2116202868102057627L),StringDecryptor.decrypt(-2116202898166828699L));
                                }
                                AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116202906756763291L), values2);
                            }

                            // The result fragment receives auth.Result in its arguments, so it can
                            // tell code 0 from code 1; it is added over the current step and
                            // pushed on the back stack. commitAllowingStateLoss lets the commit
                            // happen after onSaveInstanceState, at the cost of the transaction not
                            // being restored if that state is later used.
                            if(!isFinishing()){
                                int result = auth.Result;
                                Bundle bundle = new Bundle();
                                bundle.putInt(StringDecryptor.decrypt(-2115590457305255579L),result);
                                AutorizacionFragment2 fragment = new AutorizacionFragment2();
                                fragment.setArguments(bundle);
                                FragmentManager fmm = getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction trans = fmm.beginTransaction();
                                trans.add(R.id.frame_container, fragment, StringDecryptor.decrypt(-2116203138684997275L));
                                trans.addToBackStack(StringDecryptor.decrypt(-2116203258944081563L));
                                trans.commitAllowingStateLoss();
                            }
                            // One boolean flag is always set true, but the prescription JSON is
                            // stored only while CommonUtils.isSessionActive reports an active
                            // session, with two status fields set just before serialising. All
                            // writes go out together in the single apply below.
                            SharedPreferences.Editor piu = AppUtils.getPrefs(this.activity).edit();
                            piu.putBoolean(StringDecryptor.decrypt(-2116203379203165851L),true);
                            if(CommonUtils.isSessionActive(activity)){
                                prescripcion.COD_ESTADO_AUTORIZACION = StringDecryptor.decrypt(-2116203469397479067L);
                                prescripcion.ESTADO_APP = StringDecryptor.decrypt(-2116203477987413659L);
                                piu.putString(StringDecryptor.decrypt(-2116203572476694171L),new com.google.gson.Gson()
                                        .toJson(prescripcion));
                            }
                            piu.apply();
                            StringDecryptor.decrypt(-2116203645491138203L);
                            new com.google.gson.Gson().toJson(auth);
                        }
                    }else {
                        // Reached when the reply could not be parsed into
                        // RespuestaSolicitarAutorizacion; shows a fixed error text and logs it
                        // with the service name.
                        String details = StringDecryptor.decrypt(-2116204577499041435L);
                        CommonUtils.showAlert(getString(2131821400),details, activity);
                        progressDialog.dismiss();
                        String prestacionName = selectedPrestacion.prestacion.DES_NOMBRE_W.replace(
                                StringDecryptor.decrypt(-2116204775067537051L),
                                StringDecryptor.decrypt(-2116204873851784859L)).replace(
                                StringDecryptor.decrypt(-2116204878146752155L),
                                StringDecryptor.decrypt(-2116204912506490523L));
                        StringDecryptor.decrypt(-2116204916801457819L);
                        int size = AppUtils.logLevel;
                        HashMap<String,String> values = new HashMap<>();
                        values.put(StringDecryptor.decrypt(-2116205054240411291L),prestacionName);
                        values.put(StringDecryptor.decrypt(-2116205101485051547L),details);
                        if(isCollective){
                            values.put(StringDecryptor.decrypt(-2116205127254855323L),StringDecryptor.decrypt(-2116205157319626395L));
                        }else{
                            values.put(StringDecryptor.decrypt(-2116205165909560987L),StringDecryptor.decrypt(-2116205195974332059L));
                        }
                        AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116205204564266651L), values);
                    }
                }catch (Exception ignored){
                    // Any exception above is printed and the rest of that branch is skipped, so
                    // dialogs, events or preference writes after the failing line do not happen.
                    ignored.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles five request codes with independent if blocks, each comparing requestCode to a
     * different constant, and ignores any result other than RESULT_OK. Codes 333 and 222 carry a
     * content Uri, 334 and 223 read a fixed file in the external cache, and 555 carries a Uri and
     * feeds the scanner. Each image is rotated from its EXIF orientation on API 24 and above,
     * scaled by CommonUtils.scaleBitmap and saved in the cache.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // items is photoPaths itself, not a copy, and items2 below is documentPaths in the same
        // way, so adding to them fills the activity's lists.
        ArrayList<String> items = photoPaths;
        if (requestCode == 333 && resultCode == RESULT_OK) {
            if (data != null) {

                try {
                    // The single column queried from this Uri gives the picked file's path; only
                    // its name is used, to name the scaled copy in the cache.
                    Uri chosenImageUri = data.getData();
                    String[] filePathColumn = {StringDecryptor.decrypt(-2116194531570536091L)};
                    Cursor cursor = getContentResolver().query(chosenImageUri, filePathColumn, null, null, null);
                    String mediaPath;
                    try {
                        // A null cursor makes the close in finally throw, and an empty cursor
                        // makes getString throw after moveToFirst returns false; both land in the
                        // outer catch, which shows the error alert.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        mediaPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }

                    File file = new File(mediaPath);
                    String destinationDirectory = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116194557340339867L);
                    Bitmap bitmap = AppUtils.decodeUri(activity,chosenImageUri);

                    // EXIF orientation is read from a second stream only on API 24 and above; on
                    // older versions the decoded bitmap is kept as is. Only orientations 90, 180
                    // and 270 rotate; mirrored or unknown values leave the bitmap unchanged.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(chosenImageUri);
                            if(in != null){
                                // Rotate the picture according to its EXIF orientation
                                int orientation = ExifHelper.fromStream(in).getAttributeInt(StringDecryptor.decrypt(-2116194604584980123L), ExifInterface.ORIENTATION_NORMAL);
                                switch (orientation) {

                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,90);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,180);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,270);
                                        break;

                                    case ExifInterface.ORIENTATION_NORMAL:
                                    default:
                                        break;
                                }
                            }else{
                                // Here a null stream or any EXIF error drops the bitmap to null,
                                // unlike the 334 and 223 branches, which keep the unrotated image
                                // when EXIF reading fails.
                                bitmap = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            bitmap = null;
                            if(in != null){
                                try {
                                    in.close();
                                } catch (Exception ce) {
                                    ce.printStackTrace();
                                }
                            }
                            in = null;
                        }
                        // On success the stream is closed here; on failure the catch above closes
                        // it and sets it to null so it is not closed twice.
                        if(in != null){
                            try {
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    StringDecryptor.decrypt(-2116194656124587675L);
                    file.getName();
                    int size = AppUtils.logLevel;
                    // The copy is saved as destinationDirectory plus the original file name;
                    // saveBitmap returns the name actually stored, and the path is kept only when
                    // base64 encoding succeeds, otherwise an alert is shown.
                    bitmap = CommonUtils.scaleBitmap(bitmap);
                    String finalImagePath = destinationDirectory + file.getName();
                    String uploadName = AppUtils.saveBitmap(bitmap,finalImagePath);
                    String base64 = AppUtils.encodeBase64(bitmap);
                    if(base64 != null){
                        items.add(destinationDirectory+uploadName);
                    }else{
                        CommonUtils.showAlert(StringDecryptor.decrypt(-2116194729139031707L),getString(2131821271), activity);
                    }
                    // Returns the form to its picture section once the picture is handled; the 222
                    // and 223 branches call showSecondSection instead.
                    if(formFragment != null){
                        formFragment.showFirstSection();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showAlert(StringDecryptor.decrypt(-2116194733433999003L), getString(2131821271), activity);

                }

            }
        }

        ArrayList<String> items2 = documentPaths;
        // Same pipeline as request code 333, but the path goes to documentPaths and the form shows
        // its second section.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            if (data != null) {

                try {
                    Uri chosenImageUri = data.getData();
                    String[] filePathColumn = {StringDecryptor.decrypt(-2116194737728966299L)};
                    Cursor cursor = getContentResolver().query(chosenImageUri, filePathColumn, null, null, null);
                    String mediaPath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        mediaPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }

                    File file = new File(mediaPath);
                    String destinationDirectory = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116194763498770075L);
                    Bitmap bitmap = AppUtils.decodeUri(activity,chosenImageUri);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(chosenImageUri);
                            if(in != null){
                                int orientation = ExifHelper.fromStream(in).getAttributeInt(StringDecryptor.decrypt(-2116194810743410331L), ExifInterface.ORIENTATION_NORMAL);
                                switch (orientation) {

                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,90);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,180);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,270);
                                        break;

                                    case ExifInterface.ORIENTATION_NORMAL:
                                    default:
                                        break;
                                }
                            }else{
                                bitmap = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            bitmap = null;
                            if(in != null){
                                try {
                                    in.close();
                                } catch (Exception ce) {
                                    ce.printStackTrace();
                                }
                            }
                            in = null;
                        }
                        if(in != null){
                            try {
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    StringDecryptor.decrypt(-2116194862283017883L);
                    file.getName();
                    int size = AppUtils.logLevel;
                    bitmap = CommonUtils.scaleBitmap(bitmap);
                    String finalImagePath = destinationDirectory + file.getName();
                    String uploadName = AppUtils.saveBitmap(bitmap,finalImagePath);
                    String base64 = AppUtils.encodeBase64(bitmap);
                    if(base64 != null){
                        items2.add(destinationDirectory+uploadName);
                    }else{
                        CommonUtils.showAlert(StringDecryptor.decrypt(-2116194935297461915L),getString(2131821271), activity);
                    }
                    if(formFragment != null){
                        formFragment.showSecondSection();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showAlert(StringDecryptor.decrypt(-2116194939592429211L), getString(2131821271), activity);

                }

            }
        }
        // The image is a fixed file in the external cache rather than a returned Uri, so data is
        // not read; it is decoded at full size in ARGB_8888, and its EXIF is read through a
        // FileProvider Uri whose authority starts with the package name.
        if(requestCode == 334 && resultCode == RESULT_OK){
            try{
                String destinationDirectory = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116194943887396507L);
                File externalFile = new File(destinationDirectory);
                String destinationDirectory2 = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116195042671644315L);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(destinationDirectory,options);
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, which the outer catch turns into the error alert.
                Uri mPhotoURI = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + StringDecryptor.decrypt(-2116195089916284571L),
                        externalFile);
                try{
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        InputStream in = getContentResolver().openInputStream(mPhotoURI);
                        if(in != null){
                            int orientation;
                            // If reading EXIF fails, the stream is closed and the exception
                            // rethrown to the catch below, which leaves bitmap as decoded and
                            // unrotated.
                            try {
                                orientation = ExifHelper.fromStream(in).getAttributeInt(StringDecryptor.decrypt(-2116195132865957531L), ExifInterface.ORIENTATION_NORMAL);
                            } catch (Exception ex) {
                                in.close();
                                throw ex;
                            }
                            Bitmap rotated;
                            switch (orientation) {

                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotated = CommonUtils.rotateBitmap(bitmap,90);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotated = CommonUtils.rotateBitmap(bitmap,180);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotated = CommonUtils.rotateBitmap(bitmap,270);
                                    break;

                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    rotated = bitmap;
                                    break;
                            }
                            in.close();
                            bitmap = rotated;
                        }else{
                            bitmap = null;
                        }

                    }

                }catch (Exception ignored){
                    ignored.printStackTrace();
                }
                StringDecryptor.decrypt(-2116195184405565083L);
                externalFile.getName();
                int size = AppUtils.logLevel;
                // Saved under destinationDirectory2 with the source file's name and listed in
                // photoPaths when encoding succeeds.
                bitmap = CommonUtils.scaleBitmap(bitmap);
                String finalImagePath = destinationDirectory2 + externalFile.getName();
                String fileName = AppUtils.saveBitmap(bitmap,finalImagePath);
                String base64 = AppUtils.encodeBase64(bitmap);
                if(base64 != null){
                    items.add(destinationDirectory2+fileName);
                }else{
                    CommonUtils.showAlert(StringDecryptor.decrypt(-2116195257420009115L),getString(2131821271), activity);
                }
                if(formFragment != null){
                    formFragment.showFirstSection();
                }

            }catch (Exception e){
                e.printStackTrace();
                CommonUtils.showAlert(StringDecryptor.decrypt(-2116195261714976411L), getString(2131821271), activity);
            }
        }

        // Same steps as request code 334, adding to documentPaths and showing the form's second
        // section.
        if(requestCode == 223 && resultCode == RESULT_OK){
            try{
                String destinationDirectory = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116195266009943707L);
                File externalFile = new File(destinationDirectory);
                String destinationDirectory2 = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116195364794191515L);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(destinationDirectory,options);
                Uri mPhotoURI = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + StringDecryptor.decrypt(-2116195412038831771L),
                        externalFile);
                try{
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        InputStream in = getContentResolver().openInputStream(mPhotoURI);
                        if(in != null){
                            int orientation;
                            try {
                                orientation = ExifHelper.fromStream(in).getAttributeInt(StringDecryptor.decrypt(-2116195454988504731L), ExifInterface.ORIENTATION_NORMAL);
                            } catch (Exception ex) {
                                in.close();
                                throw ex;
                            }
                            Bitmap rotated;
                            switch (orientation) {

                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotated = CommonUtils.rotateBitmap(bitmap,90);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotated = CommonUtils.rotateBitmap(bitmap,180);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotated = CommonUtils.rotateBitmap(bitmap,270);
                                    break;

                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    rotated = bitmap;
                                    break;
                            }
                            in.close();
                            bitmap = rotated;
                        }else{
                            bitmap = null;
                        }

                    }

                }catch (Exception ignored){
                    ignored.printStackTrace();
                }
                StringDecryptor.decrypt(-2116195506528112283L);
                externalFile.getName();
                int size = AppUtils.logLevel;
                bitmap = CommonUtils.scaleBitmap(bitmap);
                String finalImagePath = destinationDirectory2 + externalFile.getName();
                String fileName = AppUtils.saveBitmap(bitmap,finalImagePath);
                String base642 = AppUtils.encodeBase64(bitmap);
                if(base642 != null){
                    items2.add(destinationDirectory2+fileName);
                }else{
                    CommonUtils.showAlert(StringDecryptor.decrypt(-2116195579542556315L),getString(2131821271), activity);
                }
                if(formFragment != null){
                    formFragment.showSecondSection();
                }

            }catch (Exception e){
                e.printStackTrace();
                CommonUtils.showAlert(StringDecryptor.decrypt(-2116195583837523611L), getString(2131821271), activity);
            }
        }


        // Unlike the other branches, the result is not kept in a list: it is written to the fixed
        // front-image file by saveBitmapToCache, which submitAuthorization later reads as
        // docFrente.
        if (requestCode == 555 && resultCode == RESULT_OK) {
            if (data != null) {

                try {
                    Uri chosenImageUri = data.getData();
                    String[] filePathColumn = {StringDecryptor.decrypt(-2116195588132490907L)};
                    Cursor cursor = getContentResolver().query(chosenImageUri, filePathColumn, null, null, null);
                    String mediaPath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        mediaPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }

                    File file = new File(mediaPath);
                    String destinationDirectory = getExternalCacheDir().getAbsolutePath();
                    StringDecryptor.decrypt(-2116195613902294683L);
                    Bitmap bitmap = AppUtils.decodeUri(activity,chosenImageUri);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(chosenImageUri);
                            if(in != null){
                                int orientation = ExifHelper.fromStream(in).getAttributeInt(StringDecryptor.decrypt(-2116195661146934939L), ExifInterface.ORIENTATION_NORMAL);
                                switch (orientation) {

                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,90);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,180);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        bitmap = CommonUtils.rotateBitmap(bitmap,270);
                                        break;

                                    case ExifInterface.ORIENTATION_NORMAL:
                                    default:
                                        break;
                                }
                            }else{
                                bitmap = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            bitmap = null;
                            if(in != null){
                                try {
                                    in.close();
                                } catch (Exception ce) {
                                    ce.printStackTrace();
                                }
                            }
                            in = null;
                        }
                        if(in != null){
                            try {
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    StringDecryptor.decrypt(-2116195712686542491L);
                    file.getName();
                    int size = AppUtils.logLevel;
                    bitmap = CommonUtils.scaleBitmap(bitmap);
                    saveBitmapToCache(bitmap);
                    // The progress dialog is shown before the ScanTask is posted, and onResponse
                    // dismisses it. The task runs after 1000 ms on a Handler bound to the current
                    // thread's looper, which is the main thread inside onActivityResult.
                    progressDialog = AppUtils.showProgressDialog(activity, getString(2131821274), false);
                    new Handler().postDelayed(new ScanTask(this,9,bitmap),1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showAlert(StringDecryptor.decrypt(-2116195785700986523L), getString(2131821271), activity);
                }

            }
        }



    }



    /**
     * Decides what a back press does from the tag of the top back-stack entry. The tag checks are
     * separate ifs, so one tag can match several blocks, each restoring header views, clearing
     * selection state or logging an event; the last check finishes the activity for two tags and
     * pops the stack for all others. An empty back stack makes getBackStackEntryAt(-1) throw, and
     * the catch falls back to the default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        try{
            AppUtils.hideKeyboard(activity);
            FragmentManager fm2 = getSupportFragmentManager();
            String tag = fm2.getBackStackEntryAt(fm2.getBackStackEntryCount() - 1).getName();
            StringDecryptor.decrypt(-2116205342003220123L);
            // For this tag the logo view gets a fixed drawable back and backImage is hidden.
            if(tag.contentEquals(StringDecryptor.decrypt(-2116205389247860379L))){
                ImageView logoImage = findViewById(2131296740);
                logoImage.setImageResource(2131230818);
                backImage.setVisibility(View.GONE);
            }
            if(tag.contentEquals(StringDecryptor.decrypt(-2116205548161650331L)) ||
                    tag.contentEquals(StringDecryptor.decrypt(-2116205651240865435L))){
                // For one of the two tags, logs an event when the service's session count starts
                // with a given character. A null selectedPrestacion throws here and jumps to the
                // catch, which still pops the stack.
                if(tag.contentEquals(StringDecryptor.decrypt(-2116205784384851611L))){

                    StringDecryptor.decrypt(-2116205917528837787L);
                    if(AppUtils.isNotEmpty(selectedPrestacion.prestacion.NUM_SESIONES) && selectedPrestacion.prestacion.NUM_SESIONES.substring(0,1).contentEquals(StringDecryptor.decrypt(-2116206063557725851L))){
                        HashMap<String,String> values = new HashMap<>();
                        values.put(StringDecryptor.decrypt(-2116206072147660443L),selectedPrestacion.prestacion.DES_NOMBRE_W);
                        if(isCollective){
                            values.put(StringDecryptor.decrypt(-2116206119392300699L),StringDecryptor.decrypt(-2116206149457071771L));
                        }else{
                            values.put(StringDecryptor.decrypt(-2116206158047006363L),StringDecryptor.decrypt(-2116206188111777435L));
                        }
                        AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116206196701712027L), values);
                    }else{
                        StringDecryptor.decrypt(-2116206398565174939L);
                    }
                }
                // Logs an event unless the service's COD_CONCEPTO equals a fixed value; nothing is
                // logged when no service is selected.
                if(tag.contentEquals(StringDecryptor.decrypt(-2116206553183997595L)) && selectedPrestacion != null){
                    formFragment.prestacionText.getText().toString();
                    if(!selectedPrestacion.prestacion.COD_CONCEPTO.contentEquals(StringDecryptor.decrypt(-2116206656263212699L))){
                        StringDecryptor.decrypt(-2116206677738049179L);
                        HashMap<String,String> values = new HashMap<>();
                        values.put(StringDecryptor.decrypt(-2116206845241773723L),selectedPrestacion.prestacion.DES_NOMBRE_W);
                        if(isCollective){
                            values.put(StringDecryptor.decrypt(-2116206892486413979L),StringDecryptor.decrypt(-2116206922551185051L));
                        }else{
                            values.put(StringDecryptor.decrypt(-2116206931141119643L),StringDecryptor.decrypt(-2116206961205890715L));
                        }
                        AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116206969795825307L), values);
                    }
                }

                formContainer.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);

            }
            // Returns to the form view; the service name falls back to a fixed text when reading
            // it fails, for example when selectedPrestacion is null.
            if(tag.contentEquals(StringDecryptor.decrypt(-2116207167364320923L))){
                formContainer.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                StringDecryptor.decrypt(-2116207253263666843L);
                String prestacionName;
                try{
                    prestacionName = selectedPrestacion.prestacion.DES_NOMBRE_W.replace(
                            StringDecryptor.decrypt(-2116207257558634139L),
                            StringDecryptor.decrypt(-2116207356342881947L)).replace(
                            StringDecryptor.decrypt(-2116207360637849243L),
                            StringDecryptor.decrypt(-2116207394997587611L));
                    StringDecryptor.decrypt(-2116207399292554907L);
                }catch (Exception ignored){
                    ignored.printStackTrace();
                    prestacionName =  StringDecryptor.decrypt(-2116207510961704603L);
                }
                HashMap<String,String> values = new HashMap<>();
                if(AppUtils.isNotEmpty(prestacionName)){
                    values.put(StringDecryptor.decrypt(-2116207515256671899L),prestacionName);
                }else{
                    values.put(StringDecryptor.decrypt(-2116207562501312155L),StringDecryptor.decrypt(-2116207609745952411L));
                }
                AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116207614040919707L));
            }
            // Shows the status text instead of the form and logs which of two values applies
            // according to frequentFragment.firstTime.
            if(tag.contentEquals(StringDecryptor.decrypt(-2116207781544644251L))){
                formContainer.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getString(2131820952));
                HashMap<String,String> values = new HashMap<>();
                if(frequentFragment.firstTime){
                    values.put(StringDecryptor.decrypt(-2116207876033924763L),StringDecryptor.decrypt(-2116207979113139867L));
                }else{
                    values.put(StringDecryptor.decrypt(-2116207987703074459L),StringDecryptor.decrypt(-2116208090782289563L));
                }
                AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2116208099372224155L), values);
            }
            // Leaving either of these steps clears the chosen service.
            if(tag.contentEquals(StringDecryptor.decrypt(-2116208322710523547L)) ||
                    tag.contentEquals(StringDecryptor.decrypt(-2116208451559542427L))){
                formContainer.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                selectedPrestacion = null;
            }
            if(tag.contentEquals(StringDecryptor.decrypt(-2116208610473332379L))){
                polizaCount = 0;
            }
            // On these two tags the whole activity finishes instead of popping one entry.
            if(tag.contentEquals(StringDecryptor.decrypt(-2116208786566991515L)) ||
                    tag.contentEquals(StringDecryptor.decrypt(-2116208928300912283L))){
                this.finish();
            }else{
                super.onBackPressed();
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
            super.onBackPressed();
        }

    }


    /**
     * Each show method adds its fragment over the previous one rather than replacing it, slides it
     * in from the right and the old one out to the left with no pop animation, and pushes a
     * back-stack entry whose tag onBackPressed matches. This one finds formContainer and
     * statusText again so they are set even if no earlier step stored them, then pushes
     * SolicitarFragment with an int argument of 1.
     */
    public final void showSearchFragment(){
        try{
            if(!isFinishing()){
                formContainer = findViewById(2131296328);
                statusText = findViewById(2131297965);
                formContainer.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                searchFragment = new SolicitarFragment();
                Bundle args = new Bundle();
                args.putInt(StringDecryptor.decrypt(-2116674180633251483L), 1);
                searchFragment.setArguments(args);
                FragmentManager fmm = this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction trans = fmm.beginTransaction();
                trans.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,0,0);
                trans.add(R.id.frame_container, searchFragment, StringDecryptor.decrypt(-2116198719163649691L));
                trans.addToBackStack(StringDecryptor.decrypt(-2116198848012668571L));
                trans.commitAllowingStateLoss();
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Uses formContainer as last stored; if it is still null the exception is caught and
     * SpecialtyFragment is not pushed.
     */
    public final void showSecondFragment(){
        try{
            if(!isFinishing()){
                formContainer.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                secondFragment = new SpecialtyFragment();
                FragmentManager fmm = this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction trans = fmm.beginTransaction();
                trans.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,0,0);
                trans.add(R.id.frame_container, secondFragment, StringDecryptor.decrypt(-2116199337638940315L));
                trans.addToBackStack(StringDecryptor.decrypt(-2116199487962795675L));
                trans.commitAllowingStateLoss();
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Pushes PolizasAutorizablesFragment as the first step. Unlike the search and specialty steps
     * it has no try block, so an exception reaches the caller.
     */
    public final void showHomeFragment(){
        if(!isFinishing()){
            PolizasAutorizablesFragment homeFragment = new PolizasAutorizablesFragment();
            FragmentManager fmm = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction trans = a2_2.d(fmm, fmm);
            trans.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,0,0);
            trans.add(R.id.frame_container, homeFragment, StringDecryptor.decrypt(-2116198229537377947L));
            trans.addToBackStack(StringDecryptor.decrypt(-2116198371271298715L));
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Hides the form, shows a status message and stores the new SolicitarAutorizacionFragment2 in
     * frequentFragment, which onBackPressed reads later. onResume and restoreSavedUser call it
     * after selectedValue may have changed.
     */
    public final void showResultsFragment(){
        if(!isFinishing()){
            formContainer.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(getString(2131821187));
            frequentFragment = new SolicitarAutorizacionFragment2();
            FragmentManager fmm = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction trans = a2_2.d(fmm, fmm);
            trans.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,0,0);
            trans.add(R.id.frame_container, frequentFragment, StringDecryptor.decrypt(-2116199148660379291L));
            trans.addToBackStack(StringDecryptor.decrypt(-2116199243149659803L));
            trans.commitAllowingStateLoss();
        }
    }


    /**
     * Hides the form container and sets the status text without changing its visibility, then
     * stores the AutorizacionFragment in formFragment so refreshPolizaInfo, onActivityResult and
     * submitAuthorization can reach its views.
     */
    public final void showRequestForm(){
        if(!isFinishing()){
            formContainer.setVisibility(View.GONE);
            statusText.setText(getString(2131821435));
            formFragment = new AutorizacionFragment();
            FragmentManager fmm = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction trans = a2_2.d(fmm, fmm);
            trans.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,0,0);
            trans.add(R.id.frame_container, formFragment, StringDecryptor.decrypt(-2116198513005219483L));
            trans.addToBackStack(StringDecryptor.decrypt(-2116198616084434587L));
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Stores SolicitarAutorizacionFragment in summaryFragment; onResume acts on pendingResume only
     * after this has run.
     */
    public final void showOptionsFragment(){
        if(!isFinishing()){
            formContainer.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(getString(2131820952));
            summaryFragment = new SolicitarAutorizacionFragment();
            FragmentManager fmm = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction trans = a2_2.d(fmm, fmm);
            trans.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,0,0);
            trans.add(R.id.frame_container, summaryFragment, StringDecryptor.decrypt(-2116198976861687451L));
            trans.addToBackStack(StringDecryptor.decrypt(-2116199062761033371L));
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Copies the selected policy into the form's header views and, once a service is chosen, hides
     * the form container and shows the status text. It can be called before the form exists:
     * failures such as form views not yet created are caught and printed.
     */
    public final void refreshPolizaInfo(){


        try{
            StringDecryptor.decrypt(-2116198053443718811L);
            String polizaName = null;
            if(formFragment != null && formFragment.prestacionText != null){
                polizaName = formFragment.prestacionText.getText().toString();
            }
            if(selectedPoliza != null){
                if(formFragment !=null){
                    // The name is NOMBRE, APELLIDO1 and APELLIDO2 joined and passed through
                    // toCamelCase; the detail line is the product type's display name, a separator
                    // and the POLIZA number.
                    formFragment.nameText.setText(AppUtils.toCamelCase(selectedPoliza.poliza.NOMBRE+ StringDecryptor.decrypt(-2116198057738686107L)
                            + selectedPoliza.poliza.APELLIDO1 +StringDecryptor.decrypt(-2116198066328620699L)+ selectedPoliza.poliza.APELLIDO2));

                    formFragment.detailText.setText(AppUtils.toCamelCase(CommonUtils.getTipoProductoName(activity,selectedPoliza.tipoproducto))+
                            StringDecryptor.decrypt(-2116198074918555291L)+selectedPoliza.poliza.POLIZA);
                    formFragment.container.setVisibility(View.VISIBLE);

                    String destinationDirectory = getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116198092098424475L);

                    File file2 = new File(destinationDirectory);

                }
            }
            // Finds formContainer again before hiding it, so this also works when no show method
            // has stored it yet.
            if(selectedPrestacion!= null){
                formContainer = findViewById(2131296328);
                formContainer.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Builds and sends the authorization request. Nothing is sent unless the front image saved by
     * the request code 555 branch decodes and encodes, and in that case the method returns without
     * any message. Policy and service codes are parsed with Integer.parseInt outside any try, so a
     * non-numeric value throws to the caller.
     */
    public final void submitAuthorization(){
        String mAnamnesis = formFragment.notesEdit.getText().toString().trim();
        SharedPreferences prefs = AppUtils.getPrefs(this.activity);
        // Date and time come from preferences with StringDecryptor defaults; the time passes
        // through AppUtils.replacePatternAndTrim before it is sent.
        String mDate = prefs.getString(StringDecryptor.decrypt(-2116200862352330395L), StringDecryptor.decrypt(-2116200888122134171L));
        String mTime = AppUtils.replacePatternAndTrim(prefs.getString(StringDecryptor.decrypt(-2116200892417101467L), StringDecryptor.decrypt(-2116200913891937947L)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Same path expression as in saveBitmapToCache, so this reads the file the scan branch
        // wrote.
        String destinationDirectory = DialogHelper.appendDecrypted(-2116196558795099803L, a2_2.l(getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116196511550459547L)));
        EntradaDocumentoSolicitud docFrente = null;
        try{
            Bitmap bitmap = BitmapFactory.decodeFile(destinationDirectory,options);
            if(bitmap != null){
                Bitmap compressedBitmap = CommonUtils.scaleBitmap(bitmap);
                if(compressedBitmap != null){
                    String base64String = AppUtils.encodeBase64(compressedBitmap);
                    if(base64String != null){
                        docFrente = new EntradaDocumentoSolicitud();
                        docFrente.nombreDoc=StringDecryptor.decrypt(-2116201055625858715L);
                        docFrente.dataDoc = base64String;
                        // The front image is tipoDocumento 2, attached documents 1 and photos 7.
                        docFrente.tipoDocumento = 2;
                        StringDecryptor.decrypt(-2116201150115139227L);
                    }
                }
            }

        }catch (Exception ignored){
            ignored.printStackTrace();
        }
        ArrayList<EntradaDocumentoSolicitud> alPictures = new ArrayList<>();
        // Each document path is decoded, scaled and base64 encoded; a file that fails any step is
        // skipped without notice, and each entry is named after its file. Documents go into
        // alPictures before photos.
        if(documentPaths != null && documentPaths.size() > 0){
            for(int i = 0; i< documentPaths.size(); i++){
                try {
                    Bitmap b = BitmapFactory.decodeFile(documentPaths.get(i));
                    if(b!= null){
                        Bitmap compressedBitmap = CommonUtils.scaleBitmap(b);
                        if(compressedBitmap != null){
                            String base64String = AppUtils.encodeBase64(compressedBitmap);
                            if(base64String != null){
                                EntradaDocumentoSolicitud document = new EntradaDocumentoSolicitud();
                                File f = new File(documentPaths.get(i));
                                String name = f.getName();
                                document.nombreDoc=name;
                                StringDecryptor.decrypt(-2116201313323896475L);
                                document.dataDoc = base64String;
                                document.tipoDocumento = 1;
                                alPictures.add(document);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Same steps for photoPaths, tagged tipoDocumento 7.
        if(photoPaths != null && photoPaths.size() >0){
            for(int i = 0; i< photoPaths.size(); i++){
                try {

                    Bitmap b = BitmapFactory.decodeFile(photoPaths.get(i));
                    if(b!= null){
                        Bitmap compressedBitmap = CommonUtils.scaleBitmap(b);
                        if(compressedBitmap != null){
                            String base64String = AppUtils.encodeBase64(compressedBitmap);
                            if(base64String != null){
                                EntradaDocumentoSolicitud document = new EntradaDocumentoSolicitud();
                                File f = new File(photoPaths.get(i));
                                String name = f.getName();
                                document.nombreDoc=name;
                                StringDecryptor.decrypt(-2116201386338340507L);
                                document.dataDoc = base64String;
                                document.tipoDocumento = 7;
                                alPictures.add(document);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }



        SessionManager manager = SessionManager.getInstance(activity);

            DialogHelper.createSerializer(-2116201459352784539L).toJson(selectedPrestacion);
            int size = AppUtils.logLevel;
            // The session count comes from the service's NUM_SESIONES when it is not empty,
            // otherwise from the service type's MaxSesiones, otherwise 0. Example: "10" gives 10;
            // an empty NUM_SESIONES with MaxSesiones "5" gives 5; a non-numeric NUM_SESIONES
            // throws and leaves 0 without trying MaxSesiones.
            int numSesiones = 0;
            try{
                if(selectedPrestacion!=null && selectedPrestacion.prestacion!= null && AppUtils.isNotEmpty(selectedPrestacion.prestacion.NUM_SESIONES)){
                    numSesiones = Integer.parseInt(selectedPrestacion.prestacion.NUM_SESIONES);
                }else if(selectedPrestacion != null && selectedPrestacion.tipoprestacion != null && selectedPrestacion.tipoprestacion.MaxSesiones != null){
                    numSesiones = Integer.parseInt(selectedPrestacion.tipoprestacion.MaxSesiones);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        StringDecryptor.decrypt(-2116201618266574491L);
        int size2 = AppUtils.logLevel;
        if(docFrente != null){
            SolicitarAutorizacionActivity requestActivity = this.activity;
            int colectivo = Integer.parseInt(selectedPoliza.poliza.COLECTIVO);
            int poliza = Integer.parseInt(selectedPoliza.poliza.POLIZA);
            int orden = Integer.parseInt(selectedPoliza.poliza.ORDEN);
            int especialidad = Integer.parseInt(selectedPrestacion.prestacion.COD_ESPECIALIDAD);
            int concepto = Integer.parseInt(selectedPrestacion.prestacion.COD_CONCEPTO);
            String value = this.selectedValue;
            TipoPrestaciones tipoPrestacion = selectedPrestacion.tipoprestacion;
            int tipoPrestacionId = tipoPrestacion.Id;
            String desPrestacion = tipoPrestacion.DesPrestacion.trim();
            String desNombre = selectedPrestacion.prestacion.DES_NOMBRE_W.trim();
            String hash = StringDecryptor.decrypt(-2116201682691083931L);
            int level = AppUtils.logLevel;
            int estadoSedacion = selectedPrestacion.estadosedacion;
            // A LinkedHashMap keeps the parameters in insertion order; besides the policy and
            // service codes it carries selectedValue, the notes, the service descriptions, the
            // date and time, docFrente, alPictures, a fixed hash string, a Boolean.TRUE flag and
            // the sedation state.
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put(a2_2.g(concepto, params,
                    a2_2.g(especialidad, params,
                    a2_2.g(orden, params,
                    a2_2.g(poliza, params,
                    a2_2.g(colectivo, params, StringDecryptor.decrypt(-2115755203660795547L), -2115755246610468507L),
                    -2115755276675239579L), -2115755302445043355L), -2115755371164520091L), -2115755422704127643L), value);
            params.put(a2_2.g(numSesiones, params, StringDecryptor.decrypt(-2115755452768898715L), -2115755504308506267L), mAnamnesis);
            params.put(a2_2.g(tipoPrestacionId, params, StringDecryptor.decrypt(-2115755568733015707L), -2115755624567590555L), desPrestacion);
            params.put(StringDecryptor.decrypt(-2115755697582034587L), desNombre);
            params.put(StringDecryptor.decrypt(-2115755762006544027L), mDate);
            params.put(StringDecryptor.decrypt(-2115755809251184283L), mTime);
            params.put(StringDecryptor.decrypt(-2115755847905889947L), docFrente);
            params.put(StringDecryptor.decrypt(-2115755908035432091L), alPictures);
            params.put(StringDecryptor.decrypt(-2115755976754908827L), hash);
            params.put(a2_2.g(level, params, StringDecryptor.decrypt(-2115756058359287451L), -2115756088424058523L), Boolean.TRUE);
            params.put(StringDecryptor.decrypt(-2115756157143535259L), estadoSedacion);
            // Passing this as listener routes the reply to onResponse under
            // SOLICITAR_AUTORIZACION_DOCUMENTOV2.
            manager.dispatch(new ApiRequestTask(
                    requestActivity,
                    params,
                    RequestType.SOLICITAR_AUTORIZACION_DOCUMENTOV2,
                    this,
                    0
            ));
        }
    }

    /**
     * Shows a message dialog that ignores touches outside it. The text defaults to one pair of
     * resources and switches to another pair when code equals a fixed StringDecryptor value; the
     * positive button gets an ActionClickListener built with 4, and another view dismisses through
     * DialogDismissListener.
     */
    public final void showMessageDialog(String code){
        Dialog dialog = new Dialog(activity);
        DialogHelper.setupDialog(dialog,1,android.R.color.transparent,2131492965,false);
        dialog.setCanceledOnTouchOutside(false);
        String dialogTitle = getString(2131821187);
        String dialogText = activity.getString(2131821197);
        if(code.contentEquals(StringDecryptor.decrypt(-2116194110663741083L))){
            dialogTitle = getString(2131820649);
            dialogText = getString(2131821198);
        }
        TextView title = dialog.findViewById(2131297920);
        TextView text = dialog.findViewById(2131297738);
        TextView positive = dialog.findViewById(2131296818);
        title.setText(dialogTitle);
        text.setText(dialogText);
        positive.setText(getString(2131820785));
        positive.setOnClickListener(new ActionClickListener(this,4, dialog));
        dialog.findViewById(2131296756).setOnClickListener(new DialogDismissListener(dialog,3));
        dialog.show();
    }

    /**
     * Reports whether the list already holds a policy with the same producto by
     * CommonUtils.sameProducto, the same POLIZA string and the same CommonUtils.getPolizaKey; an
     * empty list gives false. getMatchingPolizas uses it to keep each policy once.
     */
    public static boolean containsPoliza(PolizaVisibilidad p, ArrayList<PolizaVisibilidad> polizas){
        for (int i = 0; i< polizas.size(); i++){
            if(CommonUtils.sameProducto(p.producto,polizas.get(i).producto) &&
                    p.poliza.POLIZA.contentEquals(polizas.get(i).poliza.POLIZA)){
                PolizaVisibilidad poliza = polizas.get(i);
                if(CommonUtils.getPolizaKey(p).contentEquals(CommonUtils.getPolizaKey(poliza))){
                    return true;

                }
            }
        }
        return false;
    }
    /**
     * Lists distinct eligible policies whose three name fields equal those of the first entry in
     * nombresCompletos. A null polizas gives an empty list; an empty nombresCompletos with any
     * policies makes get(0) throw on the first pass, so the catch returns the still empty list,
     * and any later failure returns what was gathered so far.
     */
    public final ArrayList<PolizaVisibilidad> getMatchingPolizas(){
        ArrayList<PolizaVisibilidad> fnp = new ArrayList<>();
        try {

            if(polizas == null){
                return fnp;
            }
            StringDecryptor.decrypt(-2116197469328166555L);
            int size = AppUtils.logLevel;
            for (int i = 0; i< polizas.size(); i++){
                StringDecryptor.decrypt(-2116197714141302427L);
                int type = polizas.get(i).tipoproducto;
                StringDecryptor.decrypt(-2116197898824896155L);
                String nombre = polizas.get(i).poliza.NOMBRE;
                StringDecryptor.decrypt(-2116197950364503707L);
                boolean autorizaciones = polizas.get(i).autorizaciones;
                int size2 = AppUtils.logLevel;
                // contentEquals compares against the first name; a null name field on either side
                // throws and ends the loop.
                if(nombresCompletos.get(0).NOMBRE.contentEquals(polizas.get(i).poliza.NOMBRE) &&
                        nombresCompletos.get(0).APELLIDO1.contentEquals(polizas.get(i).poliza.APELLIDO1) &&
                        nombresCompletos.get(0).APELLIDO2.contentEquals(polizas.get(i).poliza.APELLIDO2) && polizas.get(i).autorizaciones && polizas.get(i).tipoproducto == tipoProducto){
                    if(!containsPoliza(polizas.get(i),fnp)) fnp.add(polizas.get(i));
                }
            }

        }catch (Exception ignored){
            ignored.printStackTrace();
        }
        return fnp;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to the fixed front-image path that
     * submitAuthorization reads, creating destinationDirectory with mkdir when it is not a
     * directory. The stream is flushed and closed in finally; failures, including a null bitmap,
     * are printed, and the file may then be empty or absent.
     */
    public final void saveBitmapToCache(Bitmap mBitmap) {
        String destinationDirectory = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116196511550459547L);
        File file = new File(destinationDirectory);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        File imageFile = new File(DialogHelper.appendDecrypted(-2116196558795099803L, a2_2.l(destinationDirectory)));

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imageFile);
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Overwrites the value stored under the key that onResume reads as the volante id with a
     * StringDecryptor default; onCreate calls this before any step is shown.
     */
    public final void resetPreferences(){

        SharedPreferences prefs = AppUtils.getPrefs(activity);
        DialogHelper.putStringAndApply(-2116194209447988891L,prefs.edit(),StringDecryptor.decrypt(-2116194119253675675L));
    }

    /**
     * Reads a saved id under a different preference key from the one onResume uses, takes it as
     * selectedValue under the same condition used in onResume, and always pushes the results step.
     */
    public final void restoreSavedUser(){
        SharedPreferences prefs = AppUtils.getPrefs(activity);
        String resumedId = prefs.getString(StringDecryptor.decrypt(-2116196421356146331L), StringDecryptor.decrypt(-2116196146478239387L));
        if(AppUtils.isNotEmpty(resumedId) || resumedId.contentEquals(StringDecryptor.decrypt(-2116196150773206683L))){
            selectedValue = resumedId;
        }
        showResultsFragment();
    }

}
