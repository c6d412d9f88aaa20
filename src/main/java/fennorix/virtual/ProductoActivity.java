/*
 * Shows the policy data for one product, picked by an intent index, and keeps it in
 * SharedPreferences so a later visit can skip the network. onCreate first looks for cached
 * policy-data and policy lists; if they are there, it builds the tab lists and moves to
 * cargarDatosPersonales, otherwise it sends one OBTENER_DATOS_POLIZA request per matching
 * visibility entry. onResponse counts the replies to each batch against a total fixed before
 * sending, and acts once all have arrived: policy replies lead to prepararListas and
 * cargarDatosPersonales, and personal-data replies lead to guardarDatos and the tabs fragment.
 * Both phases share the error flag, the counters and the result lists held in fields.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosPolizaAP;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaDatosPersonales;
import fennorix.virtual.Respuestas.RespuestaDatosPoliza;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import listener.ResponseListener;
import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import strings.StringDecryptor;
import text.DialogHelper;
import types.TypeTokenHelper;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Passed as the listener to every ApiRequestTask it creates, so each reply comes back through
 * onResponse.
 */
public class ProductoActivity extends SessionTimeoutActivity implements ResponseListener {

    /**
     * Header text. onCreate replaces it with an intent extra, which is null when the extra is
     * missing.
     */
    public String titulo = StringDecryptor.decrypt(-2115578177993756315L);
    /**
     * Position of the chosen product in productos. It is also the suffix of every cache key, so
     * each product has its own cached entries.
     */
    public int indice = 0;
    /**
     * In the network path each record appended here is paired with one Poliza appended to polizas,
     * so both lists grow by the same count.
     */
    public List<DatosPolizaAP> datosPolizasAP = new ArrayList<>();
    public List<Poliza> polizas = new ArrayList<>();

    public ProductoActivity activity;

    public List<Producto> productos;
    public DatosUsuario datosUsuario;

    /**
     * Filled by prepararListas in step with codigos: nombres[i] is the display name for the policy
     * whose key is codigos[i].
     */
    public ArrayList<String> nombres;
    public ArrayList<String> codigos;

    /**
     * Decides which requests are sent. The loop index of an entry goes out with its request and is
     * used in onResponse to find that entry's policy again.
     */
    public List<PolizaVisibilidad> visibilidades = new ArrayList<>();

    public RelativeLayout loadingLayout;

    /**
     * Shared by both request phases. It is reset to false before each batch is sent and checked
     * once the batch is complete.
     */
    public boolean error = false;
    /**
     * A policy batch counts as complete when respondidasPoliza equals totalPolizas. Failed replies
     * are counted too, so the check can still be reached.
     */
    public int respondidasPoliza = 0;
    public int totalPolizas = 0;
    public List<RespuestaDatosPersonales> listaDatosPersonales = new ArrayList<>();
    public Poliza poliza;
    public RespuestaDatosPersonales datosPersonales;
    /**
     * Counter for the personal-data phase; the batch is complete when it equals totalPersonales.
     */
    public int respondidasPersonales = 0;
    public int totalPersonales = 0;

    static {
        StringDecryptor.decrypt(-2115580780743937691L);
    }

