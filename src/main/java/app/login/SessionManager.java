/*
 * Sends SOAP requests for the app, keeps one shared session token and a loggingIn flag in static
 * fields, and holds back requests that need a token while authentication is running.
 * performRequest builds the request, picks an OkHttp-based transport, makes the call, reads the
 * first response property as text, and stores any token found in authentication or login replies.
 * When the reply carries a set Result value, it authenticates again under renewalLock and resends
 * the request once. dispatch either runs a task at once through LoginTask, parks it in
 * pendingRequests, or starts authentication, and flushPending dispatches the parked tasks again.
 * Within this class, context is set only in getInstance, which therefore has to run before any
 * request is made.
 */
package app.login;

import app.fault.ErrorResult;
import app.headers.HeadersBuilder;
import app.http.HttpClient;
import app.http.HttpTransportImpl;
import app.listeners.RequestListener;
import app.listeners.ResponseListener;
import app.maps.bridge.RequestParams;
import app.network.ApiRequestTask;
import app.soap.HttpCallback;
import app.soap.SoapPrimitive;
import app.soap.SoapRequest;
import app.soap.TypeMapping;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.DatosUsuarioV2;
import fennorix.virtual.Respuestas.RespuestaAutenticar;
import fennorix.virtual.Respuestas.RespuestaBasica;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;
import com.lanvotro.instrument.LanvoTro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import strings.StringDecryptor;
import text.DialogHelper;

/**
 * A singleton whose session state is held in static fields, so each caller sees the same token and
 * flag whether or not it holds the instance. The onRequestReady callback does nothing.
 */
public final class SessionManager implements RequestListener, ResponseListener {
    /**
     * Assigned once in the static initializer. It is the first argument of every SoapRequest and
     * also starts the action string passed to transport.call.
     */
    public static final String baseUrl;
    /**
     * Set from the Token or TokenAP field of a successful authentication or login reply.
     * getInstance resets it to null only on its first call. addParams attaches it to every request
     * type that needs a token, even while it is still null.
     */
    public static String token;
    public static Context context;
    /**
     * Set to true when a login or renewal starts and cleared when it ends. While it is true,
     * dispatch parks token-requiring requests instead of running them.
     */
    public static boolean loggingIn;
    public static SessionManager instance;
    /**
     * Lets only one thread at a time run the renewal block in performRequest. A second thread that
     * gets the expired result waits here and then runs its own renewal.
     */
    static final Object renewalLock = new Object();
    /**
     * Used for the connect timeout, the read timeout and the transport's own timeout. For example,
     * a TIMEOUT_SECONDS of 30 gives 30000.
     */
    public static final int timeoutMillis;
    // Requests that need a token are parked here while authentication is running
    public ArrayList pendingRequests;

    static {
        StringDecryptor.decrypt(-2115771189529071259L);
        baseUrl = StringDecryptor.decrypt(-2115771253953580699L);
        // The product is computed in int arithmetic, so any TIMEOUT_SECONDS above 2147483 would
        // overflow.
        timeoutMillis = AppUtils.TIMEOUT_SECONDS * 1000;
    }

