package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the insurance cards of the logged-in user's
 * data in data.json, by ramo, with the duplicate-card requests made for them, and each card's office;
 * for a duplicate card: the data file's reasons, provinces and their towns, the user's postal address,
 * and the request, recorded in the card's ListaSolicitudes.
 */
final class CardRequests {
    /** The policy number and order properties of OBTENER_DELEGACION (set in TarjetasFragment.bindTarjeta). */
    static final String POLIZA = StringDecryptor.decrypt(-2115754898718117531L), ORDEN = StringDecryptor.decrypt(-2115754928782888603L);

    /** The province property of GET_POBLACIONES (set in ItemClickListener type 0). */
    static final String PROVINCIA = StringDecryptor.decrypt(-2115729180453949083L);
    /** The address reply's code that the app takes for no error (ResponseDispatcher, the address's listener). */
    static final String NO_ERROR = StringDecryptor.decrypt(-2115612082465590939L);

    private CardRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("OBTENER_TARJETAS_SOLICITUDES_V2", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonArray cards = new JsonArray();
            for (JsonElement card : HomeRequests.list(user, "cards")) {
                if (card.getAsJsonObject().get("COD_RAMO").getAsString().equals(p.get("COD_RAMO"))) cards.add(card);
            }
            return HomeRequests.withIntResult("ListaTarjetas", cards);
        });
        // The office of a card's policy: the card's delegation code, by policy number and order.
        b.soap.put("OBTENER_DELEGACION", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonObject o = new JsonObject();
            for (JsonElement card : HomeRequests.list(user, "cards")) {
                JsonObject c = card.getAsJsonObject();
                if (c.get("NRO_POLIZA").getAsString().equals(p.get(POLIZA)) && c.get("NRO_ORDEN").getAsString().equals(p.get(ORDEN))) {
                    o.add("COD_DELEGACION", c.get("COD_DELEGACION"));
                }
            }
            return o.toString();
        });
        b.soap.put("OBTENER_MOTIVOS", p -> b.user(p) == null ? null : salida(b.data.get("cardReasons")));
        b.soap.put("GET_PROVINCIAS", p -> {
            if (b.user(p) == null) return null;
            JsonArray provinces = new JsonArray();
            for (JsonElement province : b.data.getAsJsonArray("provinces")) {
                JsonObject o = province.getAsJsonObject().deepCopy();
                o.remove("towns");
                provinces.add(o);
            }
            return salida(provinces);
        });
        b.soap.put("GET_POBLACIONES", p -> {
            if (b.user(p) == null) return null;
            for (JsonElement province : b.data.getAsJsonArray("provinces")) {
                if (province.getAsJsonObject().get("Codigo").getAsString().equals(p.get(PROVINCIA))) {
                    return salida(province.getAsJsonObject().get("towns"));
                }
            }
            return salida(new JsonArray());
        });
        // The postal address that a new card is sent to: the user's.
        b.soap.put("OBTENER_DIRECCION", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("cod_error", NO_ERROR);
            o.add("salida", user.get("postalAddress"));
            return o.toString();
        });
        // A duplicate card: recorded as the card's newest request (status 1, requested), which the cards list returns.
        b.soap.put("SOLICITAR_TARJETA", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            for (JsonElement card : HomeRequests.list(user, "cards")) {
                JsonObject c = card.getAsJsonObject();
                if (c.get("NUM_TARJETA").getAsString().equals(p.get("NUM_TARJETA"))) {
                    JsonObject request = new JsonObject();
                    request.addProperty("COD_ESTADO", 1);
                    request.addProperty("FEC_SOLICITUD", java.time.LocalDate.now().toString());
                    request.addProperty("codigoMotivo", p.get("codigoMotivo"));
                    request.addProperty("direccion", p.get("direccion"));
                    JsonArray requests = new JsonArray();
                    requests.add(request);
                    requests.addAll(HomeRequests.list(c, "ListaSolicitudes"));
                    c.add("ListaSolicitudes", requests);
                    return HomeRequests.withIntResult("Message", null);
                }
            }
            return null;
        });
    }

    private static String salida(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("salida", list);
        return o.toString();
    }
}
