package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import strings.StringDecryptor;

/**
 * Stand-in part of the insurer's backend: the user's authorisations. It serves the services of
 * each kind of the user's frequent services (HomeRequests serves the kinds), the services a prescription's code gives, records the
 * requests sent (with the names of the images sent) in the user's "authorisations" of the data
 * file and lists them, per policy, with the others; it sends an authorisation's letter (a small
 * PDF file in files/ beside this one), records a rating with its comment and the provider chosen,
 * and lists the providers recommended for a service.
 */
final class AuthorisationRequests {
    /** The letters (PDF files) it sends, by the name an authorisation's "letter" gives. */
    static final File FILES = new File("stubs/backend/files");

    /** The date of a request as the app's lists and detail parse it (a hidden date pattern). */
    static final String REQUEST_DATE = StringDecryptor.decrypt(-2116189858646118043L);

    private final StandInBackend b;

    private AuthorisationRequests(StandInBackend b) {
        this.b = b;
    }

    static void register(StandInBackend b) {
        AuthorisationRequests a = new AuthorisationRequests(b);
        b.soap.put("OBTENER_PRESTACIONES", p -> a.services(p));
        b.soap.put("CONSULTA_VOLANTE_ESPECIALIDAD", p -> a.servicesOfCode(p.get(key(-2115756882993008283L))));
        b.soap.put("SOLICITAR_AUTORIZACION_DOCUMENTOV2", a::request);
        b.soap.put("OBTENER_AUTORIZACIONES_PRESCRIPCIONES", a::list);
        b.soap.put("CONSULTA_ULTIMA_ACTIVIDAD_AUTORIZACIONES", a::latest);
        b.soap.put("DESCARGA_VOLANTES", a::letter);
        b.soap.put("AUTORIZACIONES_ALTA_COMENT", a::rate);
        b.soap.put("ACTUALIZAR_REALIZADOR", a::chooseProvider);
        b.rest.put(key(-2115581674097135259L), a::providers);
    }

    private static String key(long id) {
        return StringDecryptor.decrypt(id);
    }

    /** The logged-in user's authorisations (created empty when the data file gives none). */
    private JsonArray authorisations(Map<String, String> params) {
        JsonObject user = b.user(params);
        if (user == null) return null;
        if (!user.has("authorisations")) user.add("authorisations", new JsonArray());
        return user.getAsJsonArray("authorisations");
    }

    private static String reply(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Message", message);
        return o.toString();
    }

