package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import strings.StringDecryptor;

/**
 * Part of the stand-in backend (see StandInBackend): the favourite providers (REST), from the data
 * file's "favourites". The list (AppUtils2.getFavoritosOnline) gives them; an add (AppointmentTask
 * mode 5, a FavoritoOnline as the POST body) stores one under a new _id; a delete (mode 4, DELETE
 * with the _id after its token) removes it; the next list shows the change. The app stores no web
 * client id, so each request carries its read's default in its place: the stand-in holds the
 * favourites of that one client.
 */
final class FavouriteRequests {
    static final String LIST = StringDecryptor.decrypt(-2115695224442506907L);
    static final String ADD = StringDecryptor.decrypt(-2115686776241835675L);
    static final String DELETE = StringDecryptor.decrypt(-2115684843506552475L);
    /** The replies that AppointmentTask takes for a done add and a done delete. */
    static final String ADDED = StringDecryptor.decrypt(-2115688000307515035L);
    static final String DELETED = StringDecryptor.decrypt(-2115686462709223067L);

    private FavouriteRequests() {}

    static void register(StandInBackend b) {
        b.rest.put(LIST, u -> favourites(b).toString());
        b.rest.put(ADD, u -> {
            JsonObject favourite = JsonParser.parseString(StandInBackend.body()).getAsJsonObject();
            favourite.addProperty("_id", "fav" + System.nanoTime());
            favourites(b).add(favourite);
            return ADDED;
        });
        b.rest.put(DELETE, u -> {
            String id = u.substring(DELETE.length());
            JsonArray list = favourites(b);
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).getAsJsonObject().get("_id").getAsString())) {
                    list.remove(i);
                    return DELETED;
                }
            }
            return null;
        });
    }

    static JsonArray favourites(StandInBackend b) {
        if (!b.data.has("favourites")) b.data.add("favourites", new JsonArray());
        return b.data.getAsJsonArray("favourites");
    }
}
