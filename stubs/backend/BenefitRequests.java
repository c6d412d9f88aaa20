package backend;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in backend (see StandInBackend): member benefits. The benefits a user has are
 * features of the user's policies (legal assistance 14, ASPAD 15, club 17) that the home's
 * OBTENER_POLIZAS_FUNCIONALIDADES (HomeRequests) serves; a test gives a user these features.
 */
public final class BenefitRequests {
    private BenefitRequests() {}

    /** Gives the user with this e-mail these features on the first ramo of the user's policies. */
    public static void give(StandInBackend b, String email, int... features) {
        JsonObject ramo = HomeRequests.list(b.users.get(email), "ramos").get(0).getAsJsonObject();
        for (int code : features) {
            JsonObject f = new JsonObject();
            f.addProperty("CodFuncionalidad", code);
            f.addProperty("NomFuncionalidad", "Benefit " + code);
            ramo.getAsJsonArray("ListaFuncionalidades").add(f);
        }
    }
}
