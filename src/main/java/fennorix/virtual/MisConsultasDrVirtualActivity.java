/*
 * Shows the signed-in user's consultations in a grid. onCreate reads the user from the User
 * singleton, wires the back and add buttons to ConsultaClickListener with codes 0 and 1, and calls
 * loadQuestions. loadQuestions shows the progress bar and dispatches a GET_PREGUNTAS_USUARIO
 * request through SessionManager, with this activity as the listener. onResponse stores the
 * returned list in listaConsultas and in User.getInstance().listaconsultasdrvirtual, then creates
 * the ViewTypeAdapter once and on later loads only notifies it. onResume reloads only after
 * listaConsultas has been set non-null, so the grid refreshes when the user comes back from
 * another screen.
 */
package fennorix.virtual;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Consulta;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.RespuestaConsultas;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import app.maps.bridge.RequestParams;
import com.google.gson.Gson;
import listeners.ResponseListener;
import app.login.SessionManager;
import app.login.RequestType;
import app.network.ApiRequestTask;
import strings.StringDecryptor;

import java.util.List;

public class MisConsultasDrVirtualActivity extends SessionTimeoutActivity implements ResponseListener {

    /**
     * Self-reference set in onCreate and used as the Context for requests, event logging,
     * preferences and dialogs.
     */
    public MisConsultasDrVirtualActivity activity;
    public DatosUsuario datosUsuario;
    public List<Consulta> listaConsultas;
    public ProgressBar progressBar;
    public ViewTypeAdapter adapter;
    /**
     * Cleared after the first successful response, so the grid's slide-in runs only on the first
     * load and not on the reloads triggered by onResume.
     */
    public boolean firstAnimation = true;

    static {
        StringDecryptor.decrypt(-2116623418414780059L);
        StringDecryptor.decrypt(-2116623504314125979L);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_consultas_dr_virtual);
        activity = this;

        // Locks orientation to sensor portrait only when the isTablet resource string matches the
        // expected value.
        if (getString(R.string.isTablet).contentEquals(StringDecryptor.decrypt(-2116623169306676891L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116623195076480667L));

        // Taken from the shared User singleton; if it is null or its IdUsuario is empty,
        // loadQuestions dispatches nothing and the progress bar is never shown.
        this.datosUsuario = User.getInstance().usuario;

        ((ImageView) findViewById(R.id.imgvw_AtrasLista)).setOnClickListener(new ConsultaClickListener(this, 0));

        ((ImageView) findViewById(R.id.imgvw_consultasAñadir)).setOnClickListener(new ConsultaClickListener(this, 1));

        loadQuestions();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (listaConsultas != null) {
            loadQuestions(); //si vuelves de crear una nueva consulta actualizamos.
        }
    }

    public final void loadQuestions() {

        try {
            // If IdUsuario is not numeric, Integer.parseInt throws after the bar has been made
            // visible; the catch only prints the trace and no request is dispatched.
            if (datosUsuario != null && AppUtils.isNotEmpty(datosUsuario.IdUsuario)) {

                progressBar = findViewById(R.id.pgrbarMisConsultas);
                if (progressBar != null) {
                    progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.fennorix_azul), PorterDuff.Mode.SRC_IN);
                    progressBar.setVisibility(View.VISIBLE);
                }
                // This activity is passed as the listener, so the result comes back through
                // onResponse, which handles only the GET_PREGUNTAS_USUARIO case.
                SessionManager.getInstance(activity).dispatch(new ApiRequestTask(activity, RequestParams.buildPreguntasUsuario(Integer.parseInt(datosUsuario.IdUsuario), AppUtils.DEFAULT_CODE), RequestType.GET_PREGUNTAS_USUARIO, this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(ApiRequestTask serviceRequest) {
        switch (serviceRequest.endPoint) {
            case GET_PREGUNTAS_USUARIO:
                Object parsed_response = serviceRequest.parseResponse();
                try {
                    // The no-result label is hidden first and shown again only when Result is
                    // non-zero; a null or wrongly typed response opens an error dialog instead.
                    TextView txtNoResult = findViewById(R.id.txtvw_no_result);
                    txtNoResult.setVisibility(View.GONE);
                    if (parsed_response != null && parsed_response instanceof RespuestaConsultas) {
                        RespuestaConsultas response = (RespuestaConsultas) parsed_response;
                        // Result 0 is the only value treated as success; any other value shows the
                        // no-result label and leaves the grid as it was.
                        if (response.Result == 0) {
                            listaConsultas = response.ListaPreguntas;

                            if (AppUtils2.isTestPackage(activity)) { //solo para pruebas
                                String json = AppUtils.getPrefs(activity).getString(StringDecryptor.decrypt(-2116623328220466843L), StringDecryptor.decrypt(-2116623388350008987L));
                                if (AppUtils.isNotEmpty(json)) {
                                    Gson gson = new Gson();
                                    Consulta consulta = gson.fromJson(json, Consulta.class);
                                    if (consulta != null)
                                        listaConsultas.add(consulta);
                                }
                            }

                            // When the server list is null, the list already cached in the User
                            // singleton is kept.
                            if (listaConsultas != null)
                                User.getInstance().listaconsultasdrvirtual = listaConsultas;

                            GridView gridview = findViewById(R.id.gvw_MisConsultas);

                            if (firstAnimation) {
                                if (gridview != null) {
                                    gridview.setAlpha(0);
                                    // The grid starts transparent and 900 pixels below its place,
                                    // then over 600 ms slides up to 0 while fading in to full
                                    // opacity.
                                    gridview.setTranslationY(900);
                                    gridview.animate()
                                            .alpha(1)
                                            .translationY(0)
                                            .setDuration(600);
                                }
                                firstAnimation = false;
                            }

                            // The adapter and the item click listener (code 1) are set on the
                            // first successful response only; later reloads reuse the adapter and
                            // only call notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new ViewTypeAdapter(this);
                                if (gridview != null) {
                                    gridview.setAdapter(adapter);
                                    gridview.setOnItemClickListener(new DispatchingItemClickListener(1, this));
                                }
                            } else
                                adapter.notifyDataSetChanged();
                        } else
                            txtNoResult.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116623392644976283L), getString(R.string.errorGenerico), activity);
                    }
                    // The bar is hidden on both the success and the error-dialog paths, and again
                    // in the catch below.
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                }
                break;
        }

    }
}
