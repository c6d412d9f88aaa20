/*
 * Holds the session user and sends service requests through a Retrofit client, routing each
 * asynchronous result back to the listener that started it. call and checkUpdates register the
 * listener in a static map keyed by the Retrofit Call before enqueuing. onResponse and onFailure
 * look the listener up by that same Call, notify it, and then remove the entry. The user lives in
 * memory, saveUser writes it as Gson JSON to default SharedPreferences, and getUser reloads it
 * lazily through recoverUser. Access goes through the lazily created getInstance singleton.
 */
package fennorix.virtual.WSLince;

import text.DialogHelper;

import strings.StringDecryptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.WSLince.DataModel.User;
import fennorix.virtual.WSLince.Retrofit.LinceClient;
import fennorix.virtual.WSLince.Retrofit.LinceService;
import fennorix.virtual.WSLince.Retrofit.RequestEnvelope;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import retrofit2.Callback;
import retrofit2.Response;

public class ServiceManager implements Callback<String> {

    public static final int DENIED_INTERNAL_ERROR = 9999;
    public static final int FORMAT_ERROR = 1017;
    public static final int RESPONSE_OK = 0;
    public static final String SERVER_ERROR = StringDecryptor.decrypt(-2115849366523793051L);
    public static final String ERROR_PARSING_DOC_CODE = StringDecryptor.decrypt(-2115849787430588059L);
    public static final String ERROR_PARSING_DOC_MESSAGE = StringDecryptor.decrypt(-2115849800315489947L);
    public static final String PRESTACION_SIMPLE = StringDecryptor.decrypt(-2115850075193396891L);
    public static final String PRESTACION_COMPUESTA = StringDecryptor.decrypt(-2115850092373266075L);
    public static final String ANULAR_OPERACION = StringDecryptor.decrypt(-2115850109553135259L);
    public static final String CONSULTA_VOLANTE = StringDecryptor.decrypt(-2115850126733004443L);
    public static final String LOGIN = StringDecryptor.decrypt(-2115850143912873627L);
    public static final String BUSQUEDA_ASEGURADOS = StringDecryptor.decrypt(-2115850161092742811L);
    public static final String BAREMO_ACTOS_PROVEEDOR_ASISTENCIAL = StringDecryptor.decrypt(-2115850178272611995L);
    public static final String CONSULTA_OPERACIONES_Y_ACTOS = StringDecryptor.decrypt(-2115850195452481179L);
    public static final String SOLICITUD_CODIGO_CONFIRMACION = StringDecryptor.decrypt(-2115850212632350363L);
    public static final String CAMBIO_CONTRASENA = StringDecryptor.decrypt(-2115850229812219547L);
    public static final String RECUPERAR_CONTRASENA = StringDecryptor.decrypt(-2115850246992088731L);
    public static final String BUSQUEDA_COLECTIVOS_ESPECIALES = StringDecryptor.decrypt(-2115850264171957915L);
    public static final String CONSULTA_AUTORIZACIONES_AUTOSELECCION = StringDecryptor.decrypt(-2115850281351827099L);
    public static final String BUSQUEDA_ASEGURADOS_ASCSA = StringDecryptor.decrypt(-2115850298531696283L);
    public static final String CONSULTA_PETICIONES_IDENTIFICACION = StringDecryptor.decrypt(-2115850315711565467L);
    public static final String CONFIRMACION_IDENTIFICACION_PACIENTE = StringDecryptor.decrypt(-2115850332891434651L);
    private static final String TAG = StringDecryptor.decrypt(-2115849302099283611L);
    private static final String INTERNET_CONNECTION_ERROR = StringDecryptor.decrypt(-2115849658581569179L);
    /**
     * The map is static but is replaced each time the constructor runs, and it is shared by every
     * caller of the singleton. An entry lives from enqueue until the matching callback removes it.
     */
    private static HashMap<retrofit2.Call, ValidationListener> map;
    private static ServiceManager instance = null;
    public User user;
    private LinceClient client;

    {
        client = LinceService.createService(LinceClient.class);
    }

    /**
     * Constructing another ServiceManager directly would replace the static map and discard any
     * listeners still pending from the first instance.
     */
    public ServiceManager() {
        map = new HashMap<>();
    }

    /**
     * Nests an Input carrying the operation code and request inside a RequestValidation, places
     * that in the body, and sets the header on the envelope.
     */
    private RequestEnvelope createEnvelope(String operationCode, String request) {
        RequestEnvelope requestEnvelope = new RequestEnvelope();
        requestEnvelope.setHeader();

        RequestEnvelope.RequestBody requestBody = new RequestEnvelope.RequestBody();
        RequestEnvelope.RequestValidation requestValidation = new RequestEnvelope.RequestValidation();
        requestValidation.setInput(new RequestEnvelope.Input(operationCode, request));
        requestBody.setRequestValidation(requestValidation);

        requestEnvelope.setBody(requestBody);
        return requestEnvelope;
    }

