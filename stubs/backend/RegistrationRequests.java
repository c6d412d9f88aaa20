package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * Stand-in part of the insurer's backend: a customer's registration. VALIDAR_REGISTRO_USUARIO
 * looks the form's document and birth date (or, from the card step, the card code) up among the
 * insured of the data file ("insured"), asking for the card code (result -15) when the form's data
 * identify nobody; for an insured person not yet registered it sends a PIN (recorded under
 * "sentPins" by document, as the SMS or mail the real service sends) and answers the insured's
 * data. VALIDAR_REGISTRO_USUARIO_PYME does the same for a business found by the business form's
 * document. VALIDAR_CODIGO_PIN with the PIN sent creates the user, who can then log in. The request's
 * property names and the form's fixed texts are the app's hidden values.
 */
public final class RegistrationRequests {
    /** The form's document: a fixed lead, the type, a fixed separator, the number (RegistroClickListener kind 0). */
    static final String DOC_LEAD = StringDecryptor.decrypt(-2116568893804957339L), DOC_SEP = StringDecryptor.decrypt(-2116568915279793819L);
    /** The two fixed texts between the form's day, month and year (DateSetListener kind 1). */
    static final String DATE_SEP1 = StringDecryptor.decrypt(-2116568021926596251L), DATE_SEP2 = StringDecryptor.decrypt(-2116568030516530843L);
    /** The business form's document: a fixed lead, the type, a fixed separator, the number (RegistroButtonListener kind 0). */
    static final String PYME_LEAD = StringDecryptor.decrypt(-2116574326938586779L), PYME_SEP = StringDecryptor.decrypt(-2116574348413423259L);
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInBackend b) {
        b.soap.put("VALIDAR_REGISTRO_USUARIO", p -> validate(b, p.get(key(-2115740132620553883L)), p.get(key(-2115740201340030619L)),
                p.get(key(-2115740368843755163L)) + p.get(key(-2115740270059507355L)) + p.get(key(-2115740493397806747L)),
                Boolean.parseBoolean(p.get(key(-2115740300124278427L)))));
        b.soap.put("VALIDAR_REGISTRO_USUARIO_PYME", p -> validatePyme(b, p.get(key(-2115754546530799259L))));
        b.soap.put("VALIDAR_CODIGO_PIN", p -> pin(b, p));
    }

    private static String key(long id) {
        return StringDecryptor.decrypt(id);
    }

    /**
     * The insured person with this document (as the form writes it) and either the card code sent
     * or, without one, the birth date (day, month, year as the form writes them); or null.
     */
    private static JsonObject insured(StandInBackend b, String document, String birthDate, String card, boolean cardSent) {
        for (JsonElement e : b.data.getAsJsonArray("insured")) {
            JsonObject o = e.getAsJsonObject();
            String d = o.get("FechaNacimiento").getAsString(); // yyyy-MM-dd
            if (!(DOC_LEAD + o.get("TipoDocumento").getAsString() + DOC_SEP + o.get("NIF").getAsString()).equals(document)) continue;
            if (cardSent ? o.get("Tarjeta").getAsString().equals(card) : birthDate.replace(DATE_SEP1, "").replace(DATE_SEP2, "")
                    .equals(d.substring(8, 10) + d.substring(5, 7) + d.substring(0, 4))) return o;
        }
        return null;
    }

    /** Without the card code, data that identify no insured person ask for it (result -15: the card step). */
    private static String validate(StandInBackend b, String document, String birthDate, String card, boolean cardSent) {
        JsonObject person = insured(b, document, birthDate, card, cardSent);
        if (person == null) {
            return cardSent ? refusal(-1, "No insured person with this document and card") : refusal(-15, "The card code is needed");
        }
        return sendPin(b, person);
    }

    /** A business registers with its document (as the business form writes it) alone. */
    private static String validatePyme(StandInBackend b, String document) {
        for (JsonElement e : b.data.getAsJsonArray("insured")) {
            JsonObject o = e.getAsJsonObject();
            if ((PYME_LEAD + o.get("TipoDocumento").getAsString() + PYME_SEP + o.get("NIF").getAsString()).equals(document)) return sendPin(b, o);
        }
        return refusal(-1, "No insured business with this document");
    }

    /** For an insured not yet registered: a PIN sent (recorded), and the insured's data answered. */
    private static String sendPin(StandInBackend b, JsonObject person) {
        for (JsonObject u : b.users.values()) {
            if (person.get("NIF").equals(u.get("NumeroDocumento"))) return refusal(-1, "Already registered");
        }
        String pin = String.format("%08d", RANDOM.nextInt(100_000_000));
        if (!b.data.has("sentPins")) b.data.add("sentPins", new JsonObject());
        b.data.getAsJsonObject("sentPins").addProperty(person.get("NIF").getAsString(), pin);
        JsonObject entry = person.deepCopy();
        entry.remove("Tarjeta");
        entry.remove("TipoDocumento");
        JsonArray list = new JsonArray();
        list.add(entry);
        return HomeRequests.withIntResult("ListaConsultaRegistro", list);
    }

    /** The PIN sent for the insured's document: checked, then the user is created with the password sent. */
    private static String pin(StandInBackend b, Map<String, String> p) {
        String nif = p.get(key(-2115740746800877211L));
        JsonObject sent = b.data.getAsJsonObject("sentPins");
        if (sent == null || !sent.has(nif) || !sent.get(nif).getAsString().equals(p.get(key(-2115741103283162779L)))) {
            return refusal(-1, "The PIN is not the one sent");
        }
        sent.remove(nif);
        JsonObject user = new JsonObject();
        user.addProperty("email", p.get(key(-2115741000203947675L)));
        user.addProperty("password", AppUtils.digestBase64(p.get(key(-2115741025973751451L))));
        user.addProperty("Nombre", p.get(key(-2115740884239830683L)));
        user.addProperty("Apellido1", p.get(key(-2115740914304601755L)));
        user.addProperty("NumeroDocumento", nif);
        user.addProperty("FechaNacimiento", p.get(key(-2115740815520353947L)));
        user.addProperty("IdUsuario", String.valueOf(b.users.size() + 1));
        b.users.put(user.get("email").getAsString(), user);
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        return o.toString();
    }

    private static String refusal(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Message", message);
        return o.toString();
    }

    /** The PIN last sent to the insured person with this document number (the SMS or mail), or null. */
    public static String sentPin(StandInBackend b, String nif) {
        JsonObject sent = b.data.getAsJsonObject("sentPins");
        return sent == null || !sent.has(nif) ? null : sent.get(nif).getAsString();
    }
}
