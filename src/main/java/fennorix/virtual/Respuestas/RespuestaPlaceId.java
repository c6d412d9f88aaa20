/*
 * Holds a list of PlaceResult entries, each carrying a single place_id string.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaPlaceId {
    public ArrayList<RespuestaPlaceId.PlaceResult> results;

    public static class PlaceResult {
        public String place_id;
    }
}
