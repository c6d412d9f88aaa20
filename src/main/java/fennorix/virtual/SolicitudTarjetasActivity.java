/*
 * Card request screen. onCreate shows a wait dialog, asks the session manager for reasons and
 * provinces through LugaresMotivosCallback, and schedules a DeferredAction. onResponse then
 * handles the address lookup, the place lists and the card request itself. It reads shared fields
 * such as motivos, selectedIndex, tarjetas, progressBar and errorLayout, so those must be filled
 * before the matching response arrives. Results are shown through the ViewFlipper, info dialogs
 * and a success dialog, and analytics events are logged with the request type and the chosen
 * reason.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.Motivo;
import fennorix.virtual.Respuestas.RespuestaDireccion;
import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Respuestas.RespuestaSolicitarTarjeta;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import callbacks.ResponseListener;
import com.google.android.gms.internal.firebase_ml.a2_2;
import decoder.StringDecryptor;
import helpers.DialogHelper;
import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SolicitudTarjetasActivity extends SessionTimeoutActivity implements ResponseListener {
    public static final int defaultValue;
    public Dialog dialog;
    public SolicitudTarjetasActivity activity;
    public DatosUsuario datosUsuario;
    public TextView titleView;
    public RelativeLayout loadingLayout,errorLayout;
    public ProgressBar progressBar;
    public List pendientes = new ArrayList();
    public ViewPagerNoSwipe viewPager;
    public LinearLayout linearLayout;
    public PagerAdapterPages pagerAdapter;
    /**
     * Indexed by selectedIndex in every SOLICITAR_TARJETA outcome, so it must hold the chosen
     * reason by then.
     */
    public List<Motivo> motivos = new ArrayList();
    /**
     * The postal code must have exactly this many characters; isFormValid rejects shorter and
     * longer values alike.
     */
    private static final int MAX_LENGHT_CP = 5;
    /**
     * -1 means no reason is chosen. A card request response that arrives while it is still -1
     * makes motivos.get throw IndexOutOfBoundsException.
     */
    public int selectedIndex = -1;
    public Lugar lugarProvincia =  new Lugar();
    public Lugar lugarPoblacion =  new Lugar();
    public List poblaciones;
    public List lugares;
    public String provinciaCodigo = StringDecryptor.decrypt(-2115612623631470235L);
    public String etiqueta =  StringDecryptor.decrypt(-2115612627926437531L);
    public String tipoSolicitud = StringDecryptor.decrypt(-2115612632221404827L);
    public String direccion = null;
    /**
     * Set true as soon as any OBTENER_DIRECCION response is handled, whether or not an address
     * came back.
     */
    public boolean direccionObtenida = false;
    /**
     * The first card's NRO_POLIZA forms the preference key for a fetched address, so the list must
     * not be empty when one arrives.
     */
    public ArrayList <Tarjeta> tarjetas;

    static {
        defaultValue = 0;
        StringDecryptor.decrypt(-2115617657333141147L);
        StringDecryptor.decrypt(-2115617734642552475L);
    }

    public SolicitudTarjetasActivity() {
        StringDecryptor.decrypt(-2115612636516372123L);
        tarjetas = new ArrayList<Tarjeta>();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saltar_cola);
        activity = this;

        // Portrait
        if (getString(R.string.is_tab).equals(StringDecryptor.decrypt(-2115612640811339419L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2115612666581143195L));
        dialog = AppUtils.showWaitDialog(activity, StringDecryptor.decrypt(-2115612778250292891L));

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Both lookups are dispatched through the SessionManager singleton. Their results go to
        // LugaresMotivosCallback instances, index 0 with the reasons request and 1 with the
        // provinces request, not to this activity's onResponse.
        SessionManager.getInstance(activity).dispatch(new ApiRequestTask(activity, params, RequestType.OBTENER_MOTIVOS , new LugaresMotivosCallback(this, 0), 0));

        SessionManager.getInstance(activity).dispatch(new ApiRequestTask(activity, new LinkedHashMap<String, String>(), RequestType.GET_PROVINCIAS, new LugaresMotivosCallback(this, 1), 0));

        final Handler handler = new Handler();
        // The same Handler is also handed to DeferredAction, with code 20, and the task first runs
        // 100 ms after onCreate.
        handler.postDelayed(new DeferredAction(this, 20, handler), 100);

    }

    /**
     * Flips vis_steps to its second child and shows the loading-error title there. errorLayout
     * must already be assigned, because it is hidden here along with the transition text.
     */
    public final void showError(){

        ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.vis_steps);
        viewFlipper .setDisplayedChild(1);
        TextView titleView = (TextView) findViewById(R.id.stateInfoText);
        titleView.setText(getString(R.string.error_loading_title));
        errorLayout.setVisibility(View.GONE);
        TextView text = (TextView)findViewById(R.id.transitionInfoText);
        text.setVisibility(View.GONE);
        return;
    }

    /**
     * Checks the fields with a2_2.v in the order name, surname, postal code, phone, and returns
     * false at the first failure. The postal code must then be exactly MAX_LENGHT_CP characters,
     * so 2800 fails and 28001 passes.
     */
    public final boolean isFormValid(){
        EditText et_nombre = (EditText)findViewById(R.id.tx_nombre);
        EditText et_apellido = (EditText)findViewById(R.id.tx_apellido);
        EditText et_telefono = (EditText)findViewById(R.id.tx_telefono);
        EditText et_cp = (EditText)findViewById(R.id.tx_cp);

        if(!a2_2.v(et_nombre))
            return false;

        if(!a2_2.v(et_apellido))
            return false;

        if(!a2_2.v(et_cp))
            return false;

        if(!a2_2.v(et_telefono))
            return false;

        if(et_cp.getText().toString().length() != MAX_LENGHT_CP)
            return false;


        return true;
    }



    @Override
    public final void onResponse(ApiRequestTask task) {
        switch (task.endPoint) {


            case OBTENER_DIRECCION:
                Object responseObj = task.parseResponse();
                TextView contact= (TextView) findViewById(R.id.subtitulo_direcion);
                // The subtitle is set to the decoded prefix plus etiqueta before the response is
                // examined, so it is shown even when a later branch calls showError.
                contact.setText(StringDecryptor.decrypt(-2115616609361120923L) + etiqueta);
                direccionObtenida = true;

                if (responseObj != null && responseObj instanceof RespuestaDireccion) {
                    RespuestaDireccion response = (RespuestaDireccion) responseObj;

                    // showError runs only when cod_error differs from the decoded code and salida
                    // is null. A matching code with a null or empty salida falls to the else
                    // branch and leaves the subtitle unchanged.
                    if(!StringDecryptor.decrypt(-2115616755390008987L).equals(response.cod_error) && response.salida == null){
                        showError();
                    } else {
                        SharedPreferences settings = AppUtils.getPrefs(this.activity);
                        if (AppUtils.isNotEmpty(response.salida)) {
                            direccion = response.salida;
                            StringDecryptor.decrypt(-2115616785454780059L);
                            if (!AppUtils.isNotEmpty(direccion)) {
                                showError();
                            } else {
                                // The address is shown through AppUtils.toCamelCase and cached in
                                // preferences, keyed by the decoded prefix plus the first card's
                                // policy number.
                                String decapitalized = AppUtils.toCamelCase(direccion);
                                contact.setText(decapitalized);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString(StringDecryptor.decrypt(-2115616854174256795L) + tarjetas.get(0).NRO_POLIZA, response.salida);
                                editor.apply();
                            }
                        }
                    }

                } else {
                    showError();
                }

                // Runs after every branch of this case, so the spinner is hidden and the web link
                // is shown even after showError.
                ProgressBar mProgress = (ProgressBar) findViewById(R.id.progress_bar3);
                mProgress.setVisibility(View.GONE);
                TextView mBtnWeb = (TextView) findViewById(R.id.link_web_tarjeta);
                mBtnWeb.setVisibility(View.VISIBLE);

                break;



            // Falls through: towns and provinces share one handler and both write lugares, so
            // whichever response is handled last wins.
            case GET_POBLACIONES:
                // Get parsed response object
            case GET_PROVINCIAS:

                responseObj = task.parseResponse();
                if (responseObj != null && responseObj instanceof RespuestaLugares) {
                    RespuestaLugares response = (RespuestaLugares) responseObj;

                    // Only a non-empty list replaces lugares. An empty or null one keeps the
                    // previous value and shows an info dialog.
                    if(response.salida!= null && response.salida.size() > 0) {
                        this.lugares = ((RespuestaLugares) responseObj).salida;
                    }
                    else{
                        // Network type 0 selects the network message; any other type is treated as
                        // a server error.
                        if (AppUtils.getNetworkType(this.activity) == 0)
                            AppUtils2.createInfoDialog(getString(R.string.app_exclamation), getString(R.string.network_msg), this.activity);
                        else
                            AppUtils2.createInfoDialog(getString(R.string.app_exclamation), getString(R.string.server_error_msg), this.activity);
                    }

                } else {

                    if (AppUtils.getNetworkType(this.activity) == 0)
                        AppUtils2.createInfoDialog(getString(R.string.app_exclamation), getString(R.string.network_msg), this.activity);
                    else
                        AppUtils2.createInfoDialog(getString(R.string.app_exclamation), getString(R.string.server_error_msg), this.activity);

                }

                break;



            case SOLICITAR_TARJETA:
                // Get parsed response object
                responseObj = task.parseResponse();
                if (responseObj != null && responseObj instanceof RespuestaSolicitarTarjeta) {
                    RespuestaSolicitarTarjeta result = (RespuestaSolicitarTarjeta) responseObj;

                    // A non-zero Result is a rejection: the server's Message is shown and logged
                    // along with the request type and reason. Zero shows the success dialog.
                    if (result.Result != 0) {
                        AppUtils2.createInfoDialog(getString(R.string.app_information), result.Message, this.activity);
                        Map <String, String> params = new HashMap<String, String>();
                        params.put(StringDecryptor.decrypt(-2115616927188700827L), tipoSolicitud);
                        params.put(StringDecryptor.decrypt(-2115616983023275675L), ((Motivo) motivos.get(selectedIndex)).descripcionMotivo);
                        params.put(StringDecryptor.decrypt(-2115617013088046747L), result.Message);
                        AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2115617038857850523L), params);

                    } else {

                        final Dialog dialog = new Dialog(this.activity);
                        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_ok, false);
                        dialog.setCanceledOnTouchOutside(false);
                        final TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                        final TextView msg = (TextView) dialog.findViewById(R.id.tv_msg);
                        title.setText(getString(R.string.request_success));
                        msg.setText(getString(R.string.dialog_solicitud_ok));
                        final TextView btnEntendido = (TextView) dialog.findViewById(R.id.btn_entendido);
                        // The OK button is wired to ClickHandler with code 23 and this dialog.
                        // setCanceledOnTouchOutside(false) above keeps touches outside the dialog
                        // from closing it.
                        btnEntendido.setOnClickListener(new ClickHandler(this, 23, dialog));
                        dialog.show();
                        // Log the event
                        Map <String, String> params = new HashMap<String, String>();
                        params.put(StringDecryptor.decrypt(-2115617150527000219L), tipoSolicitud);
                        params.put(StringDecryptor.decrypt(-2115617206361575067L), ((Motivo) motivos.get(selectedIndex)).descripcionMotivo);
                        AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2115617236426346139L), params);
                        // Passes the id, a preferences editor and true to
                        // DialogHelper.saveBoolean, only on the success path.
                        DialogHelper.saveBoolean(-2115617339505561243L, AppUtils.getPrefs(this.activity).edit(), true);
                    }
                } else {
                    // An unparseable or wrong-typed response is logged with the generic server
                    // error text as its message.
                    if (AppUtils.getNetworkType(this.activity) == 0)
                        AppUtils2.createInfoDialog(getString(R.string.app_exclamation), getString(R.string.network_msg), this.activity);
                    else
                        AppUtils2.createInfoDialog(getString(R.string.app_exclamation), getString(R.string.server_error_msg), this.activity);
                    Map <String, String> params = new HashMap<String, String>();
                    params.put(StringDecryptor.decrypt(-2115617433994841755L), tipoSolicitud);
                    params.put(StringDecryptor.decrypt(-2115617489829416603L), ((Motivo) motivos.get(selectedIndex)).descripcionMotivo);
                    params.put(StringDecryptor.decrypt(-2115617519894187675L), getString(R.string.server_error_msg));
                    AppUtils.logEventWithParams(this.activity, StringDecryptor.decrypt(-2115617545663991451L), params);

                }

                // Runs for every card request outcome, re-enabling the request button and hiding
                // progressBar, which must already be assigned.
                RelativeLayout dialogButton = (RelativeLayout) findViewById(R.id.btn_solicitar);
                dialogButton.setEnabled(true);
                progressBar.setVisibility(View.GONE);


                break;

            default:
                break;
        }
    }
}
