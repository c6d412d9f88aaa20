package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import strings.StringDecryptor;

/**
 * Stand-in part of the insurer's backend: the sports-licence app. It holds the licence holders of
 * the data file ("sportsHolders": licence number, birth date, whether registered, the holder's data
 * and licences) and the centres by delegation ("sportsCentres"). A holder logs in with the licence
 * number and birth date (sent as the app formats it with its hidden date pattern); an unregistered
 * holder is told to register first, and registering makes the holder one. Licence photos, e-mail
 * and phone changes are kept on the licence, so the next read returns them.
 */
public final class SportsRequests {
    /** COD_ERROR of a login that succeeds, and of a holder not registered yet (ScanTask kind 12). */
    static final String LOGIN_OK = StringDecryptor.decrypt(-2116585742961659547L), NOT_REGISTERED = StringDecryptor.decrypt(-2116586503170870939L);

    static void register(StandInBackend b) {
        b.soap.put("LOGIN_USUARIO_DEPORTIVO", p -> login(b, p.get(key(-2115725671465668251L)), p.get(key(-2115725688645537435L))));
        b.soap.put("CONSULTAR_LICENCIAS_DEPORTIVAS", p -> licences(b, p.get(key(-2115746360323133083L)), p.get(key(-2115746416157707931L))));
        b.soap.put("OBTENER_DETALLE_CENTRO", p -> centre(b, p.get(key(-2115754984617463451L))));
        b.soap.put("REGISTRO_USUARIO_DEPORTIVO", p -> registration(b, p));
        b.soap.put("ACTUALIZAR_IMAGEN_LICENCIA", p -> change(b, p.get(key(-2115746618021170843L)), "ImgLicencia", p.get(key(-2115746781229928091L))));
        b.soap.put("BORRAR_IMAGEN_LICENCIA", p -> change(b, p.get(key(-2115748168504364699L)), "ImgLicencia", null));
        b.soap.put("ACTUALIZAR_DATOS_LICENCIA", p -> {
            String licence = p.get(key(-2115747833496915611L));
            change(b, licence, "Email", p.get(key(-2115747893626457755L)));
            change(b, licence, "PrefijoTelefono", p.get(key(-2115747958050967195L)));
            return change(b, licence, "Telefono", p.get(key(-2115747992410705563L)));
        });
    }

    private static String key(long id) {
        return StringDecryptor.decrypt(id);
    }

    /** The holder of this licence number whose birth date (yyyy-MM-dd), written with the app's date pattern, is the one sent; or null. */
    private static JsonObject holder(StandInBackend b, String number, String birthDate, long patternId) {
        for (JsonElement e : b.data.getAsJsonArray("sportsHolders")) {
            JsonObject h = e.getAsJsonObject();
            if (!h.get("number").getAsString().equals(number)) continue;
            try {
                String date = new SimpleDateFormat(StringDecryptor.decrypt(patternId))
                        .format(new SimpleDateFormat("yyyy-MM-dd").parse(h.get("birthDate").getAsString()));
                if (date.equals(birthDate)) return h;
            } catch (ParseException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return null;
    }

    private static String login(StandInBackend b, String number, String birthDate) {
        JsonObject h = holder(b, number, birthDate, -2116587533963021979L);
        JsonObject o = new JsonObject();
        if (h == null) {
            o.addProperty("COD_ERROR", "-1");
            o.addProperty("DESC_ERROR", "No licence with this number and birth date");
        } else if (!h.get("registered").getAsBoolean()) {
            o.addProperty("COD_ERROR", NOT_REGISTERED);
            o.addProperty("DESC_ERROR", "Register first");
        } else {
            o = h.getAsJsonObject("holder").deepCopy();
            o.addProperty("COD_ERROR", LOGIN_OK);
        }
        return o.toString();
    }

    private static String licences(StandInBackend b, String number, String birthDate) {
        JsonObject h = holder(b, number, birthDate, -2116587744416419483L);
        JsonObject o = new JsonObject();
        o.addProperty("Result", h == null ? -1 : 0);
        o.add("ListaLicencias", h == null ? new JsonArray() : h.getAsJsonArray("licences"));
        return o.toString();
    }

    private static String centre(StandInBackend b, String delegation) {
        JsonObject o = new JsonObject();
        JsonElement centres = b.data.getAsJsonObject("sportsCentres").get(String.valueOf(delegation));
        o.add("LISTA_CENTROS", centres == null ? new JsonArray() : centres);
        return o.toString();
    }

    /** Sets (or, with null, removes) a field of the licence with this key. */
    private static String change(StandInBackend b, String licenceKey, String field, String value) {
        for (JsonElement e : b.data.getAsJsonArray("sportsHolders")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("licences")) {
                JsonObject licence = l.getAsJsonObject();
                if (!licence.get("ClaveLicencia").getAsString().equals(licenceKey)) continue;
                if (value == null) licence.remove(field);
                else licence.addProperty(field, value);
                return result(0, null);
            }
        }
        return result(-1, "No licence with this key");
    }

    /** A holder not registered yet registers with the licence number, birth date and e-mail. */
    private static String registration(StandInBackend b, Map<String, String> p) {
        JsonObject h = holder(b, p.get(key(-2115725959228477083L)), p.get(key(-2115725976408346267L)), -2116567588134899355L);
        if (h == null) return result(-1, "No licence with this number and birth date");
        if (h.get("registered").getAsBoolean()) return result(-1, "Already registered");
        h.addProperty("registered", true);
        h.addProperty("email", p.get(key(-2115726083782528667L)));
        return result(0, null);
    }

    private static String result(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        if (message != null) o.addProperty("Message", message);
        return o.toString();
    }

    /** The licence with this key as the backend holds it (for a test to see what it kept), or null. */
    public static JsonObject licence(StandInBackend b, String licenceKey) {
        for (JsonElement e : b.data.getAsJsonArray("sportsHolders")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("licences")) {
                if (l.getAsJsonObject().get("ClaveLicencia").getAsString().equals(licenceKey)) return l.getAsJsonObject();
            }
        }
        return null;
    }
}
