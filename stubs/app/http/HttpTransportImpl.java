package app.http;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the SOAP client's OkHttp transport: the same call() as HttpClient, with the POST
 * made over the OkHttp client it is given (its timeouts, interceptors and certificate pinner apply).
 */
public class HttpTransportImpl extends HttpClient {
    private static final MediaType XML = MediaType.parse("text/xml;charset=utf-8");
    public final OkHttpClient client;

    public HttpTransportImpl(OkHttpClient client, String url, int timeout) {
        super(url, timeout);
        this.client = client;
    }

    @Override
    protected byte[] post(String soapAction, byte[] request, List headers) throws IOException {
        Request.Builder b = new Request.Builder()
                .url(url)
                .header("SOAPAction", soapAction)
                .post(RequestBody.create(XML, request));
        if (headers != null) {
            for (Object h : headers) {
                Map.Entry e = (Map.Entry) h;
                b.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        try (Response response = client.newCall(b.build()).execute()) {
            ResponseBody body = response.body();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            checkStatus(response.code(), bytes);
            return bytes;
        }
    }
}
