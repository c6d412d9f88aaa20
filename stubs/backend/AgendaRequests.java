package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import strings.StringDecryptor;

/**
 * A stand-in part of the insurer's backend (see StandInBackend): the personal agenda. It serves
 * the logged-in user's own appointments, held in the user's "appointments" of the data file:
 * CONSULTA_CITAS lists them, ALTA_CITA adds one, MODIFICACION_CITA changes the date and notes of
 * one or, when the request confirms its cancellation, removes it. The next CONSULTA_CITAS returns
 * the change. The appointment's detail looks its provider up through two REST helpers, answered from
 * the data file's "providers": the provider search (AppUtils.searchProviders; the providers whose
 * name the query carries) and the provider's detail (AppUtils.getProviderDetalle; by provider id).
 */
final class AgendaRequests {
    /** The result code of the appointments list (read in HomeActivity's CONSULTA_CITAS branch). */
    static final String LIST_OK = StringDecryptor.decrypt(-2116543042396802715L);
    /** The result code of a saved appointment (read in PedirCitaFragment and CitaDetalleActivity). */
    static final String SAVED = StringDecryptor.decrypt(-2116285773855772315L);

    /** ALTA_CITA's properties, in the order ActionClickListener (kind 3) puts them. */
    static final String NEW_DATE = StringDecryptor.decrypt(-2115745020293336731L),
            NEW_REMINDER = StringDecryptor.decrypt(-2115745063243009691L),
            NEW_NOTES = StringDecryptor.decrypt(-2115745110487649947L),
            NEW_PROVIDER_KEY = StringDecryptor.decrypt(-2115745136257453723L),
            NEW_PROVIDER = StringDecryptor.decrypt(-2115745213566865051L),
            NEW_ORIGIN = StringDecryptor.decrypt(-2115745290876276379L),
            NEW_SPECIALTY = StringDecryptor.decrypt(-2115745355300785819L),
            NEW_CENTRE = StringDecryptor.decrypt(-2115745411135360667L);

    /**
     * The URL starts of the provider search as the appointment's detail makes it (AppUtils.searchProviders with the
     * filter of BackgroundTask's detail lookup, told apart from the doctor search's by the filter's first token) and of
     * the provider's detail (AppUtils).
     */
    static final String PROVIDER_SEARCH = StringDecryptor.decrypt(-2115651789438242459L) + StringDecryptor.decrypt(-2115651974121836187L)
            + StringDecryptor.decrypt(-2116282273457426075L),
            PROVIDER_DETAIL = StringDecryptor.decrypt(-2115658279133826715L);

    private AgendaRequests() {
    }

    static void register(StandInBackend b) {
        b.soap.put("CONSULTA_CITAS", p -> list(b.user(p)));
        b.soap.put("ALTA_CITA", p -> add(b.user(p), p));
        b.soap.put("MODIFICACION_CITA", p -> change(b.user(p), p));
        b.rest.put(PROVIDER_SEARCH, u -> searchProviders(b, u));
        b.rest.put(PROVIDER_DETAIL, u -> providerDetail(b, u.substring(PROVIDER_DETAIL.length()).split("_")[0]));
    }

    private static JsonArray appointments(JsonObject user) {
        if (!user.has("appointments")) user.add("appointments", new JsonArray());
        return user.getAsJsonArray("appointments");
    }

    private static String list(JsonObject user) {
        if (user == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("Result", LIST_OK);
        o.add("ListaCitas", appointments(user).deepCopy());
        return o.toString();
    }

    private static String add(JsonObject user, Map<String, String> p) {
        if (user == null) return null;
        JsonArray list = appointments(user);
        int id = 1;
        for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("IdCita").getAsInt() + 1);
        JsonObject cita = new JsonObject();
        cita.addProperty("IdCita", String.valueOf(id));
        cita.addProperty("IdUsuario", user.get("IdUsuario").getAsString());
        cita.addProperty("FechaCita", p.get(NEW_DATE));
        cita.addProperty("FechaAviso", p.get(NEW_REMINDER));
        cita.addProperty("Notas", p.get(NEW_NOTES));
        cita.addProperty("ClaveCuadroMedico", p.get(NEW_PROVIDER_KEY));
        cita.addProperty("NombreProfesional", p.get(NEW_PROVIDER));
        cita.addProperty("Especialidad", p.get(NEW_SPECIALTY));
        cita.addProperty("NombreCentro", p.get(NEW_CENTRE));
        cita.addProperty("Direccion", "");
        cita.addProperty("UrlProfesional", p.get(NEW_ORIGIN));
        list.add(cita);
        return saved();
    }

    /** A change (Confirmada false) sets the date, reminder and notes; a confirmed cancellation removes it. */
    private static String change(JsonObject user, Map<String, String> p) {
        if (user == null) return null;
        for (Iterator<JsonElement> it = appointments(user).iterator(); it.hasNext(); ) {
            JsonObject cita = it.next().getAsJsonObject();
            if (!cita.get("IdCita").getAsString().equals(p.get("IdCita"))) continue;
            if (Boolean.parseBoolean(p.get("Confirmada"))) {
                it.remove();
            } else {
                cita.addProperty("FechaCita", p.get("FechaCita"));
                cita.addProperty("FechaAviso", p.get("FechaAviso"));
                cita.addProperty("Notas", p.get("Notas"));
            }
            return saved();
        }
        JsonObject o = new JsonObject();
        o.addProperty("Result", StandInBackend.RESULT_REFUSED);
        o.addProperty("Message", "No such appointment");
        return o.toString();
    }

    private static String searchProviders(StandInBackend b, String url) {
        JsonArray found = new JsonArray();
        for (JsonElement e : b.data.getAsJsonArray("providers")) {
            String name = e.getAsJsonObject().get("Name").getAsString();
            if (url.contains(name)) found.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("providersInfo", found);
        return o.toString();
    }

    private static String providerDetail(StandInBackend b, String providerId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : b.data.getAsJsonArray("providers")) {
            if (e.getAsJsonObject().get("ProviderId").getAsString().equals(providerId)) found.add(e);
        }
        return found.toString();
    }

    private static String saved() {
        JsonObject o = new JsonObject();
        o.addProperty("Result", SAVED);
        o.addProperty("Message", "");
        return o.toString();
    }
}
