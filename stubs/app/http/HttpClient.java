package app.http;

import app.soap.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SOAP client's HTTP transport: call() writes the envelope, POSTs it as text/xml
 * with the SOAPAction header to url, keeps the request and reply text in requestDump/responseDump
 * when debug (also mDebug) is set, and has the envelope parse the reply.
 * This base class posts over HttpURLConnection; HttpTransportImpl posts over an OkHttp client.
 * When the system property fennorix.backend is set (e.g. http://127.0.0.1:8089), the calls go to
 * its /soap path instead of the given url.
 */
public class HttpClient {
    public String url;
    public int timeout;
    public boolean debug;
    public boolean mDebug;
    public String requestDump;
    public String responseDump;

    public HttpClient(String url, int timeout) {
        String backend = System.getProperty("fennorix.backend");
        this.url = (backend == null || backend.isEmpty()) ? url : backend + "/soap";
        this.timeout = timeout;
    }

    /** Sends one SOAP request; headers, when given, is a list of Map.Entry name/value pairs. */
    public void call(String soapAction, HttpCallback envelope, List headers) throws IOException {
        byte[] request = envelope.toBytes();
        if (debug || mDebug) {
            requestDump = new String(request, StandardCharsets.UTF_8);
        }
        byte[] reply = post(soapAction == null ? "\"\"" : soapAction, request, headers);
        if (debug || mDebug) {
            responseDump = new String(reply, StandardCharsets.UTF_8);
        }
        envelope.parse(reply);
    }

    /** Posts the request bytes and returns the reply body; a failing status without a body throws. */
    protected byte[] post(String soapAction, byte[] request, List headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            c.setRequestProperty("SOAPAction", soapAction);
            if (headers != null) {
                for (Object h : headers) {
                    Map.Entry e = (Map.Entry) h;
                    c.setRequestProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
            c.setFixedLengthStreamingMode(request.length);
            OutputStream os = c.getOutputStream();
            os.write(request);
            os.close();
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            checkStatus(status, body);
            return body;
        } finally {
            c.disconnect();
        }
    }

    /** A failing status passes only when it carries a body (a SOAP fault comes with status 500). */
    protected static void checkStatus(int status, byte[] body) throws IOException {
        if ((status < 200 || status >= 300) && body.length == 0) {
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