    /**
     * The order matters. The layout must be set before any findViewById call, productos must be
     * loaded before the request loops call productos.get(indice), and loadingLayout must be looked
     * up before either cache branch changes its visibility.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.producto_activity);


        activity = this;

        // Fuerza la orientación vertical según el tipo de aplicación.
        if (getString(R.string.app_type).equals(StringDecryptor.decrypt(-2115578182288723611L))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2115578208058527387L));
        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2115578289662906011L));

        datosUsuario = User.getInstance().usuario;

        // May be null. Every loop over it below checks for null first.
        visibilidades = AppUtils.getPolizasVisibilidad();

        titulo = getIntent().getStringExtra(StringDecryptor.decrypt(-2115568827849952923L));
        // Falls back to 0 when the extra is absent, so the first product is shown.
        indice = getIntent().getIntExtra(StringDecryptor.decrypt(-2115568879389560475L), 0);

        StringDecryptor.decrypt(-2115578495821336219L);

        // Rellena datos de cabecera.
        ((TextView) findViewById(R.id.name_tv)).setText(titulo);

        final ImageView closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(new ClickDispatcher(29, this));

        // Carga los productos
        productos = AppUtils.getProductos();

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);

        // Recupera los datos de las pólizas de la caché.
        String key = StringDecryptor.decrypt(-2115579161541267099L) + indice;
        // If parsing the cached policy data fails, the entry is handed to clearPreference and the
        // list is set to null, which sends control to the network path below.
        try {
            // A missing key returns null, which isNotEmpty rejects, so a first visit always goes
            // to the network.
            String storedObject = AppUtils.getPrefs(activity).getString(key, null);
            StringDecryptor.decrypt(-2115579243145645723L);
            StringDecryptor.decrypt(-2115579354814795419L);

            if (AppUtils.isNotEmpty(storedObject)) {
                Type type = TypeTokenHelper.of(DatosPolizaAP.class).type;
                datosPolizasAP = new Gson().fromJson(storedObject, type);
            } else {
                datosPolizasAP = null;
            }
        } catch (Exception e) {
            e.printStackTrace();

            DialogHelper.clearPreference(-2115579384879566491L, AppUtils.getPrefs(activity).edit(), key);

            datosPolizasAP = null;
        }

        // Si hay datos en caché, procesa el contenido.
        if (datosPolizasAP != null) {
            // Cached data can be shown at once, so the loading overlay is hidden here and is never
            // shown in this branch.
            loadingLayout.setVisibility(View.GONE);

            // Recupera datos de la póliza de la caché.
            key = StringDecryptor.decrypt(-2115579389174533787L) + indice;
            // Stays null when the stored text is empty or fails to parse. polizas then becomes
            // null, and prepararListas leaves codigos and nombres untouched.
            List<Poliza> retrievedObject = null;
            try {
                String storedObject = AppUtils.getPrefs(activity).getString(key, StringDecryptor.decrypt(-2115579445009108635L));
                StringDecryptor.decrypt(-2115579449304075931L);

                if (AppUtils.isNotEmpty(storedObject)) {
                    Type type = TypeTokenHelper.of(Poliza.class).type;
                    retrievedObject = new Gson().fromJson(storedObject, type);
                }
            } catch (Exception e) {
                e.printStackTrace();

                DialogHelper.clearPreference(-2115579560973225627L, AppUtils.getPrefs(activity).edit(), key);
            }
            polizas = retrievedObject;

            // The tab lists are built before cargarDatosPersonales, which may add the tabs
            // fragment straight away.
            prepararListas();

            cargarDatosPersonales();
        } else {
            // Stays visible until the personal-data batch finishes; onResponse hides it one second
            // after that.
            loadingLayout.setVisibility(View.VISIBLE);

            // Fresh, empty lists that onResponse appends to as policy replies arrive.
            datosPolizasAP = new ArrayList<>();
            polizas = new ArrayList<>();

            SessionManager sessionManager = SessionManager.getInstance(activity);

            // Cuenta las peticiones que se van a hacer.
            totalPolizas = 0;
            // All requests are counted before any is sent, so totalPolizas is final when the first
            // reply is compared against it. Example: of three entries, two have datospolizas set
            // and match this product, and one of those has an empty code, so totalPolizas is 1.
            if (visibilidades != null) {
                for (int i = 0; i < visibilidades.size(); i++) {
                    // This filter must stay identical to the one in the dispatch loop below. If
                    // the two differ, the count no longer matches the number of replies and the
                    // completion check in onResponse fires early or never.
                    if (visibilidades.get(i).datospolizas &&
                            AppUtils2.isSameProducto(visibilidades.get(i).producto, productos.get(indice))) {
                        String codigo = visibilidades.get(i).producto.COD_PRODUCTO;

                        // Solo hay petición si hay código de producto.
                        if (AppUtils.isNotEmpty(codigo)) {
                            totalPolizas++;
                        }
                    }
                }
            }

            // Peticiones.
            respondidasPoliza = 0;
            error = false;
            if (visibilidades != null) {
                for (int i = 0; i < visibilidades.size(); i++) {
                    if (visibilidades.get(i).datospolizas && AppUtils2.isSameProducto(visibilidades.get(i).producto, productos.get(indice))) {

                        Poliza poliza = visibilidades.get(i).poliza;

                        String codigo = visibilidades.get(i).producto.COD_PRODUCTO;

                        // Si hay código de producto, añadimos petición.
                        if (AppUtils.isNotEmpty(codigo)) {
                            String issuercode = codigo;

                            LinkedHashMap<String, Object> value = new LinkedHashMap<>();
                            // Integer.valueOf throws NumberFormatException for a non-numeric code,
                            // COLECTIVO, POLIZA or ORDEN, and nothing in onCreate catches it.
                            value.put(StringDecryptor.decrypt(-2115741468355382939L), Integer.valueOf(issuercode));
                            value.put(StringDecryptor.decrypt(-2115741519894990491L), Boolean.TRUE);
                            value.put(StringDecryptor.decrypt(-2115741610089303707L), Integer.valueOf(poliza.COLECTIVO));
                            value.put(StringDecryptor.decrypt(-2115741653038976667L), Boolean.TRUE);
                            value.put(StringDecryptor.decrypt(-2115741734643355291L), Integer.valueOf(poliza.POLIZA));
                            value.put(StringDecryptor.decrypt(-2115741764708126363L), Boolean.TRUE);
                            value.put(StringDecryptor.decrypt(-2115741833427603099L), Integer.valueOf(poliza.ORDEN));
                            value.put(StringDecryptor.decrypt(-2115741859197406875L), Boolean.TRUE);
                            value.put(com.google.android.gms.internal.firebase_ml.a2_2.g(AppUtils.DEFAULT_CODE, value,
                                    StringDecryptor.decrypt(-2115741923621916315L), -2115741953686687387L), Boolean.TRUE);

                            // The loop index i is given to the task and read back in onResponse as
                            // task.mode to find this entry's policy.
                            final ApiRequestTask task = new ApiRequestTask(activity, value,
                                    RequestType.OBTENER_DATOS_POLIZA, ProductoActivity.this, i);

                            sessionManager.dispatch(task);
                        }
                    }
                }
            }
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the keycode is the Menu button...
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Always return true (saying you've consumed the event).
            // Since we're overriding this method and are not calling
            // the super class implementation, the menu won't be shown.
            return true;
        }

        // Back finishes the activity directly and returns false. If finish throws, the key falls
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Call super's behavior for any keys not explicitly listed above.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serializes the three lists with Gson and stores each under a key made of a prefix plus
     * indice, so the cache of one product never overwrites another. It is called only from
     * onResponse, after a personal-data batch completes with no error and at least one reply.
     */
    public final void guardarDatos(List<DatosPolizaAP> datosAP, List<Poliza> polizas, List<RespuestaDatosPersonales> datosPersonales, int indice) {
        final Gson gson = new Gson();

        final SharedPreferences.Editor edits = AppUtils.getPrefs(activity).edit();

        // Gson turns a null list into a JsonNull, so a null argument is stored as the text null.
        String strDatosAP = gson.toJsonTree(datosAP).toString();
        String strpolizas = gson.toJsonTree(polizas).toString();
        String strDatosPersonales = gson.toJsonTree(datosPersonales).toString();

        String keyDatosAP = StringDecryptor.decrypt(-2115578555950878363L) + indice;
        String keyPolizas = StringDecryptor.decrypt(-2115578633260289691L) + indice;
        String keyDatosPersonales = StringDecryptor.decrypt(-2115578689094864539L) + indice;

        edits.putString(keyDatosAP, strDatosAP);
        edits.putString(keyPolizas, strpolizas);
        edits.putString(keyDatosPersonales, strDatosPersonales);
        // apply writes to disk in the background and reports no failure.
        edits.apply();

        StringDecryptor.decrypt(-2115578779289177755L);
        StringDecryptor.decrypt(-2115578860893556379L);

    }