    /**
     * Runs one request synchronously on the calling thread and returns the response text. It
     * returns null when there is no network, and a constant string when the transport reports an
     * ErrorResult or the exception text contains a set marker. In every other case it returns
     * whatever requestDump holds at the end. Nested calls through sendRequest make this method
     * re-entrant during a session renewal.
     */
    public static String performRequest(LinkedHashMap linkedHashMap, RequestType requestType) {
        HttpClient transport;
        // The check happens before loggingIn is touched, so an offline login attempt leaves the
        // flag as it was.
        if (AppUtils.getNetworkType(context) == 0) {
            return null;
        }
        StringDecryptor.decrypt(-2115765004776165019L);
        StringDecryptor.decrypt(-2115765069200674459L);
        requestType.getEndPoint();
        // Every later exit for a login request clears loggingIn again. This covers the ErrorResult
        // return, the matching-exception return, the renewal's finally block and the final check
        // before the return.
        boolean isLogin = requestType.getEndPoint().equals(RequestType.LOGIN_USUARIOV2.getEndPoint());
        if (isLogin) {
            loggingIn = true;
        }
        HttpCallback httpCallback = new HttpCallback();
        httpCallback.serviceNeedsCharParser = true;
        httpCallback.ignoreUnknown = true;
        String str = baseUrl;
        SoapRequest soapRequest = new SoapRequest(str, requestType.getEndPoint());
        // For this one endpoint, float, double and decimal values are mapped to Float, Double and
        // BigDecimal, all sharing one TypeMapping. The same block is repeated for the resend
        // further down and must be kept identical to it.
        if (requestType.getEndPoint().equals(StringDecryptor.decrypt(-2115765180869824155L))) {
            TypeMapping typeMapping = new TypeMapping(1);
            httpCallback.addMapping(httpCallback.namespace, "float", Float.class, typeMapping);
            String namespace = httpCallback.namespace;
            httpCallback.addMapping(namespace, "double", Double.class, typeMapping);
            httpCallback.addMapping(namespace, "decimal", BigDecimal.class, typeMapping);
        }
        // The map's entries are added first and the token is added last, so the property order
        // sent to the server follows the caller's map order.
        addParams(soapRequest, linkedHashMap, requestType);
        httpCallback.service = soapRequest;
        // This request type uses a client with no certificate pinner. Its target is one of two
        // constant URLs, chosen by comparing two other constant strings.
        if (requestType.getEndPoint().equals(RequestType.ACTUALIZA_APP.getEndPoint())) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            long timeout2 = timeoutMillis;
            TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
            builder.connectTimeout(timeout2, timeUnit2);
            builder.readTimeout(timeout2, timeUnit2);
            builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient client = builder.build();
            String stringBuilder = StringDecryptor.decrypt(-2115766722763083419L).contentEquals(StringDecryptor.decrypt(-2115766739942952603L)) ? StringDecryptor.decrypt(-2115766757122821787L) : StringDecryptor.decrypt(-2115767044885630619L);
            transport = new HttpTransportImpl(client, stringBuilder, timeoutMillis);
        } else {
            // The twelve entries gathered here are not attached to the request in this method. The
            // list is passed through a LinkedHashSet, which drops duplicates but keeps insertion
            // order, and then given to HeadersBuilder.pinner to build the CertificatePinner for
            // the client.
            HeadersBuilder headersBuilder = new HeadersBuilder(1);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115765253884268187L), StringDecryptor.decrypt(-2115765348373548699L) + AppUtils.appName);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115765382733287067L), StringDecryptor.decrypt(-2115765477222567579L) + AppUtils.deviceId);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115765511582305947L), StringDecryptor.decrypt(-2115765606071586459L) + AppUtils.osName);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115765640431324827L), StringDecryptor.decrypt(-2115765734920605339L) + AppUtils.osVersion);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115765769280343707L), StringDecryptor.decrypt(-2115765863769624219L) + AppUtils.deviceModel);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115765898129362587L), StringDecryptor.decrypt(-2115765992618643099L) + AppUtils.appVersionHeader);
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115766026978381467L), DialogHelper.concat(-2115766108582760091L, new StringBuilder(), AppUtils.appName));
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115766142942498459L), DialogHelper.concat(-2115766224546877083L, new StringBuilder(), AppUtils.deviceId));
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115766258906615451L), DialogHelper.concat(-2115766340510994075L, new StringBuilder(), AppUtils.osName));
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115766374870732443L), DialogHelper.concat(-2115766456475111067L, new StringBuilder(), AppUtils.osVersion));
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115766490834849435L), DialogHelper.concat(-2115766572439228059L, new StringBuilder(), AppUtils.deviceModel));
            headersBuilder.addHeader(StringDecryptor.decrypt(-2115766606798966427L), DialogHelper.concat(-2115766688403345051L, new StringBuilder(), AppUtils.appVersionHeader));
            Object pinnerDefault = CertificatePinner.DEFAULT;
            ArrayList arrayList = headersBuilder.headers;
            LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
            CertificatePinner certificatePinner = HeadersBuilder.pinner(linkedHashSet);
            OkHttpClient.Builder pinnedBuilder = new OkHttpClient.Builder();
            long timeout3 = timeoutMillis;
            TimeUnit timeUnit3 = TimeUnit.MILLISECONDS;
            pinnedBuilder.connectTimeout(timeout3, timeUnit3);
            pinnedBuilder.readTimeout(timeout3, timeUnit3);
            pinnedBuilder.certificatePinner(certificatePinner);
            pinnedBuilder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient pinnedClient = pinnedBuilder.build();
            // The chained conditions compare the hash first and then confirm with equals, the same
            // way a switch on a String works. For example, a base whose hash is 9251274 but which
            // does not equal that branch's constant still gets the default URL. A base matching
            // none of the six hashes also gets the default.
            String base = requestType.getBase();
            int iHashCode = base.hashCode();
            // Each known base maps to its own service URL; anything else falls back to the default
            String stringLoginDomain = iHashCode != -2107302097
                    ? iHashCode != -573941932
                    ? iHashCode != 9251274
                    ? iHashCode != 498924080
                    ? iHashCode != 1136551751
                    ? iHashCode != 1676153448
                    ? StringDecryptor.decrypt(-2115764764257996443L)
                    : !base.equals(StringDecryptor.decrypt(-2115762956076764827L)) ? StringDecryptor.decrypt(-2115764764257996443L) : StringDecryptor.decrypt(-2115764442135449243L)
                    : !base.equals(StringDecryptor.decrypt(-2115762543759904411L)) ? StringDecryptor.decrypt(-2115764764257996443L) : StringDecryptor.decrypt(-2115763338328854171L)
                    : !base.equals(StringDecryptor.decrypt(-2115762852997549723L)) ? StringDecryptor.decrypt(-2115764764257996443L) : StringDecryptor.decrypt(-2115764188732378779L)
                    : !base.equals(StringDecryptor.decrypt(-2115762646839119515L)) ? StringDecryptor.decrypt(-2115764764257996443L) : StringDecryptor.decrypt(-2115763621796695707L)
                    : !base.equals(StringDecryptor.decrypt(-2115762758508269211L)) ? StringDecryptor.decrypt(-2115764764257996443L) : StringDecryptor.decrypt(-2115763913854471835L)
                    : !base.equals(StringDecryptor.decrypt(-2115762483630362267L)) ? StringDecryptor.decrypt(-2115764764257996443L) : StringDecryptor.decrypt(-2115763097810685595L);
            transport = new HttpTransportImpl(pinnedClient, stringLoginDomain, timeoutMillis);
        }
        transport.mDebug = true;
        // The action string is made of the builder obtained for baseUrl, then the request base, a
        // constant separator and the endpoint. The resend reuses this same string.
        StringBuilder stringBuilder2 = a2_2.l(str);
        stringBuilder2.append(requestType.getBase()).append(StringDecryptor.decrypt(-2115767319763537563L));
        stringBuilder2.append(requestType.getEndPoint());
        String sb2 = stringBuilder2.toString();
        // This default is what the method returns if the reply has no usable first property, or if
        // the call throws an exception without the matching marker.
        String requestDump = StringDecryptor.decrypt(-2115767328353472155L);
        try {
            // The call fills httpCallback.result, which holds either an ErrorResult or the
            // response object read below.
            transport.call(sb2, httpCallback, null);
            StringDecryptor.decrypt(-2115767332648439451L);
            StringDecryptor.decrypt(-2115767397072948891L);
            StringDecryptor.decrypt(-2115767440022621851L);
            StringDecryptor.decrypt(-2115767573166608027L);
            requestType.getEndPoint();
            StringDecryptor.decrypt(-2115767629001182875L);
            StringDecryptor.decrypt(-2115767671950855835L);
            StringDecryptor.decrypt(-2115767684835757723L);
            // If responseDump is null, getClass throws a NullPointerException. The catch below
            // then handles it like any other transport failure.
            transport.responseDump.getClass();
            StringDecryptor.decrypt(-2115767697720659611L);
            StringDecryptor.decrypt(-2115767762145169051L);
            Object result = httpCallback.result;
            if (result instanceof ErrorResult) {
                if (isLogin) {
                    loggingIn = false;
                }
                return StringDecryptor.decrypt(-2115767805094842011L);
            }
            // Any result that is not an ErrorResult is cast to SoapRequest. A result of another
            // type throws a ClassCastException, which the catch below handles.
            SoapRequest soapRequest2 = (SoapRequest) result;
            // Only property 0 is read. A SoapPrimitive is turned into text with toString and a
            // String is used as it is. Anything else leaves requestDump at its default.
            if (soapRequest2.properties.size() > 0) {
                Object property = soapRequest2.getProperty(0);
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    requestDump = property.toString();
                } else if (property != null && (property instanceof String)) {
                    requestDump = (String) property;
                }
            }
        } catch (Exception e) {
            // Only an exception whose text contains the marker ends the method here. Any other
            // exception falls through, and the default requestDump is then parsed as if it were a
            // reply.
            e.printStackTrace();
            StringDecryptor.decrypt(-2115767809389809307L);
            StringDecryptor.decrypt(-2115767873814318747L);
            e.toString();
            int i = AppUtils.DEFAULT_CODE;
            if (e.toString().contains(StringDecryptor.decrypt(-2115767942533795483L))) {
                if (isLogin) {
                    loggingIn = false;
                }
                return StringDecryptor.decrypt(-2115768015548239515L);
            }
        }
        try {
            if (AppUtils.isNotEmpty(requestDump)) {
                Gson gson = new Gson();
                // A token is taken from the reply only when it contains this marker. Each
                // endpoint's parse sits in its own try, so a failure parsing one does not skip the
                // other.
                if (requestDump.contains(StringDecryptor.decrypt(-2115768032728108699L))) {
                    StringDecryptor.decrypt(-2115768058497912475L);
                    StringDecryptor.decrypt(-2115768122922421915L);
                    requestType.getEndPoint();
                    StringDecryptor.decrypt(-2115768256066408091L);
                    try {
                        // Authentication replies carry the new token in the Token field.
                        if (requestType.getEndPoint().contentEquals(StringDecryptor.decrypt(-2115768299016081051L))) {
                            RespuestaAutenticar respuestaAutenticar = (RespuestaAutenticar) gson.fromJson(requestDump, RespuestaAutenticar.class);
                            if (respuestaAutenticar != null && AppUtils.isNotEmpty(respuestaAutenticar.Token)) {
                                token = respuestaAutenticar.Token;
                                StringDecryptor.decrypt(-2115768376325492379L);
                                StringDecryptor.decrypt(-2115768440750001819L);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // Login replies carry the new token in the TokenAP field instead.
                        if (requestType.getEndPoint().contentEquals(StringDecryptor.decrypt(-2115768500879543963L))) {
                            DatosUsuarioV2 datosUsuarioV2 = (DatosUsuarioV2) gson.fromJson(requestDump, DatosUsuarioV2.class);
                            if (datosUsuarioV2 != null && AppUtils.isNotEmpty(datosUsuarioV2.TokenAP)) {
                                token = datosUsuarioV2.TokenAP;
                                StringDecryptor.decrypt(-2115768578188955291L);
                                StringDecryptor.decrypt(-2115768642613464731L);
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                StringDecryptor.decrypt(-2115768749987647131L);
                StringDecryptor.decrypt(-2115768814412156571L);
                requestType.getEndPoint();
                StringDecryptor.decrypt(-2115768926081306267L);
                int i2 = AppUtils.DEFAULT_CODE;
                // If this parse or the Result check throws, the outer catch swallows the error and
                // the method returns requestDump unchanged.
                RespuestaBasica respuestaBasica = (RespuestaBasica) gson.fromJson(requestDump, RespuestaBasica.class);
                // On this result the session is renewed and the request is sent once more
                if (AppUtils.isNotEmpty(respuestaBasica.Result) && respuestaBasica.Result.contentEquals(StringDecryptor.decrypt(-2115768969030979227L))) {
                    StringDecryptor.decrypt(-2115768981915881115L);
                    StringDecryptor.decrypt(-2115769046340390555L);
                    if (AppUtils.isNotEmpty(((MyApplication) context.getApplicationContext()).appState)) {
                        StringDecryptor.decrypt(-2115769106469932699L);
                        StringDecryptor.decrypt(-2115769170894442139L);
                    } else {
                        StringDecryptor.decrypt(-2115769299743461019L);
                        StringDecryptor.decrypt(-2115769364167970459L);
                    }
                    String str2 = (String) soapRequest.getPropertyValue(StringDecryptor.decrypt(-2115769505901891227L));
                    StringDecryptor.decrypt(-2115769531671695003L);
                    StringDecryptor.decrypt(-2115769596096204443L);
                    StringDecryptor.decrypt(-2115769669110648475L);
                    StringDecryptor.decrypt(-2115769746420059803L);
                    StringDecryptor.decrypt(-2115769810844569243L);
                    StringDecryptor.decrypt(-2115769875269078683L);
                    StringDecryptor.decrypt(-2115769939693588123L);
                    // This call creates the singleton if it does not exist yet. The returned
                    // instance is not used.
                    getInstance(context).getClass();
                    // Java monitors are re-entrant, so the nested performRequest calls below can
                    // reach this block again on the same thread without deadlocking. loggingIn
                    // makes dispatch park new requests while the block runs, and the finally
                    // clears it even if an exception is thrown.
                    synchronized (renewalLock) {
                    loggingIn = true;
                    try {
                    // The first step authenticates with empty parameters. The nested call may
                    // already have stored the token itself, and a non-empty Token in the reply
                    // overwrites it here.
                    RespuestaAutenticar respuestaAutenticar2 = (RespuestaAutenticar) gson.fromJson(sendRequest(RequestParams.create(), RequestType.AUTENTICAR_USUARIO), RespuestaAutenticar.class);
                    if (respuestaAutenticar2 != null && AppUtils.isNotEmpty(respuestaAutenticar2.Token)) {
                        token = respuestaAutenticar2.Token;
                    }
                    StringDecryptor.decrypt(-2115770107197312667L);
                    StringDecryptor.decrypt(-2115770171621822107L);
                    // Full re-login happens only while the application's foreground flag is set.
                    // The credentials are one stored value and the Base64 digest of another, both
                    // read from encrypted preferences with constant fallback defaults. The nested
                    // login call clears loggingIn when it returns, before this finally runs.
                    if (((MyApplication) context.getApplicationContext()).foreground) {
                        StringDecryptor.decrypt(-2115770244636266139L);
                        StringDecryptor.decrypt(-2115770309060775579L);
                        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(context);
                        String string = encryptedPrefs.getString(StringDecryptor.decrypt(-2115770502334303899L), StringDecryptor.decrypt(-2115770528104107675L));
                        String strDigestBase64 = AppUtils.digestBase64(encryptedPrefs.getString(StringDecryptor.decrypt(-2115770532399074971L), StringDecryptor.decrypt(-2115770553873911451L)));
                        String strSendRequest = sendRequest(RequestParams.buildLogin(AppUtils.DEFAULT_CODE, string, strDigestBase64), RequestType.LOGIN_USUARIOV2);
                        try {
                            DatosUsuarioV2 datosUsuarioV22 = (DatosUsuarioV2) gson.fromJson(strSendRequest, DatosUsuarioV2.class);
                            // The login counts as successful only when Result equals the constant
                            // and TokenAP is not empty. Then the token, the user data and the
                            // application state are all updated together. A null Result throws
                            // here and is caught just below.
                            if (datosUsuarioV22 != null && datosUsuarioV22.Result.contentEquals(StringDecryptor.decrypt(-2115757737691500187L)) && AppUtils.isNotEmpty(datosUsuarioV22.TokenAP)) {
                                StringDecryptor.decrypt(-2115770566758813339L);
                                StringDecryptor.decrypt(-2115770631183322779L);
                                token = datosUsuarioV22.TokenAP;
                                User.getInstance().datos = datosUsuarioV22;
                                ((MyApplication) context.getApplicationContext()).appState = datosUsuarioV22.TokenAP;
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                    } finally {
                        loggingIn = false;
                    }
                    }
                    // The callback and the request are built again from scratch, so that addParams
                    // attaches the renewed token. Reusing the old request would still carry the
                    // old token property.
                    httpCallback = new HttpCallback();
                    httpCallback.serviceNeedsCharParser = true;
                    httpCallback.ignoreUnknown = true;
                    soapRequest = new SoapRequest(str, requestType.getEndPoint());
                    if (requestType.getEndPoint().equals(StringDecryptor.decrypt(-2115770738557505179L))) {
                        TypeMapping typeMapping2 = new TypeMapping(1);
                        httpCallback.addMapping(httpCallback.namespace, "float", Float.class, typeMapping2);
                        String namespace2 = httpCallback.namespace;
                        httpCallback.addMapping(namespace2, "double", Double.class, typeMapping2);
                        httpCallback.addMapping(namespace2, "decimal", BigDecimal.class, typeMapping2);
                    }
                    addParams(soapRequest, linkedHashMap, requestType);
                    httpCallback.service = soapRequest;
                    // The resend uses the same transport and action string as the first call.
                    // There is exactly one resend, and no renewal is attempted after it.
                    transport.call(sb2, httpCallback, null);
                    fennorix.virtual.Utils.AppUtils2.formatCalendar(Calendar.getInstance(), StringDecryptor.decrypt(-2115770811571949211L));
                    StringDecryptor.decrypt(-2115770914651164315L);
                    requestType.getEndPoint();
                    StringDecryptor.decrypt(-2115770974780706459L);
                    StringDecryptor.decrypt(-2115770987665608347L);
                    transport.responseDump.getClass();
                    StringDecryptor.decrypt(-2115771000550510235L);
                    StringDecryptor.decrypt(-2115771013435412123L);
                    StringDecryptor.decrypt(-2115771077859921563L);
                    int i3 = AppUtils.DEFAULT_CODE;
                    Object retryResult = httpCallback.result;
                    // An error on the resend returns the constant at once. loggingIn has already
                    // been cleared by the finally above.
                    if (retryResult instanceof ErrorResult) {
                        return StringDecryptor.decrypt(-2115771185234103963L);
                    }
                    // This is the same first-property extraction as before. If the resend has no
                    // usable property, requestDump keeps the text of the first reply.
                    SoapRequest soapRequest3 = (SoapRequest) retryResult;
                    if (soapRequest3.properties.size() > 0) {
                        Object property2 = soapRequest3.getProperty(0);
                        if (property2 != null && property2.getClass().equals(SoapPrimitive.class)) {
                            requestDump = property2.toString();
                        } else if (property2 != null && (property2 instanceof String)) {
                            requestDump = (String) property2;
                        }
                    }
                }
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        if (requestType.getEndPoint().equals(RequestType.LOGIN_USUARIOV2.getEndPoint())) {
            loggingIn = false;
        }
        return requestDump;
    }

    /**
     * Adds each map entry as a property named by its key, in the map's iteration order, passing
     * the value first and the name second to addProperty. For request types that need a token, the
     * current token is added last under a constant name, whatever its value.
     */
    public static void addParams(SoapRequest soapRequest, LinkedHashMap linkedHashMap, RequestType requestType) {
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            soapRequest.addProperty(entry.getValue(), str);
        }
        if (requestType.isNeedToken()) {
            soapRequest.addProperty(token, StringDecryptor.decrypt(-2115762457860558491L));
        }
    }

    /**
     * A thin wrapper that passes its arguments straight to performRequest on the calling thread.
     * The renewal path uses it for its nested authentication and login calls.
     */
    public static String sendRequest(LinkedHashMap linkedHashMap, RequestType requestType) {
        StringDecryptor.decrypt(-2115760967506906779L);
        StringDecryptor.decrypt(-2115761031931416219L);
        requestType.getEndPoint();
        int i = AppUtils.DEFAULT_CODE;
        return performRequest(linkedHashMap, requestType);
    }

    /**
     * On the first call this stores the context, creates the pending list and resets the token and
     * the flag. Later calls ignore their argument: a second call with a different context returns
     * the first instance and leaves context as it was.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            SessionManager sessionManager = new SessionManager();
            SessionManager.context = context;
            sessionManager.pendingRequests = new ArrayList();
            loggingIn = false;
            token = null;
            instance = sessionManager;
        }
        return instance;
    }

    /**
     * Sends a task to LoginTask on the thread-pool executor, or parks it, based on the token and
     * loggingIn as read at entry. If reading the state throws, the task is dropped.
     */
    public final void dispatch(ApiRequestTask apiRequestTask) {
        String currentToken;
        try {
            StringDecryptor.decrypt(-2115759481448222363L);
            StringDecryptor.decrypt(-2115759545872731803L);
            apiRequestTask.endPoint.getEndPoint();
            StringDecryptor.decrypt(-2115759631772077723L);
            StringDecryptor.decrypt(-2115759679016717979L);
            int i = AppUtils.DEFAULT_CODE;
            currentToken = token;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        RequestType requestType = apiRequestTask.endPoint;
        try {
            // No token, no login running, and a token is needed. An authentication or login task
            // still runs itself, and any other task is parked. In both cases a separate
            // authentication task is started as well, so a login task arriving here runs alongside
            // that authentication.
            if (currentToken == null && !loggingIn && requestType.isNeedToken()) {
                StringDecryptor.decrypt(-2115759752031162011L);
                StringDecryptor.decrypt(-2115759816455671451L);
                requestType.getEndPoint();
                if (!requestType.getEndPoint().equals(RequestType.AUTENTICAR_USUARIO.getEndPoint()) && !requestType.getEndPoint().equals(RequestType.LOGIN_USUARIOV2.getEndPoint())) {
                    StringDecryptor.decrypt(-2115760001139265179L);
                    StringDecryptor.decrypt(-2115760065563774619L);
                    requestType.getEndPoint();
                    StringDecryptor.decrypt(-2115761152190500507L);
                    StringDecryptor.decrypt(-2115761216615009947L);
                    apiRequestTask.endPoint.getEndPoint();
                    this.pendingRequests.add(apiRequestTask);
                } else {
                    StringDecryptor.decrypt(-2115760164348022427L);
                    StringDecryptor.decrypt(-2115760228772531867L);
                    requestType.getEndPoint();
                    new LoginTask(apiRequestTask, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                // No token yet: start authentication; pending requests run once it completes
                loggingIn = true;
                // The new task lists this manager as its listener and uses empty parameters, just
                // like the synchronous renewal in performRequest.
                new LoginTask(new ApiRequestTask(context, RequestParams.create(), RequestType.AUTENTICAR_USUARIO, this), this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else if (!loggingIn) {
                StringDecryptor.decrypt(-2115760374801419931L);
                StringDecryptor.decrypt(-2115760439225929371L);
                requestType.getEndPoint();
                new LoginTask(apiRequestTask, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else if (requestType.getEndPoint().equals(RequestType.AUTENTICAR_USUARIO.getEndPoint()) || requestType.getEndPoint().equals(RequestType.LOGIN_USUARIOV2.getEndPoint())) {
                StringDecryptor.decrypt(-2115760761348476571L);
                StringDecryptor.decrypt(-2115760825772986011L);
                requestType.getEndPoint();
                new LoginTask(apiRequestTask, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                StringDecryptor.decrypt(-2115760542305144475L);
                StringDecryptor.decrypt(-2115760606729653915L);
                requestType.getEndPoint();
                StringDecryptor.decrypt(-2115761152190500507L);
                StringDecryptor.decrypt(-2115761216615009947L);
                apiRequestTask.endPoint.getEndPoint();
                this.pendingRequests.add(apiRequestTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands every parked task back to dispatch in the order it was parked, then empties the list.
     * With a token set and loggingIn false, each task takes dispatch's run-now branch.
     */
    public final void flushPending() {
        StringDecryptor.decrypt(-2115761332579126939L);
        StringDecryptor.decrypt(-2115761397003636379L);
        ArrayList arrayList = this.pendingRequests;
        arrayList.size();
        int i = AppUtils.DEFAULT_CODE;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ApiRequestTask apiRequestTask = (ApiRequestTask) it.next();
            StringDecryptor.decrypt(-2115761512967753371L);
            StringDecryptor.decrypt(-2115761577392262811L);
            apiRequestTask.endPoint.getEndPoint();
            int i2 = AppUtils.DEFAULT_CODE;
            dispatch(apiRequestTask);
        }
        arrayList.clear();
    }

    /**
     * This callback takes no action for ready requests.
     */
    @Override
    public final void onRequestReady(ApiRequestTask apiRequestTask) {
    }
}
