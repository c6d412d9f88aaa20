package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import strings.StringDecryptor;

/**
 * A stand-in part of the insurer's backend (see StandInBackend): receipts and copayments. It
 * serves the logged-in user's own ones, held in the user's "receipts", "unpaidReceipts" and
 * "copayments" of the data file, each entry naming the product (COD_RAMO, COD_SUBRAMO) it
 * belongs to: OBTENER_RECIBOS and CONSULTA_ULTIMA_ACTIVIDAD_RECIBOS give a product's receipts,
 * OBTENER_RECIBOS_INDIVIDUALES a receipt's individual receipts (its "individualReceipts", which the
 * receipts leave out), OBTENER_RECIBOS_IMPAGADOS_RAMO a product's unpaid receipts and
 * OBTENER_COPAGOS_V2 a product's copayments.
 */
final class ReceiptRequests {
    /** OBTENER_COPAGOS_V2's and CONSULTA_ULTIMA_ACTIVIDAD_RECIBOS' product properties (HomeActivity). */
    static final String COPAY_RAMO = StringDecryptor.decrypt(-2115757033316863643L),
            COPAY_SUBRAMO = StringDecryptor.decrypt(-2115757067676602011L),
            LAST_RAMO = StringDecryptor.decrypt(-2115756642474839707L),
            LAST_SUBRAMO = StringDecryptor.decrypt(-2115756676834578075L);
    /** OBTENER_RECIBOS_INDIVIDUALES' receipt property (ConsultaReciboActivity). */
    static final String RECEIPT = StringDecryptor.decrypt(-2115734647947316891L);

    private ReceiptRequests() {
    }

    static void register(StandInBackend b) {
        b.soap.put("OBTENER_RECIBOS", p -> receipts(b.user(p), "ListaRecibosUnicos", "receipts", p.get("COD_RAMO"), p.get("COD_SUBRAMO")));
        b.soap.put("CONSULTA_ULTIMA_ACTIVIDAD_RECIBOS", p -> receipts(b.user(p), "ListaRecibosUnicos", "receipts", p.get(LAST_RAMO), p.get(LAST_SUBRAMO)));
        b.soap.put("OBTENER_RECIBOS_IMPAGADOS_RAMO", p -> receipts(b.user(p), "ListaReciboIndividual", "unpaidReceipts", p.get("COD_RAMO"), p.get("COD_SUBRAMO")));
        b.soap.put("OBTENER_COPAGOS_V2", p -> receipts(b.user(p), "ListaCopagos", "copayments", p.get(COPAY_RAMO), p.get(COPAY_SUBRAMO)));
        b.soap.put("OBTENER_RECIBOS_INDIVIDUALES", p -> individual(b.user(p), p.get(RECEIPT)));
    }

    /** The entries of this section of the user's data that belong to the product, under the reply's member. */
    private static String receipts(JsonObject user, String member, String section, String ramo, String subramo) {
        if (user == null) return null;
        JsonArray list = new JsonArray();
        if (user.has(section)) {
            for (JsonElement e : user.getAsJsonArray(section)) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("COD_RAMO").getAsString().equals(ramo) && r.get("COD_SUBRAMO").getAsString().equals(subramo)) {
                    JsonObject copy = r.deepCopy();
                    copy.remove("individualReceipts"); // they come by OBTENER_RECIBOS_INDIVIDUALES
                    list.add(copy);
                }
            }
        }
        return HomeRequests.withIntResult(member, list);
    }

    private static String individual(JsonObject user, String receipt) {
        if (user == null) return null;
        JsonArray list = new JsonArray();
        if (user.has("receipts")) {
            for (JsonElement e : user.getAsJsonArray("receipts")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("COD_RECIBO_UNICO").getAsString().equals(receipt)) list.addAll(r.getAsJsonArray("individualReceipts"));
            }
        }
        return HomeRequests.withIntResult("ListaReciboIndividual", list);
    }
}
