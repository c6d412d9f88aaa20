package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the WSLince service's patient identity
 * confirmation, answered from the "identificationRequests" of the users in data.json (each held
 * with the Colectivo, Poliza and Orden of the policy it is for). CONSULTA_PETICIONES_IDENTIFICACION
 * lists a policy's pending requests; CONFIRMACION_IDENTIFICACION_PACIENTE confirms one by its
 * code, after which it is no longer listed.
 *
 * The body is WSLince.Utils.generateXml's template: its opening, the operation code, the template's
 * middle, the request (fields joined by the caller's separator) and the template's end. The reply
 * holds the status and node elements that ParserXML.StatusResponse reads, then the elements that
 * the WSLince handlers read.
 */
final class LinceRequests {
    /** The template's parts around the request (WSLince.Utils). */
    static final String BEFORE_REQUEST = StringDecryptor.decrypt(-2115856139687218843L);
    static final String AFTER_REQUEST = StringDecryptor.decrypt(-2115856294306041499L);
    /** The status, node and message elements (ParserXML.StatusResponse.getStatusResponse). */
    static final String STATUS = StringDecryptor.decrypt(-2115829304731553435L);
    static final String NODE = StringDecryptor.decrypt(-2115829369156062875L);
    static final String MESSAGE = StringDecryptor.decrypt(-2115829948976647835L);
    /** The message text for which the app shows its own text for the status code. */
    static final String OWN_MESSAGE = StringDecryptor.decrypt(-2115829996221288091L);
    /** Status of a confirmation code the service doesn't hold as pending (a code StatusResponse knows). */
    static final int NOT_FOUND = 1001;

    private LinceRequests() {}

    static void register(StandInBackend b) {
        // The requests' operation code and field separator, as each caller sends them:
        // HomeActivity.checkIdentificationRequests, ConsultaPeticionesIdentificacionActivity, HomeClickListener 9,
        // MultiActionClickListener 3 (a card of ConsultaPeticionesIdentificacionActivity).
        b.lince.put(StringDecryptor.decrypt(-2116527181082578587L), body -> pending(b, fields(body, -2116527095183232667L)));
        b.lince.put(StringDecryptor.decrypt(-2116445722732842651L), body -> pending(b, fields(body, -2116445705552973467L)));
        b.lince.put(StringDecryptor.decrypt(-2116527580514537115L), body -> confirm(b, fields(body, -2116527563334667931L)));
        b.lince.put(StringDecryptor.decrypt(-2116445392020360859L), body -> confirm(b, fields(body, -2116445374840491675L)));
    }

    /** The request's fields: the text between the template's middle and end, split at the caller's separator. */
    static List<String> fields(String body, long separatorId) {
        int start = body.indexOf(BEFORE_REQUEST) + BEFORE_REQUEST.length();
        String request = body.substring(start, body.indexOf(AFTER_REQUEST, start));
        return Arrays.asList(request.split(Pattern.quote(StringDecryptor.decrypt(separatorId)), -1));
    }

    /** Fields: Colectivo, Poliza, Orden. */
    private static String pending(StandInBackend b, List<String> f) {
        StringBuilder items = new StringBuilder();
        for (JsonObject r : requests(b, f)) {
            if (r.get("confirmed").getAsBoolean()) continue;
            items.append("<ConsultaPeticionesIdentificacion>");
            for (String name : new String[]{"fec_alta_solicitud", "especialidad", "proveedor", "cod_confirmacion"}) {
                items.append(element(name, r.get(name).getAsString()));
            }
            items.append("</ConsultaPeticionesIdentificacion>");
        }
        return reply(0, items.toString());
    }

    /** Fields: Colectivo, Poliza, Orden, confirmation code. */
    private static String confirm(StandInBackend b, List<String> f) {
        for (JsonObject r : requests(b, f)) {
            if (!r.get("confirmed").getAsBoolean() && r.get("cod_confirmacion").getAsString().equals(f.get(3))) {
                r.addProperty("confirmed", true);
                return reply(0, element("tipo_respuesta", "1"));
            }
        }
        return reply(NOT_FOUND, element(MESSAGE, OWN_MESSAGE));
    }

    /** The requests held for the policy with this Colectivo, Poliza and Orden, of whichever user holds them. */
    private static List<JsonObject> requests(StandInBackend b, List<String> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : b.users.values()) {
            JsonArray list = user.getAsJsonArray("identificationRequests");
            if (list == null) continue;
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("Colectivo").getAsString().equals(f.get(0)) && r.get("Poliza").getAsString().equals(f.get(1))
                        && r.get("Orden").getAsString().equals(f.get(2))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static String reply(int status, String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><respuesta>" + element(STATUS, String.valueOf(status))
                + element(NODE, "0") + content + "</respuesta>";
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }
}
