/*
 * Parses the reply. When it carries a non-null frequent list, the list is stored on the User
 * singleton and the activity's list is reloaded from the app's helper. The loading dialog is
 * closed after this on every path, even a failed parse, because the close sits outside the try.
 */
package handlers;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.RespuestaAutorizacionesFrecuentes;
import fennorix.virtual.Utils.AppUtils;

import app.login.SessionManager;
import app.network.ApiRequestTask;
import listeners.ResponseListener;

/**
 * Receives the frequent-authorization list requested when SolicitarAutorizacionActivity opens
 * without a cached list: the list becomes the user's prestaciones, the activity's list is read
 * from it and the loading dialog is closed.
 */
public class RequestCallback implements ResponseListener {

    public final SolicitarAutorizacionActivity activity;
    public final int mode;
    public final SessionManager manager;

    public RequestCallback(SolicitarAutorizacionActivity activity, int mode, SessionManager manager) {
        this.activity = activity;
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        SolicitarAutorizacionActivity activity = this.activity;
        try {
            Object response = task.parseResponse();
            // A reply of another type, or with a null list, leaves both the singleton and the
            // activity's list unchanged.
            if (response instanceof RespuestaAutorizacionesFrecuentes
                    && ((RespuestaAutorizacionesFrecuentes) response).ListaAutFrec != null) {
                User.getInstance().listaprestaciones = ((RespuestaAutorizacionesFrecuentes) response).ListaAutFrec;
                // The reload comes after the singleton is set, so it reads the new list.
                activity.prestacionesList = AppUtils.loadListaPrestaciones(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null check covers an activity that never showed a loading dialog.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
