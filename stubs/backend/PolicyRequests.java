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
 * file of the files folder that it downloads as), and the settings' changes of the user's
 * password digest and contact e-mail and phone, which it keeps for the user.
 */
final class PolicyRequests {
    /** The properties of a document download: its directory and task id (set in DispatchingItemClickListener 3). */
    static final String DIRECTORY = StringDecryptor.decrypt(-2115738324439322267L);
    static final String TASK = StringDecryptor.decrypt(-2115738371683962523L);

    /** The properties of a password change: the user's e-mail and the new password's digest (ChangePasswordFragment). */
    static final String PASSWORD_EMAIL = StringDecryptor.decrypt(-2115729017245191835L);
    static final String PASSWORD_DIGEST = StringDecryptor.decrypt(-2115729043014995611L);
    /** The result code of a changed password (compared in ChangePasswordFragment.onResponse). */
    static final String PASSWORD_CHANGED = StringDecryptor.decrypt(-2116157392988327579L);
    /** The properties of a contact change: the new e-mail and phone (ContactEditFragment). */
    static final String NEW_EMAIL = StringDecryptor.decrypt(-2115744449062686363L);
    static final String NEW_PHONE = StringDecryptor.decrypt(-2115744577911705243L);

    private PolicyRequests() {}

    static void register(StandInBackend b) {
        registerSettings(b);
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

    /** Sets what the settings change for the logged-in user. */
    static void registerSettings(StandInBackend b) {
        b.soap.put("ACTUALIZAR_PASSWORD", p -> {
            JsonObject user = b.users.get(String.valueOf(p.get(PASSWORD_EMAIL)));
            JsonObject o = new JsonObject();
            if (user == null || user != b.user(p)) {
                o.addProperty("Result", StandInBackend.RESULT_REFUSED);
                o.addProperty("Message", "Unknown user");
                return o.toString();
            }
            user.addProperty("password", p.get(PASSWORD_DIGEST));
            o.addProperty("Result", PASSWORD_CHANGED);
            o.addProperty("Message", "Password changed");
            return o.toString();
        });
        b.soap.put("CAMBIO_DATOS_CONTACTO", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            user.addProperty("ContactEmail", p.get(NEW_EMAIL));
            user.addProperty("TlfMovil", p.get(NEW_PHONE));
            JsonObject o = new JsonObject();
            o.addProperty("Result", 0);
            return o.toString();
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
