package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the help's specialities, from the data file's
 * "specialities". RECUPERAR_ESPECIALIDADES lists each one's id and title; RECUPERAR_ESPECIALIDADES_DETALLE
 * gives the one of the requested IdEspecialidad with its description. MOSTRAR_DETALLE_FAQS gives the
 * FAQ of the requested id, from the FAQs it holds: its question and answer.
 */
final class HelpRequests {
    /** The property holding the FAQ's id (put in app.faq.HelpDetailFragment's MOSTRAR_DETALLE_FAQS request). */
    static final String FAQ_ID = StringDecryptor.decrypt(-2115729932073225883L);

    private HelpRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("RECUPERAR_ESPECIALIDADES", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.data.get("specialities").getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("IdEspecialidad", s.get("id"));
                o.add("Titulo", s.get("title"));
                list.add(o);
            }
            return StandInBackend.withResult("salida", list);
        });
        b.soap.put("RECUPERAR_ESPECIALIDADES_DETALLE", p -> {
            for (JsonElement e : b.data.get("specialities").getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("id").getAsString().equals(p.get("IdEspecialidad"))) continue;
                JsonObject o = new JsonObject();
                o.add("IdEspecialidad", s.get("id"));
                o.add("Titulo", s.get("title"));
                o.add("Descripcion", s.get("description"));
                return StandInBackend.withResult("salida", o);
            }
            return null;
        });
        b.soap.put("MOSTRAR_DETALLE_FAQS", p -> {
            for (JsonObject f : b.faqEntries) {
                if (!f.get("Ind").getAsString().equals(StandInBackend.IND_FAQ) || !f.get("Id").getAsString().equals(p.get(FAQ_ID))) continue;
                JsonObject detail = JsonParser.parseString(f.get("PreguntaDetalle").getAsString()).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("IdFAQ", f.get("Id").getAsInt());
                o.add("PreguntaDetalle", detail.get("FAQText"));
                o.add("Respuesta", detail.get("Respuesta"));
                return StandInBackend.withResult("salida", o);
            }
            return null;
        });
    }
}