    /**
     * Ordena la lista de pólizas y prepara los códigos y nombres de los asegurados.
     */
    public final void prepararListas() {
        // The tabs' order comes from a sorted copy: the list itself stays index-aligned with datosPolizasAP.
        List<Poliza> polizas = this.polizas == null ? null : new ArrayList<>(this.polizas);
        // ordena la lista de pólizas
        if (polizas != null) {
            // Orders the copy by company name, descending and ignoring case, since obj2 is
            // compared against obj1.
            Collections.sort(polizas, new Comparator<Poliza>() {

                @Override
                public int compare(Poliza obj1, Poliza obj2) {
                    return obj2.companyName().compareToIgnoreCase(obj1.companyName());
                }
            });
            // Collections.sort is stable, so policies that PolicyComparator ranks as equal keep
            // the descending company order set by the first sort.
            Collections.sort(polizas, new PolicyComparator(this, 0));

            if (polizas != null) {

                // New lists on every call, so a second call replaces the earlier names and keys
                // instead of adding to them.
                codigos = new ArrayList<>();
                nombres = new ArrayList<>();

                for (int i = 0; i < polizas.size(); i++) {

                    // Evita añadir dos veces la misma póliza.
                    String codigo = AppUtils.polizaKey(polizas.get(i));
                    // Only the first policy for each polizaKey counts, in sorted order. Example:
                    // one policy reply with three records adds the same Poliza three times, and
                    // only one name is produced for it.
                    if (!codigos.contains(codigo)) {

                        StringBuilder polizaNombre = new StringBuilder();
                        // The display name is NOMBRE and APELLIDO1 joined through
                        // DialogHelper.appendText, then APELLIDO2. StringBuilder.append adds the
                        // text null if APELLIDO2 is null.
                        DialogHelper.appendText(-2115579565268192923L, polizaNombre, polizas.get(i).NOMBRE);
                        DialogHelper.appendText(-2115579573858127515L, polizaNombre, polizas.get(i).APELLIDO1);
                        polizaNombre.append(polizas.get(i).APELLIDO2);
                        String nombre = polizaNombre.toString();

                        // Code and name are added together, which keeps the two lists the same
                        // length and aligned.
                        codigos.add(codigo);
                        nombres.add(AppUtils.toCamelCase(nombre));
                    }
                }
            }
        }
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        switch (task.endPoint) {
            case OBTENER_DATOS_POLIZA:
                final Object response = task.parseResponse();
                respondidasPoliza++;

                // Only a null reply sets error. A non-null object of another type is counted but
                // adds no data and raises no error.
                if (response == null || !(response instanceof RespuestaDatosPoliza)) {
                    // Una respuesta vacía provoca que todo falle.
                    error = error || (response == null);
                } else {
                    final RespuestaDatosPoliza result = (RespuestaDatosPoliza) response;
                    // Result 0 with a list marks a usable reply. Each returned record is paired
                    // with the Poliza of the entry that sent the request, found by task.mode.
                    if (result.Result == 0 && result.ListaDatosPoliza != null) {
                        for (int i = 0; i < result.ListaDatosPoliza.size(); i++) {
                            datosPolizasAP.add((DatosPolizaAP) result.ListaDatosPoliza.get(i));
                            polizas.add(visibilidades.get(task.mode).poliza);
                        }
                    }
                }

                if (respondidasPoliza == totalPolizas) {
                    if (error) {
                        AppUtils2.showErrorMessageDialog(activity);
                    } else {
                        try {
                            // If every reply succeeded but none carried records, neither the tab
                            // lists nor the personal data are loaded.
                            if (datosPolizasAP != null && datosPolizasAP.size() > 0) {
                                prepararListas();

                                cargarDatosPersonales();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            AppUtils2.showErrorMessageDialog(activity);
                        }
                    }
                }
                break;
            case CONSULTA_DATOS_PERSONALES:
                final Object response1 = task.parseResponse();

                respondidasPersonales++;

                // Unlike the policy phase, any reply that is not a RespuestaDatosPersonales, null
                // or not, marks the whole batch as failed.
                if (response1 == null || !(response1 instanceof RespuestaDatosPersonales)) {
                    // Cualquier error provoca que todo falle.
                    error = true;
                } else {
                    listaDatosPersonales.add((RespuestaDatosPersonales) response1);
                    StringDecryptor.decrypt(-2115580523045899931L);
                    int code = AppUtils.DEFAULT_CODE;
                }

                // The Handler is created on the current thread's looper, and the overlay is hidden
                // 1000 ms after the last personal-data reply, whatever the outcome.
                if (respondidasPersonales == totalPersonales) {
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }, 1000);

                    if (error) {
                        AppUtils.showErrorDialog(activity);
                    } else {
                        try {
                            // An empty result list is neither cached nor shown as tabs.
                            if(listaDatosPersonales.size() >0) {
                                // The cache is written before the fragment is added, so a later
                                // visit with the same indice can read it.
                                guardarDatos(datosPolizasAP, polizas, listaDatosPersonales, indice);

                                final ProductoTabsFragment tabsFragment = new ProductoTabsFragment();
                                final FragmentManager fm = getSupportFragmentManager();

                                final FragmentTransaction transaction = fm.beginTransaction();
                                transaction.replace(R.id.content_frame, tabsFragment, StringDecryptor.decrypt(-2115580664779820699L));
                                // commitAllowingStateLoss lets the transaction go through even if
                                // the reply arrives after the activity saved its state; in that
                                // case the change can be lost when the state is restored.
                                transaction.commitAllowingStateLoss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads personal data from the cache, or else sends one CONSULTA_DATOS_PERSONALES request per
     * visibility entry that has datospersonales set and matches the product. Unlike the policy
     * phase, it does not require a product code. Completion is handled by onResponse, or here when
     * no request is sent.
     */
    public final void cargarDatosPersonales() {
        // Recupera los datos personales de la caché.
        String key = StringDecryptor.decrypt(-2115578908138196635L) + indice;
        List<RespuestaDatosPersonales> retrievedObject = null;
        try {
            // A missing key yields null, and retrievedObject stays null, which selects the request
            // branch.
            String storedObject = AppUtils.getPrefs(activity).getString(key, null);
            StringDecryptor.decrypt(-2115579002627477147L);
            StringDecryptor.decrypt(-2115579127181528731L);

            if (AppUtils.isNotEmpty(storedObject)) {
                Type type = TypeTokenHelper.of(RespuestaDatosPersonales.class).type;
                retrievedObject = new Gson().fromJson(storedObject, type);
            }
        } catch (Exception e) {
            e.printStackTrace();

            DialogHelper.clearPreference(-2115579157246299803L, AppUtils.getPrefs(activity).edit(), key);
        }
        // Null when the entry is absent or fails to parse, so the else branch below requests fresh
        // data.
        listaDatosPersonales = retrievedObject;

        if(listaDatosPersonales!= null) {
            final ProductoTabsFragment tabsFragment = new ProductoTabsFragment();
            final FragmentManager fm = getSupportFragmentManager();

            final FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fm, fm);
            transaction.replace(R.id.content_frame, tabsFragment, StringDecryptor.decrypt(-2115579827261197979L));
            transaction.commitAllowingStateLoss();
        }else{
            // Empty list that onResponse fills as replies arrive.
            listaDatosPersonales = new ArrayList<>();
            // Prepara las peticiones

            totalPersonales = 0;
            // Uses the same filter as the dispatch loop so that totalPersonales equals the number
            // of requests sent.
            if (visibilidades != null) {
                for (int i = 0; i < visibilidades.size(); i++) {
                    if (visibilidades.get(i).datospersonales && AppUtils2.isSameProducto(visibilidades.get(i).producto, productos.get(indice))) {
                        totalPersonales++;
                    }
                }
            }
            StringDecryptor.decrypt(-2115579943225314971L);
            int code = AppUtils.DEFAULT_CODE;

            // Peticiones.
            respondidasPersonales = 0;
            // Resets the flag left over from the policy phase, which has already been handled.
            error = false;
            // Becomes true once any request is sent. That happens exactly when totalPersonales is
            // above zero.
            boolean llamadas = false;
            SessionManager sessionManager = SessionManager.getInstance(activity);
            if (visibilidades != null) {
                for (int i = 0; i < visibilidades.size(); i++) {
                    if (visibilidades.get(i).datospersonales && AppUtils2.isSameProducto(visibilidades.get(i).producto, productos.get(indice))) {

                        final Poliza poliza = visibilidades.get(i).poliza;

                        LinkedHashMap<String, Object> value = new LinkedHashMap<>();
                        value.put(StringDecryptor.decrypt(-2115735416746462875L), poliza.NIF);
                        value.put(StringDecryptor.decrypt(-2115735485465939611L), poliza.FEC_NACIMIENTO);
                        value.put(StringDecryptor.decrypt(-2115735545595481755L), poliza.POLIZA);
                        value.put(StringDecryptor.decrypt(-2115735575660252827L), Boolean.TRUE);
                        value.put(StringDecryptor.decrypt(-2115735644379729563L), poliza.COLECTIVO);
                        value.put(StringDecryptor.decrypt(-2115735687329402523L), Boolean.TRUE);
                        value.put(StringDecryptor.decrypt(-2115735768933781147L), poliza.ORDEN);
                        value.put(StringDecryptor.decrypt(-2115735794703584923L), Boolean.TRUE);
                        value.put(com.google.android.gms.internal.firebase_ml.a2_2.g(AppUtils.DEFAULT_CODE, value,
                                StringDecryptor.decrypt(-2115735859128094363L), -2115735889192865435L), Boolean.TRUE);

                        // Here too the index goes out as the mode, although the personal-data
                        // branch of onResponse does not read it.
                        final ApiRequestTask task = new ApiRequestTask(activity, value,
                                RequestType.CONSULTA_DATOS_PERSONALES, ProductoActivity.this, i);

                        sessionManager.dispatch(task);
                        llamadas = true;
                    }
                }
            }
            // With no requests sent, onResponse never runs for this phase, so this branch hides
            // the overlay and shows the tabs itself, without calling guardarDatos.
            if (!llamadas) {

                StringDecryptor.decrypt(-2115580110729039515L);
                int defaultCode = AppUtils.DEFAULT_CODE;

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                }, 1000);

                final ProductoTabsFragment tabsFragment = new ProductoTabsFragment();
                final FragmentManager fm = getSupportFragmentManager();

                final FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fm, fm);
                transaction.replace(R.id.content_frame, tabsFragment, StringDecryptor.decrypt(-2115580407081782939L));
                transaction.commitAllowingStateLoss();
            }
        }

    }
}
