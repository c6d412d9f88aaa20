package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the user's notifications, held in the user's
 * object in data.json (the home's CARGA_LISTA_NOTIFICACIONES in HomeRequests lists them). One
 * notification's body (CARGA_NOTIFICACION), marking one read (MARCA_NOTIFICACIONES) and deleting
 * one (ELIMINA_NOTIFICACIONES) change the list that the next request reads.
 */
public final class NotificationRequests {
    /** The read state the app gives a notification it marks read (NotificationsFragment.markAsRead). */
    static final String READ = StringDecryptor.decrypt(-2116638326246264475L);
    /** The notification id of a body request (NotificacionDetalleActivity) and of a deletion (ResultClickListener). */
    static final String BODY_ID = StringDecryptor.decrypt(-2115736610747371163L);
    static final String DELETE_ID = StringDecryptor.decrypt(-2115733960752549531L);

    private NotificationRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("CARGA_NOTIFICACION", p -> {
            JsonObject n = find(b.user(p), p.get(BODY_ID));
            if (n == null) return null;
            JsonObject salida = n.deepCopy();
            salida.add("descripcionApp", n.get("cuerpo"));
            return HomeRequests.withIntResult("salida", salida);
        });
        b.soap.put("MARCA_NOTIFICACIONES", p -> {
            JsonObject n = find(b.user(p), p.get("id"));
            if (n == null) return null;
            n.addProperty("leida", READ);
            return HomeRequests.withIntResult("salida", n);
        });
        b.soap.put("ELIMINA_NOTIFICACIONES", p -> {
            JsonObject user = b.user(p);
            JsonObject n = find(user, p.get(DELETE_ID));
            if (n == null) return null;
            HomeRequests.list(user, "notifications").remove(n);
            return HomeRequests.withIntResult("salida", n);
        });
    }

    /** Gives the user with this e-mail one more notification, unread; mandatory ones open on the home. */
    public static void add(StandInBackend b, String email, String id, String titulo, String cuerpo, boolean mandatory) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("titulo", titulo);
        n.addProperty("descripcion", titulo);
        n.addProperty("fecha", "2026-11-21T10:00:00");
        n.addProperty("leida", StringDecryptor.decrypt(-2116636436460654235L));
        n.addProperty("indObligatorio", mandatory);
        n.addProperty("espush", false);
        n.addProperty("cuerpo", cuerpo);
        HomeRequests.list(b.users.get(email), "notifications").add(n);
    }

    /** The user's notification with this id, or null. */
    static JsonObject find(JsonObject user, String id) {
        if (user == null || id == null) return null;
        JsonArray list = HomeRequests.list(user, "notifications");
        for (JsonElement e : list) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
