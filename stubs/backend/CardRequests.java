package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the insurance cards of the logged-in user's
 * data in data.json, by ramo, with the duplicate-card requests made for them, and each card's office.
 */
final class CardRequests {
    /** The policy number and order properties of OBTENER_DELEGACION (set in TarjetasFragment.bindTarjeta). */
    static final String POLIZA = StringDecryptor.decrypt(-2115754898718117531L), ORDEN = StringDecryptor.decrypt(-2115754928782888603L);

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
    }
}
