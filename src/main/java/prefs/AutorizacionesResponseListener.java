package prefs;

import java.util.ArrayList;

import app.network.ApiRequestTask;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.AutorizacionData;
import fennorix.virtual.Respuestas.RespuestaObtenerAutorizacionesPrescripciones;
import listeners.ResponseListener;

/**
 * Listener of one round of authorization requests (one request per poliza with authorizations, the
 * task's mode being the poliza's index): each reply's authorizations go into the round's first list
 * and, at the same positions, their poliza into the second; once all replies are in, the user
 * holds both lists under the round's product type, the loading dialog closes and the screen is
 * shown again.
 */
public class AutorizacionesResponseListener implements ResponseListener {
    private final ConsultarAutorizacionesActivity activity;
    public final ArrayList autorizaciones;
    public final ArrayList prescripciones;

    public AutorizacionesResponseListener(ConsultarAutorizacionesActivity activity, ArrayList autorizaciones,
            ArrayList prescripciones, int kind, boolean unused) {
        this.activity = activity;
        this.autorizaciones = autorizaciones;
        this.prescripciones = prescripciones;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        ConsultarAutorizacionesActivity activity = this.activity;
        Object response = task.parseResponse();
        if (response instanceof RespuestaObtenerAutorizacionesPrescripciones
                && ((RespuestaObtenerAutorizacionesPrescripciones) response).ListaAutorizaciones != null) {
            for (Object autorizacion : ((RespuestaObtenerAutorizacionesPrescripciones) response).ListaAutorizaciones) {
                autorizaciones.add(autorizacion);
                prescripciones.add(activity.polizas.get(task.mode));
            }
        }
        activity.countSent++;
        if (activity.countSent >= activity.countAutorizables) {
            User user = User.getInstance();
            if (user.listaautorizaciones == null) user.listaautorizaciones = new ArrayList<>();
            user.listaautorizaciones.add(0, new AutorizacionData(activity.tipoProducto, autorizaciones));
            User.PolizasAutorizaciones polizas = new User.PolizasAutorizaciones();
            polizas.tipo = activity.tipoProducto;
            polizas.listapolizasautorizaciones = prescripciones;
            if (user.listapolizasautorizaciones == null) user.listapolizasautorizaciones = new ArrayList<>();
            user.listapolizasautorizaciones.add(0, polizas);
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            activity.showInitialScreen();
        }
    }
}
