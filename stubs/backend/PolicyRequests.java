package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Base64;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the policy's documents, answered from the
 * logged-in user's data in data.json ("documents", each with the policy it belongs to and the
 * file of the files folder that it downloads as).
 */
final class PolicyRequests {
    /** The properties of a document download: its directory and task id (set in DispatchingItemClickListener 3). */
    static final String DIRECTORY = StringDecryptor.decrypt(-2115738324439322267L);
    static final String TASK = StringDecryptor.decrypt(-2115738371683962523L);

    private PolicyRequests() {}

    static void register(StandInBackend b) {
        // The documents of the policy whose number the request carries.
        b.soap.put("OBTENER_DOCUMENTACIONV2", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonArray list = new JsonArray();
            for (JsonElement d : HomeRequests.list(user, "documents")) {
                if (p.containsValue(d.getAsJsonObject().get("Poliza").getAsString())) list.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("ListaDocumentos", list);
            return o.toString();
        });
        // A document's file, in Base64.
        b.soap.put("DESCARGAR_DOCUMENTACIONV2", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            for (JsonElement e : HomeRequests.list(user, "documents")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("Directorio").getAsString().equals(p.get(DIRECTORY)) && d.get("IdTarea").getAsString().equals(p.get(TASK))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Documento", Base64.getEncoder().encodeToString(file(d.get("File").getAsString())));
                    return o.toString();
                }
            }
            return null;
        });
    }

    static byte[] file(String name) {
        try {
            return Files.readAllBytes(new File(StandInBackend.DATA.getParentFile(), "files/" + name).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
