package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the medical visits, answered from the
 * logged-in user's "visits" in data.json (groups of visits per policy: Colectivo, Poliza, Orden,
 * CodSubramo and ListaVisitas; each visit holds its comment and attached files). Comments are
 * inserted, updated and deleted, files inserted, downloaded and deleted, and the next read
 * returns the change.
 */
final class VisitRequests {
    /** The success code of the visits list (read in Home.HomeResponseCallback). */
    static final String VISITS_OK = StringDecryptor.decrypt(-2116513991238012571L);
    /** The success code of a file sent or deleted (read in AttachmentUploadCallback and handlers.AttachmentDeleteCallback). */
    static final String FILE_OK = StringDecryptor.decrypt(-2116167048074808987L);
    /** The subramo property of the visits list (HomeActivity.loadVisits). */
    static final String SUBRAMO = StringDecryptor.decrypt(-2115757187935686299L);
    /** The properties of a comment inserted, updated, deleted (VisitCommentFragment.saveComment). */
    static final String INSERT_CODE = StringDecryptor.decrypt(-2115743504169881243L);
    static final String INSERT_TEXT = StringDecryptor.decrypt(-2115743680263540379L);
    static final String UPDATE_CODE = StringDecryptor.decrypt(-2115743727508180635L);
    static final String UPDATE_TEXT = StringDecryptor.decrypt(-2115743968026349211L);
    static final String DELETE_CODE = StringDecryptor.decrypt(-2115744015270989467L);
    /** The properties of a file downloaded (AttachmentsAdapter) and deleted (AttachmentClickListener). */
    static final String DOWNLOAD_CODE = StringDecryptor.decrypt(-2115751454154346139L);
    static final String DOWNLOAD_NAME = StringDecryptor.decrypt(-2115751522873822875L);
    static final String REMOVE_CODE = StringDecryptor.decrypt(-2115751918010814107L);
    static final String REMOVE_NAME = StringDecryptor.decrypt(-2115751986730290843L);

    private VisitRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("CONSULTA_CONT_VISITAS_V2", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonArray groups = new JsonArray();
            for (JsonElement g : list(user, "visits")) {
                if (g.getAsJsonObject().get("CodSubramo").getAsString().equals(p.get(SUBRAMO))) groups.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Result", VISITS_OK);
            o.add("ListaPolizasVisitas", groups);
            return o.toString();
        });
        b.soap.put("CONSULTA_COMENTARIOS_VISITAS", p -> {
            JsonObject visit = visit(b, p, "CodTalonFactura");
            if (visit == null) return null;
            JsonObject o = new JsonObject();
            o.add("CodTalonFactura", visit.get("CodTalonFactura"));
            o.add("Id", visit.get("IdComentario"));
            o.add("Comentario", visit.get("Comentario"));
            JsonArray files = new JsonArray();
            for (JsonElement f : list(visit, "Adjuntos")) {
                JsonObject a = new JsonObject();
                a.add("CodTalonFactura", visit.get("CodTalonFactura"));
                a.add("NombreAdjunto", f.getAsJsonObject().get("NombreAdjunto"));
                a.add("Extension", f.getAsJsonObject().get("Extension"));
                files.add(a);
            }
            o.add("ListaAdjuntos", files);
            return o.toString();
        });
        b.soap.put("INSERTAR_COMENTARIOS_VISITAS", p -> {
            JsonObject visit = visit(b, p, INSERT_CODE);
            if (visit == null) return null;
            int id = b.data.has("nextCommentId") ? b.data.get("nextCommentId").getAsInt() : 1;
            b.data.addProperty("nextCommentId", id + 1);
            visit.addProperty("IdComentario", String.valueOf(id));
            visit.addProperty("Comentario", p.get(INSERT_TEXT));
            return result();
        });
        b.soap.put("UPDATE_COMENTARIOS_VISITAS", p -> {
            JsonObject visit = visit(b, p, UPDATE_CODE);
            if (visit == null) return null;
            visit.addProperty("Comentario", p.get(UPDATE_TEXT));
            return result();
        });
        b.soap.put("DELETE_COMENTARIOS_VISITAS", p -> {
            JsonObject visit = visit(b, p, DELETE_CODE);
            if (visit == null) return null;
            visit.remove("IdComentario");
            visit.remove("Comentario");
            return result();
        });
        b.soap.put("INSERTA_FICHERO_MIS_VISITAS", p -> {
            JsonObject visit = visit(b, p, "CodTalonFactura");
            if (visit == null) return null;
            JsonObject f = new JsonObject();
            String name = p.get("nombreFichero");
            f.addProperty("NombreAdjunto", name);
            f.addProperty("Extension", name.substring(name.lastIndexOf('.') + 1));
            f.addProperty("Contenido", p.get("fichero").replaceAll("\\s", ""));
            list(visit, "Adjuntos").add(f);
            return fileResult();
        });
        b.soap.put("DESCARGA_FICHERO_MIS_VISITAS", p -> {
            JsonObject f = file(visit(b, p, DOWNLOAD_CODE), p.get(DOWNLOAD_NAME));
            return f == null ? null : f.get("Contenido").getAsString();
        });
        b.soap.put("ELIMINA_FICHERO_MIS_VISITAS", p -> {
            JsonObject visit = visit(b, p, REMOVE_CODE);
            JsonObject f = file(visit, p.get(REMOVE_NAME));
            if (f == null) return null;
            list(visit, "Adjuntos").remove(f);
            return fileResult();
        });
    }

    /** The logged-in user's visit whose CodTalonFactura the property holds, or null. */
    static JsonObject visit(StandInBackend b, Map<String, String> p, String codeProperty) {
        JsonObject user = b.user(p);
        if (user == null) return null;
        for (JsonElement g : list(user, "visits")) {
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("ListaVisitas")) {
                if (v.getAsJsonObject().get("CodTalonFactura").getAsString().equals(p.get(codeProperty))) return v.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject file(JsonObject visit, String name) {
        if (visit == null) return null;
        for (JsonElement f : list(visit, "Adjuntos")) {
            if (f.getAsJsonObject().get("NombreAdjunto").getAsString().equals(name)) return f.getAsJsonObject();
        }
        return null;
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static String result() {
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        return o.toString();
    }

    private static String fileResult() {
        JsonObject o = new JsonObject();
        o.addProperty("Result", FILE_OK);
        return o.toString();
    }
}
