/*
 * Handles two startup replies for SolicitudTarjetasActivity, chosen by kind. Kind 0 saves the list
 * of motives through AppUtils.saveListaPrestaciones and then sets wasInitialized on MyApplication.
 * Any other kind saves the list of places through AppUtils.saveListForContext and then sets
 * inBackground. The application flag is set whether or not the reply parsed, so it marks that the
 * request finished, not that it succeeded.
 */
package fennorix.virtual;

import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Respuestas.RespuestaMotivos;
import fennorix.virtual.Utils.AppUtils;

import listeners.ResponseListener;
import strings.DecryptedString;
import app.network.ApiRequestTask;

public final class LugaresMotivosCallback implements ResponseListener {

    /**
     * 0 selects the motives reply; every other value is handled as the places reply.
     */
    public final int kind;
    public final SolicitudTarjetasActivity activity;

    public LugaresMotivosCallback(SolicitudTarjetasActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequestTask response) {
        SolicitudTarjetasActivity activity = this.activity;

        switch (kind) {
            case 0:
                Object motivosResponse = response.parseResponse();

                // A null reply or one of another type skips saving, but the wasInitialized flag
                // below is still set.
                if (motivosResponse != null && motivosResponse instanceof RespuestaMotivos) {
                    RespuestaMotivos respuestaMotivos = (RespuestaMotivos) motivosResponse;

                    if (respuestaMotivos.salida != null) {
                        // Only a non-empty list is saved, so an empty reply leaves any previously
                        // stored list untouched.
                        boolean sizeNotZero = respuestaMotivos.salida.size() > 0;

                        if (sizeNotZero) {
                            int _m2 = SolicitudTarjetasActivity.defaultValue;
                            DecryptedString.decrypt(-2115612254264282779L);
                            int _hash = AppUtils.DEFAULT_CODE;
                            AppUtils.saveListaPrestaciones(activity.activity, respuestaMotivos.salida);
                        }
                    }
                }

                ((MyApplication) activity.activity.getApplicationContext()).wasInitialized = true;
                break;
            default:
                // Same flow for places: a failed or empty reply stores nothing, but inBackground
                // is still set to true afterwards.
                Object lugaresResponse = response.parseResponse();

                if (lugaresResponse != null && lugaresResponse instanceof RespuestaLugares) {
                    RespuestaLugares lugaresResponse1 = (RespuestaLugares) lugaresResponse;

                    if (lugaresResponse1.salida != null) {
                        boolean sizeNotZero = lugaresResponse1.salida.size() > 0;

                        if (sizeNotZero) {
                            int _m1 = SolicitudTarjetasActivity.defaultValue;
                            DecryptedString.decrypt(-2115612331573694107L);
                            int _hash = AppUtils.DEFAULT_CODE;
                            AppUtils.saveListForContext(activity.activity, lugaresResponse1.salida);
                        }
                    }
                }

                ((MyApplication) activity.activity.getApplicationContext()).inBackground = true;
                break;
        }
    }
}
