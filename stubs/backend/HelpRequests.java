package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in backend (see StandInBackend): the help's specialities, from the data file's
 * "specialities". RECUPERAR_ESPECIALIDADES lists each one's id and title; RECUPERAR_ESPECIALIDADES_DETALLE
 * gives the one of the requested IdEspecialidad with its description.
 */
final class HelpRequests {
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
    }
}
