/*
 * Builds Retrofit service proxies for the SOAP backend, using static state shared by every caller.
 * API_BASE_URL and the Retrofit.Builder are set when the class loads, and changeApiBaseUrl can
 * replace both. createService copies the shared OkHttp builder and adds certificate pinning, a
 * per-request profile header, doubled timeouts and the LanvoTro interceptor. It then sets the
 * resulting client on the shared Retrofit builder and creates the proxy. changeApiBaseUrl must run
 * before createService for a proxy to use the new URL.
 */
package fennorix.virtual.WSLince.Retrofit;


import strings.StringDecryptor;

import composite.CompositeFactory;

import options.ClientOptions;

import xmlmodel.ConverterMode;

import fennorix.virtual.Utils.AppUtils;

import app.headers.HeadersBuilder;

import com.lanvotro.instrument.LanvoTro;

import defaults.DefaultSettings;

import helpers.StringConcat;

import maps.MapRegistry;

import settings.IntSetting;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CertificatePinner;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class LinceService {

    /**
     * Must be initialised before builder below, which reads it during static initialisation.
     * Retrofit rejects a base URL whose path does not end in '/', and any value passed to
     * changeApiBaseUrl must meet the same rule.
     */
    public static String API_BASE_URL = AppUtils.backendUrl(StringDecryptor.decrypt(-2115845866125446811L), "lince/");

    /**
     * Shared template. createService builds a client from it and then works on a copy, so the
     * per-service settings added there never reach this builder.
     */
    public static OkHttpClient.Builder httpClient = getClientBuilder();

    /**
     * Converters are tried in the order added, so the scalars converter handles the String bodies
     * and results of LinceClient, and only other types such as LinceResponse fall through to the
     * Simple XML converter.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .callbackExecutor(new Handler(Looper.getMainLooper())::post) // results on the main thread, as Retrofit does on Dalvik
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(SimpleXmlConverterFactory.create());

    /**
     * Replaces the shared Retrofit builder with one holding only the new base URL and the two
     * converters. Proxies created earlier keep their own Retrofit instance and URL; only later
     * createService calls see the change.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl){
        API_BASE_URL = newApiBaseUrl;
        builder = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create());
    }

    /**
     * Configures a copy of the shared httpClient with headers, a profile interceptor, timeouts and
     * monitoring, then builds the service on a client made from that copy.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // Building a client and taking newBuilder from it yields an independent builder. This
        // local shadows the static field, and nothing added below touches LinceService.httpClient.
        OkHttpClient.Builder httpClient = LinceService.httpClient.build().newBuilder();
        final HeadersBuilder headersBuilder = new HeadersBuilder(1);
        // Each entry pairs a name from StringDecryptor with a value made of a StringDecryptor
        // prefix plus an AppUtils field. The later entries build their values through
        // StringConcat.append with a key, a fresh StringBuilder and the same six AppUtils fields.
        headersBuilder.add(StringDecryptor.decrypt(-2115843933390163611L), StringDecryptor.decrypt(-2115844010699574939L) + AppUtils.appName);
        headersBuilder.add(StringDecryptor.decrypt(-2115844045059313307L), StringDecryptor.decrypt(-2115844122368724635L) + AppUtils.deviceId);
        headersBuilder.add(StringDecryptor.decrypt(-2115844156728463003L), StringDecryptor.decrypt(-2115844234037874331L) + AppUtils.osName);
        headersBuilder.add(StringDecryptor.decrypt(-2115844268397612699L), StringDecryptor.decrypt(-2115844345707024027L) + AppUtils.osVersion);
        headersBuilder.add(StringDecryptor.decrypt(-2115844380066762395L), StringDecryptor.decrypt(-2115844457376173723L) + AppUtils.deviceModel);
        headersBuilder.add(StringDecryptor.decrypt(-2115844491735912091L), StringDecryptor.decrypt(-2115844569045323419L) + AppUtils.appVersionHeader);
        headersBuilder.add(StringDecryptor.decrypt(-2115844603405061787L), StringConcat.append(-2115844680714473115L, new StringBuilder(), AppUtils.appName));
        headersBuilder.add(StringDecryptor.decrypt(-2115844715074211483L), StringConcat.append(-2115844792383622811L, new StringBuilder(), AppUtils.deviceId));
        headersBuilder.add(StringDecryptor.decrypt(-2115844826743361179L), StringConcat.append(-2115844904052772507L, new StringBuilder(), AppUtils.osName));
        headersBuilder.add(StringDecryptor.decrypt(-2115844938412510875L), StringConcat.append(-2115845015721922203L, new StringBuilder(), AppUtils.osVersion));
        headersBuilder.add(StringDecryptor.decrypt(-2115845050081660571L), StringConcat.append(-2115845127391071899L, new StringBuilder(), AppUtils.deviceModel));
        headersBuilder.add(StringDecryptor.decrypt(-2115845161750810267L), StringConcat.append(-2115845239060221595L, new StringBuilder(), AppUtils.appVersionHeader));
        headersBuilder.add(StringDecryptor.decrypt(-2115845273419959963L), StringConcat.append(-2115845337844469403L, new StringBuilder(), AppUtils.appName));
        headersBuilder.add(StringDecryptor.decrypt(-2115845372204207771L), StringConcat.append(-2115845436628717211L, new StringBuilder(), AppUtils.deviceId));
        headersBuilder.add(StringDecryptor.decrypt(-2115845470988455579L), StringConcat.append(-2115845535412965019L, new StringBuilder(), AppUtils.osName));
        headersBuilder.add(StringDecryptor.decrypt(-2115845569772703387L), StringConcat.append(-2115845634197212827L, new StringBuilder(), AppUtils.osVersion));
        headersBuilder.add(StringDecryptor.decrypt(-2115845668556951195L), StringConcat.append(-2115845732981460635L, new StringBuilder(), AppUtils.deviceModel));
        headersBuilder.add(StringDecryptor.decrypt(-2115845767341199003L), StringConcat.append(-2115845831765708443L, new StringBuilder(), AppUtils.appVersionHeader));

        // The LinkedHashSet drops duplicate entries while keeping insertion order before
        // HeadersBuilder.pinner turns them into the CertificatePinner set on this client.
        CertificatePinner pinner = app.headers.HeadersBuilder.pinner(new LinkedHashSet<>(headersBuilder.entries));
        httpClient.certificatePinner(pinner);

        // adds an environment-dependent header to every request
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {

                String profile;

                // The switch key is read on every request. Any value other than 1, 2 or 3
                // takes the default branch.
                switch (StringDecryptor.decrypt(-2115843387929317019L)) {
                    case "1":
                        profile = StringDecryptor.decrypt(-2115843396519251611L);
                        break;
                    case "2":
                        profile = StringDecryptor.decrypt(-2115843538253172379L);
                        break;
                    case "3":
                        profile = StringDecryptor.decrypt(-2115843679987093147L);
                        break;
                    default:
                        profile = StringDecryptor.decrypt(-2115843383634349723L);
                        break;
                }

                // Requests are immutable in OkHttp, so the header is added on a copy made with
                // newBuilder and the copy is passed on with proceed.
                Interceptor.Chain realChain = chain;
                Request request = realChain.request();

                Request.Builder builder = request.newBuilder();
                // addHeader appends rather than replaces, so a request that already carries a
                // header of this name is sent with both values.
                builder.addHeader(StringDecryptor.decrypt(-2115843821721013915L), profile);
                builder.method(request.method(), request.body());
                Request newRequest = builder.build();
                return realChain.proceed(newRequest);
            }
        };
        // Application interceptors run in the order added. This one runs before the LanvoTro
        // interceptor added below, so that interceptor sees the profile header.
        httpClient.interceptors().add(interceptor);

        new ClientOptions();
        new DefaultSettings();
        HashMap hashMap = new HashMap();
        MapRegistry mapRegistry = new MapRegistry(hashMap);
        ConverterMode converterMode = new ConverterMode(0);
        IntSetting intSetting = new IntSetting(2);
        new CompositeFactory(mapRegistry, intSetting, converterMode);
        new ThreadLocal<>();

        // Both timeouts are twice the shared setting; for example, a TIMEOUT_SECONDS of 30 gives
        // 60 seconds to connect and 60 seconds between reads.
        httpClient.connectTimeout(AppUtils.TIMEOUT_SECONDS * 2, TimeUnit.SECONDS);
        httpClient.readTimeout(AppUtils.TIMEOUT_SECONDS * 2, TimeUnit.SECONDS);

        httpClient.addInterceptor(LanvoTro.getOkHttp3Interceptor());
        // OkHttpClient is built only after every setting above, so the service gets the fully configured
        // client.
        builder.client(httpClient.build());
        // client() stores the new client on the shared static builder, and it stays there until
        // the next createService or changeApiBaseUrl call replaces it.
        Retrofit retrofit = builder.build();

        // The proxy is tied to this Retrofit instance, so later changes to the shared builder do
        // not affect it.
        return retrofit.create(serviceClass);
    }

    /**
     * Called once while the class loads, to seed the shared httpClient template.
     */
    private static OkHttpClient.Builder getClientBuilder(){
        return new OkHttpClient.Builder();
    }

}