    /** The services of one kind of the user's frequent services (the home serves the kinds). */
    private String services(Map<String, String> p) {
        JsonObject user = b.user(p);
        if (user == null) return reply(2, "Session expired");
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        for (JsonElement e : user.has("frequentAuthorizations") ? user.getAsJsonArray("frequentAuthorizations") : new JsonArray()) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(p.get("IdTipoPrestacion"))) o.add("ListaPrestaciones", e.getAsJsonObject().get("lista"));
        }
        return o.toString();
    }

    /** The services that a prescription's code allows, as the data file gives them by code. */
    private String servicesOfCode(String code) {
        JsonObject codes = b.data.getAsJsonObject("prescriptionCodes");
        if (code == null || !codes.has(code)) return reply(1, "Unknown prescription code");
        return HomeRequests.withIntResult("ListadoPrestaciones", codes.get(code));
    }

    /** Records a request: a new pending authorisation of the user's policy, with the images' names. */
    private String request(Map<String, String> p) {
        JsonArray list = authorisations(p);
        if (list == null) return reply(2, "Session expired");
        JsonArray images = new JsonArray();
        String front = p.get(key(-2115755847905889947L));
        if (front != null && front.startsWith("{")) images.add(JsonParser.parseString(front).getAsJsonObject().get("nombreDoc"));
        String pictures = p.get(key(-2115755908035432091L));
        if (pictures != null && pictures.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(pictures).getAsJsonArray()) images.add(e.getAsJsonObject().get("nombreDoc"));
        }
        String code = p.get(key(-2115755422704127643L));
        boolean hasCode = code != null && !code.isEmpty() && b.data.getAsJsonObject("prescriptionCodes").has(code);
        if (images.size() == 0 && !hasCode) return reply(3, "Add a photo of the prescription or its code");
        JsonObject a = new JsonObject();
        String number = "A" + (1000 + list.size() + 1);
        a.addProperty("POLIZA", p.get(key(-2115755246610468507L)));
        a.addProperty("COLECTIVO", p.get(key(-2115755203660795547L)));
        a.addProperty("ORDEN", p.get(key(-2115755276675239579L)));
        a.addProperty("COD_CONCEPTO", p.get(key(-2115755371164520091L)));
        a.addProperty("PRESTACION", p.get(key(-2115755697582034587L)));
        a.addProperty("NUM_SESIONES", p.get(key(-2115755452768898715L)));
        a.addProperty("OBSERVACIONES", p.get(key(-2115755504308506267L)));
        a.addProperty("NUMERO_AUTORIZACION", number);
        a.addProperty("VSS", hasCode ? code : "");
        a.addProperty("COD_ESTADO_AUTORIZACION", "2");
        a.addProperty("ESTADO_APP", "Pending");
        a.addProperty("FEC_SOLICITUD", REQUEST_DATE);
        a.addProperty("PROV_PRESCRIPTOR", "Requested in the app");
        a.addProperty("COD_REG_PRESTACION", String.valueOf(list.size() + 1));
        a.addProperty("COD_PACIENTE", "1");
        a.addProperty("COD_OPINION", "0");
        a.add("images", images);
        list.add(a);
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        o.addProperty("NUM_AUTORIZACION", number);
        return o.toString();
    }

    /** The user's authorisations of one policy (colectivo, policy, order), newest first. */
    private String list(Map<String, String> p) {
        JsonArray all = authorisations(p);
        if (all == null) return reply(2, "Session expired");
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (same(a, "COLECTIVO", p.get(key(-2115749753347296923L))) && same(a, "POLIZA", p.get(key(-2115749796296969883L)))
                    && same(a, "ORDEN", p.get(key(-2115749826361740955L)))) out.add(a);
        }
        return HomeRequests.withIntResult("ListaAutorizaciones", out);
    }

    /** The number of the user's authorisations and the latest one (the home's card). */
    private String latest(Map<String, String> p) {
        JsonArray all = authorisations(p);
        if (all == null) return reply(2, "Session expired");
        JsonArray last = new JsonArray();
        if (all.size() > 0) last.add(all.get(all.size() - 1));
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        o.addProperty("TotalAutorizaciones", all.size());
        o.add("ListaAutorizaciones", last);
        return o.toString();
    }

    private static boolean same(JsonObject a, String field, String value) {
        return value != null && a.has(field) && Integer.parseInt(a.get(field).getAsString()) == Integer.parseInt(value.trim());
    }

    /** The authorisation of the user whose number (or code) is the one asked. */
    private JsonObject find(JsonArray all, String field, String value) {
        if (all == null || value == null) return null;
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (a.has(field) && a.get(field).getAsString().equals(value)) return a;
        }
        return null;
    }

    /** The letter of an authorisation, the PDF file that its "letter" names, in Base64. */
    private String letter(Map<String, String> p) {
        JsonArray all = authorisations(p);
        String number = p.get(key(-2115750582275985051L));
        JsonObject a = find(all, "NUMERO_AUTORIZACION", number);
        if (a == null) a = find(all, "VSS", number);
        if (a == null || !a.has("letter")) return reply(1, "This authorisation has no letter");
        try {
            JsonObject o = new JsonObject();
            o.addProperty("Result", 0);
            o.addProperty("VolantesPDF", Base64.getEncoder().encodeToString(
                    Files.readAllBytes(new File(FILES, a.get("letter").getAsString()).toPath())));
            return o.toString();
        } catch (IOException e) {
            return reply(1, "The letter can't be read");
        }
    }

    /** Records a rating and its comment on the authorisation of that service and patient. */
    private String rate(Map<String, String> p) {
        JsonArray all = authorisations(p);
        if (all == null) return reply(2, "Session expired");
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("COD_REG_PRESTACION").getAsString().equals(p.get("COD_REG_PRESTACION"))
                    && a.get("COD_PACIENTE").getAsString().equals(p.get("COD_PACIENTE"))) {
                a.addProperty("COD_OPINION", p.get("COD_OPINION"));
                a.addProperty("OBSERVACIONES", p.get("COMENTARIO"));
                a.addProperty("MOSTRAR_VALORACION", true);
                return reply(0, "Thank you");
            }
        }
        return reply(1, "Unknown authorisation");
    }

    /** Records the provider chosen (by id, from the recommended ones) or typed for an authorisation. */
    private String chooseProvider(Map<String, String> p) {
        JsonObject a = find(authorisations(p), "NUMERO_AUTORIZACION", p.get(key(-2115750315988012699L)));
        if (a == null) return reply(1, "Unknown authorisation");
        String id = p.get(key(-2115750255858470555L));
        if (id != null) {
            for (JsonElement e : b.data.getAsJsonArray("providers")) {
                JsonObject provider = e.getAsJsonObject();
                if (provider.get("ProviderId").getAsString().equals(id)) {
                    a.addProperty("NOMBRE_COMPLETO_REALIZADOR", provider.get("Name").getAsString());
                }
            }
        }
        a.addProperty("TEXTO_REALIZADOR", p.get(key(-2115750384707489435L)));
        a.addProperty("MOSTRAR_REALIZADORES", false);
        return reply(0, "Saved");
    }

    /** The providers recommended for the service whose code the URL carries. */
    private String providers(String url) {
        int from = url.indexOf(key(-2115582030579420827L)) + key(-2115582030579420827L).length();
        String concept = url.substring(from, url.indexOf(key(-2115582107888832155L)));
        JsonArray out = new JsonArray();
        for (JsonElement e : b.data.getAsJsonArray("providers")) {
            JsonElement concepts = e.getAsJsonObject().get("concepts");
            if (concepts != null && concepts.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(concept))) out.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("providersInfo", out);
        return o.toString();
    }
}
