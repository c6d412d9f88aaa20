package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): a product's policies and personal data,
 * answered from the logged-in user's data in data.json: "policyDetails" (the details of each of
 * the user's policies in "ramos", by policy, group and order) and "personalData" (each insured
 * person's address, phones and e-mail, by document and birth date). A change of personal data is
 * recorded in the user's "personalDataRequests" and applied to the person's data, which the next
 * read returns.
 */
final class ProductRequests {
    /** The properties of a policy's details (set in ProductoActivity.onCreate). */
    static final String POLICY = StringDecryptor.decrypt(-2115741734643355291L);
    static final String GROUP = StringDecryptor.decrypt(-2115741610089303707L);
    static final String ORDER = StringDecryptor.decrypt(-2115741833427603099L);
    /** The properties of a person's data (set in ProductoActivity.cargarDatosPersonales). */
    static final String DOCUMENT = StringDecryptor.decrypt(-2115735416746462875L);
    static final String BIRTH = StringDecryptor.decrypt(-2115735485465939611L);
    /** The properties of a change request (set in DatosPersonalesFragment.submitPersonalDataChange). */
    static final String CHANGE_DOCUMENT = StringDecryptor.decrypt(-2115752497831399067L);
    static final String CHANGE_BIRTH = StringDecryptor.decrypt(-2115752515011268251L);
    static final String CHANGE_POLICY = StringDecryptor.decrypt(-2115752441996824219L);
    static final String CHANGE_ORDER = StringDecryptor.decrypt(-2115752472061595291L);
    /** The changed fields: the person's data member → the property it is sent as. */
    static final String[][] CHANGED = {
            {"Via", StringDecryptor.decrypt(-2115752575140810395L)},
            {"Poblacion", StringDecryptor.decrypt(-2115752622385450651L)},
            {"Provincia", StringDecryptor.decrypt(-2115752652450221723L)},
            {"Pais", StringDecryptor.decrypt(-2115752708284796571L)},
            {"CodPostal", StringDecryptor.decrypt(-2115752764119371419L)},
            {"TelefonoMovil", StringDecryptor.decrypt(-2115752807069044379L)},
            {"Email", StringDecryptor.decrypt(-2115752845723750043L)}};
    /** The result of a recorded change request (compared in DeferredAction 15). */
    static final String CHANGE_RECORDED = StringDecryptor.decrypt(-2116483496970210971L);

    private ProductRequests() {}

    static void register(StandInBackend b) {
        // The details of the policy that the request names.
        b.soap.put("OBTENER_DATOS_POLIZA", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonArray list = new JsonArray();
            for (JsonElement e : HomeRequests.list(user, "policyDetails")) {
                JsonObject d = e.getAsJsonObject();
                if (is(d, "Poliza", p.get(POLICY)) && is(d, "Colectivo", p.get(GROUP)) && is(d, "Orden", p.get(ORDER))) list.add(d);
            }
            return HomeRequests.withIntResult("ListaDatosPoliza", list);
        });
        // The personal data of the insured person whom the request names.
        b.soap.put("CONSULTA_DATOS_PERSONALES", p -> {
            JsonObject user = b.user(p);
            JsonObject person = user == null ? null : person(user, p.get(DOCUMENT), p.get(BIRTH));
            return person == null ? null : person.toString();
        });
        // A change of a person's address, phone and e-mail: recorded, and applied to the person's data.
        b.soap.put("INSERT_SOLICITUD_CAMBIO_DATOS_PERSONALES", p -> {
            JsonObject user = b.user(p);
            JsonObject person = user == null ? null : person(user, p.get(CHANGE_DOCUMENT), p.get(CHANGE_BIRTH));
            if (person == null) return null;
            JsonObject request = new JsonObject();
            request.addProperty("Poliza", p.get(CHANGE_POLICY));
            request.addProperty("Orden", p.get(CHANGE_ORDER));
            request.addProperty("NumeroDocumento", p.get(CHANGE_DOCUMENT));
            for (String[] field : CHANGED) {
                request.addProperty(field[0], p.get(field[1]));
                person.addProperty(field[0], p.get(field[1]));
            }
            HomeRequests.list(user, "personalDataRequests").add(request);
            JsonObject o = new JsonObject();
            o.addProperty("Result", CHANGE_RECORDED);
            o.addProperty("Message", "");
            return o.toString();
        });
    }

    private static JsonObject person(JsonObject user, String document, String birthDate) {
        for (JsonElement e : HomeRequests.list(user, "personalData")) {
            JsonObject d = e.getAsJsonObject();
            if (is(d, "NumeroDocumento", document) && is(d, "FecNacimiento", birthDate)) return d;
        }
        return null;
    }

    private static boolean is(JsonObject o, String member, String value) {
        return o.has(member) && o.get(member).getAsString().equals(value);
    }
}
