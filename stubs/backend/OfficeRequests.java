package backend;

import com.google.gson.JsonObject;

import strings.StringDecryptor;

/**
 * Stand-in part of the insurer's backend (see StandInBackend): the offices request of the
 * offices map (CentrosActivity), CONSULTA_ACTUALIZACION_OFICINAS, answered with the offices of
 * the data file's "offices" section.
 */
final class OfficeRequests {
    /** The result code of an office update that the app applies (read in ResponseDispatcher kind 0). */
    static final String RESULT_OFFICES = StringDecryptor.decrypt(-2116262890270019227L);

    private OfficeRequests() {}

    static void register(StandInBackend b) {
        b.soap.put("CONSULTA_ACTUALIZACION_OFICINAS", p -> {
            JsonObject o = new JsonObject();
            o.addProperty("Result", RESULT_OFFICES);
            o.add("listaOficinas", b.data.get("offices"));
            return o.toString();
        });
    }
}
