/*
 * Processes the home screen's load replies, choosing by the mode fixed at construction. Mode 0
 * stores the last authorization, mode 1 stores the Doctor Virtual history, and any other mode
 * treats the reply as a copay list. Results go to the User singleton or are appended to
 * HomeActivity.copagosList. The activity's flags and counters are updated so HomeDelayedTask can
 * tell when loading has finished. The copay branch increments copagosResponses on every reply,
 * even one that fails to parse, which keeps the response count in step with the requests sent.
 */
package fennorix.virtual.Home;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosCopago;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaCopagos;
import fennorix.virtual.Respuestas.RespuestaUltimaAutorizacion;
import fennorix.virtual.Respuestas.RespuestaUltimasConsultasDrVirtual;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import com.google.gson.Gson;
import network.ResponseListener;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import java.util.List;

/**
 * Gestiona las respuestas de carga (ultima autorizacion, Doctor Virtual, copagos).
 */
public final class HomeDataCallback implements ResponseListener {

    /**
     * Mode values compared in onResponse; any value other than these two selects the copay branch.
     */
    static final int LAST_AUTHORIZATION = 0;
    static final int DR_VIRTUAL_HISTORY = 1;

    public final int mode;
    public final HomeActivity activity;

    public HomeDataCallback(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        HomeActivity home = activity;
        switch (mode) {
            case LAST_AUTHORIZATION:
            {
                final RespuestaUltimaAutorizacion respuesta;
                if ((respuesta = (RespuestaUltimaAutorizacion) task.parseResponse()) != null) {
                    // Only a Result of 0 replaces the stored authorization; a null or non-zero
                    // reply keeps the previous value in the User singleton.
                    if (respuesta.Result == 0) {
                        User.getInstance().ultimaautorizacion = respuesta;
                    }
                }
                // Each card fragment gets its authorization item enabled whether or not the reply
                // parsed or succeeded; with no manager or no fragments, nothing is enabled.
                if (home.cardsManager != null) {
                    if (home.cardsManager.fragments != null) {
                        if (home.cardsManager.fragments.size() > 0) {
                            for (int i = 0; i < home.cardsManager.fragments.size(); i++) {
                                home.cardsManager.fragments.get(i).enableAuthorizationItem();
                            }
                            break;
                        }
                    }
                }
                break;
            }
            case DR_VIRTUAL_HISTORY:
            {
                final RespuestaUltimasConsultasDrVirtual respuesta;
                if ((respuesta = (RespuestaUltimasConsultasDrVirtual) task.parseResponse()) != null) {
                    // The history is stored only when Result is 0 and ListaPreguntas is non-null;
                    // otherwise the earlier value in the User singleton remains.
                    if (respuesta.Result == 0) {
                        if (respuesta.ListaPreguntas != null) {
                            HomeActivity context = home.activity;
                            int level = AppUtils2.LOG_LEVEL;
                            User.getInstance().ultimasconsultasdrvirtual = respuesta;
                        }
                    }
                }
                // The loaded flag and the onDrVirtualLoaded call run whatever the reply outcome
                // was, and pendingDoctorActivity is set exactly when getNetworkType returns 0.
                home.drVirtualLoaded = true;
                home.onDrVirtualLoaded();
                if (AppUtils.getNetworkType(home.activity) == 0) {
                    home.pendingDoctorActivity = true;
                } else {
                    home.pendingDoctorActivity = false;
                }
                break;
            }
            default:
            {
                Object respuestaTmp;
                if ((respuestaTmp = task.parseResponse()) != null) {
                    // A parsed object of any other type is ignored here but still counted as a
                    // response below.
                    if (respuestaTmp instanceof RespuestaCopagos) {
                        RespuestaCopagos respuesta = (RespuestaCopagos) respuestaTmp;

                        StringDecryptor.decrypt(-2116518500953673371L);

                        new Gson().toJson(respuesta);
                        int code = AppUtils.DEFAULT_CODE;

                        // A null or empty ListaCopagos adds nothing to copagosList.
                        if (respuesta.ListaCopagos != null && respuesta.ListaCopagos.size() > 0) {
                            for (int i = 0; i < respuesta.ListaCopagos.size(); i++) {
                                HomeActivity context = home.activity;
                                String s6 = respuesta.ListaCopagos.get(i).POLIZA;
                                String s7 = respuesta.ListaCopagos.get(i).ORDEN;
                                String s8 = respuesta.ListaCopagos.get(i).COLECTIVO;
                                List<PolizaVisibilidad> polizasVisibilidad = AppUtils.getPolizasVisibilidad();
                                // Busca la poliza visible que coincide con poliza, orden y colectivo del copago
                                PolizaVisibilidad visibilidad = null;
                                // Linear search over the visible policies, stopping at the first
                                // entry whose POLIZA, ORDEN and COLECTIVO all equal the copay's.
                                // For example, a copay with POLIZA P1, ORDEN 2 and COLECTIVO C
                                // matches only an entry carrying those same three strings. With no
                                // match, visibilidad stays null.
                                int j = 0;
                                while (j < polizasVisibilidad.size()) {
                                    if (polizasVisibilidad.get(j).poliza.POLIZA.contentEquals(s6) && polizasVisibilidad.get(j).poliza.ORDEN.contentEquals(s7) && polizasVisibilidad.get(j).poliza.COLECTIVO.contentEquals(s8)) {
                                        visibilidad = polizasVisibilidad.get(j);
                                        break;
                                    } else {
                                        j++;
                                    }
                                }
                                // The matched policy is stored on the copay as a JSON string; with
                                // no match, Gson writes the JSON null literal.
                                respuesta.ListaCopagos.get(i).poliza_copago = new Gson().toJson(visibilidad);
                                home.copagosList.add((DatosCopago) respuesta.ListaCopagos.get(i));
                            }
                        } else {
                            StringDecryptor.decrypt(-2116518599737921179L);
                        }
                    }
                }
                // Incremented for every reply in this mode, so LOAD_COPAYS in HomeDelayedTask can
                // compare it with copagosRequests to see when all copay replies have arrived.
                home.copagosResponses++;
                break;
            }
        }
    }
}
