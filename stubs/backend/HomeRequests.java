package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the private home's start-up requests,
 * answered from the logged-in user's data in data.json (the user's ramos with their features,
 * products and policies; avatar, which the profile's upload replaces; frequent authorizations;
 * notifications) and the data file's
 * medical-test messages (a REST list the home caches).
 */
final class HomeRequests {
    /** The image property of UPDATE_IMAGEN_USUARIO (set in PerfilActivity.uploadAvatar). */
    static final String IMAGE = StringDecryptor.decrypt(-2115729279238196891L);

    private HomeRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("OBTENER_POLIZAS_FUNCIONALIDADES", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            JsonObject polizas = new JsonObject();
            polizas.add("ListaRamos", list(user, "ramos"));
            return withIntResult("UsuarioFuncPolizas", polizas);
        });
        b.soap.put("IMAGEN_USUARIO", p -> {
            JsonObject user = b.user(p);
            return user == null ? null : withIntResult("Salida", user.get("imagen"));
        });
        // A new avatar from the profile: kept as the user's image, which IMAGEN_USUARIO returns next.
        b.soap.put("UPDATE_IMAGEN_USUARIO", p -> {
            JsonObject user = b.user(p);
            if (user == null) return null;
            user.addProperty("imagen", p.get(IMAGE));
            return withIntResult("Salida", null);
        });
        b.soap.put("OBTENER_AUTORIZACIONES_FRECUENTES", p -> {
            JsonObject user = b.user(p);
            return user == null ? null : withIntResult("ListaAutFrec", list(user, "frequentAuthorizations"));
        });
        b.rest.put(StringDecryptor.decrypt(-2115635017590951579L), u -> b.data.get("medicalTests").toString());
        b.soap.put("CARGA_LISTA_NOTIFICACIONES", p -> {
            JsonObject user = b.user(p);
            return user == null ? null : withIntResult("salida", list(user, "notifications"));
        });
    }

    /** The user's list under this key, kept in the user's object so that changes stay. */
    static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** A reply whose numeric Result is 0 (the replies that the app reads as an int), with this member. */
    static String withIntResult(String member, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        o.add(member, value);
        return o.toString();
    }
}