    /**
     * The null check is not synchronized, so creating exactly one instance relies on first use
     * happening from a single thread.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }

        return instance;
    }

    /**
     * Reads a JSON string from the default SharedPreferences, the same store saveUser writes to,
     * and deserializes it into User through DialogHelper.fromJson. When the key is absent, the
     * fallback string is what gets parsed.
     */
    private void recoverUser(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sp.getString(StringDecryptor.decrypt(-2115846089463746203L), StringDecryptor.decrypt(-2115846110938582683L));
        StringDecryptor.decrypt(-2115846115233549979L);
        StringDecryptor.decrypt(-2115846179658059419L);
        int logLevel = AppUtils.logLevel;
        user = (User) DialogHelper.fromJson(json, User.class);
    }

    /**
     * Rebuilds the client on every call, fills the XML template through Utils.generateXml, and
     * enqueues asynchronously. The listener is told the result later, through onResponse or
     * onFailure.
     */
    public void call(ValidationListener callback, String operationCode, String request) {
        StringDecryptor.decrypt(-2115846261262438043L);
        StringDecryptor.decrypt(-2115846325686947483L);
        int logLevel = AppUtils.logLevel;
        client = LinceService.createService(LinceClient.class);

        StringDecryptor.decrypt(-2115846372931587739L);
        StringDecryptor.decrypt(-2115846437356097179L);
        String xml = Utils.generateXml(operationCode, request);

        StringDecryptor.decrypt(-2115846510370541211L);
        StringDecryptor.decrypt(-2115846574795050651L);
        retrofit2.Call<String> callRetrofit = client.request(xml);
        // Registering before enqueue guarantees that even a very fast reply finds its listener in
        // the map.
        map.put(callRetrofit, callback);
        callRetrofit.enqueue(this);
    }

    /**
     * Reuses whichever client was created most recently and requests a URL built by
     * AppUtils.backendUrl. The reply goes through the same onResponse and onFailure handlers as
     * call.
     */
    public void checkUpdates(ValidationListener callback) {
        retrofit2.Call<String> callRetrofit = client.checkUpdates(AppUtils.backendUrl(StringDecryptor.decrypt(-2115846699349102235L)));
        map.put(callRetrofit, callback);
        callRetrofit.enqueue(this);
    }

    /**
     * Loads from preferences only while the in-memory user is null, so an object set with setUser
     * takes precedence over the stored copy.
     */
    public User getUser(Context context) {
        if (user == null) {
            recoverUser(context);
        }
        return user;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        StringDecryptor.decrypt(-2115848288487001755L);
        StringDecryptor.decrypt(-2115848352911511195L);
        new Gson().toJson(t);
        int logLevel = AppUtils.logLevel;
        String json = new Gson().toJson(t);
        boolean noInternetErrorCode2_congestiones = json.contains(StringDecryptor.decrypt(-2115848473170595483L));
        ValidationListener callback = map.get(call);
        if (callback != null) {
            if (t instanceof SocketTimeoutException) {
                callback.onValidationError(StringDecryptor.decrypt(-2115848589134712475L));
            } else if (t instanceof IOException && !noInternetErrorCode2_congestiones) {
                callback.onValidationError(StringDecryptor.decrypt(-2115848881192488603L));
            } else {
                callback.onValidationError(StringDecryptor.decrypt(-2115849010041507483L));
            }
        }
        map.remove(call);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
        StringDecryptor.decrypt(-2115846884032695963L);
        StringDecryptor.decrypt(-2115846948457205403L);
        int logLevel = AppUtils.logLevel;
        ValidationListener callback = map.get(call);
        StringDecryptor.decrypt(-2115847030061584027L);
        StringDecryptor.decrypt(-2115847094486093467L);
        int code = response.code();
        if (response.isSuccessful()) {
            if (response.code() == 200) {
                StringDecryptor.decrypt(-2115847188975373979L);
                StringDecryptor.decrypt(-2115847253399883419L);
                callback.onValidationSucceed(response.body());
            } else {
                StringDecryptor.decrypt(-2115847335004262043L);
                StringDecryptor.decrypt(-2115847399428771483L);
                callback.onValidationError(StringDecryptor.decrypt(-2115847493918051995L));
            }
        } else {
            StringDecryptor.decrypt(-2115847785975828123L);
            StringDecryptor.decrypt(-2115847850400337563L);
            callback.onValidationError(StringDecryptor.decrypt(-2115847996429225627L));
        }
        map.remove(call);
    }

    /**
     * Serializes the current user with Gson and stores it with apply(), which writes in the
     * background. A null user is stored as the JSON text null.
     */
    public void saveUser(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String json = new Gson().toJson(user);
        sp.edit().putString(StringDecryptor.decrypt(-2115846067988909723L), json).apply();

    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Each call that has a registered listener gets exactly one of these two methods. It carries
     * either a message string or the raw response body.
     */
    public interface ValidationListener {
        void onValidationError(String errorMessage);

        void onValidationSucceed(String response);
    }

}
