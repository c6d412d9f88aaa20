package fennorix.virtual.Respuestas;

import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * Client of the card-image (EDA) service: gets an access key, then the front and back images of a card type. The service is an outside host; its base URL is the fennorix.backend system property, and with no address set the calls return null, which the callers treat as nothing to download. Blocking: call off the main thread.
 */
public class swEDA {

    public String ObtenerKey(String usuario, String password) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("usuario", usuario);
        body.put("password", password);
        return post("ObtenerKey", body);
    }

    public RespuestaSwEdaImagenTarjeta ObtenerImagenesTarjeta(String key, String tipoPlastico) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("key", key);
        body.put("tipoPlastico", tipoPlastico);
        String json = post("ObtenerImagenesTarjeta", body);
        return json == null ? null : new Gson().fromJson(json, RespuestaSwEdaImagenTarjeta.class);
    }

    // POSTs the body as JSON to <base>/swEDA/<operation>; null when no base is set or on any failure.
    private static String post(String operation, LinkedHashMap<String, String> body) {
        String base = System.getProperty("fennorix.backend");
        if (base == null || base.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + "/swEDA/" + operation).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
