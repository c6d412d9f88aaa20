package prefs;

import java.util.ArrayList;

import app.network.ApiRequestTask;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import listeners.ResponseListener;

/**
 * Listener of one round of authorization requests (one request per poliza with authorizations):
 * counts each reply against the number sent and, once all are in, closes the loading dialog and
 * shows the screen again. The round's two lists (authorizations, prescriptions) are shared by
 * every request of the round.
 */
public class EncryptedPrefsBuilder implements ResponseListener {
    private final ConsultarAutorizacionesActivity activity;
    public final ArrayList autorizaciones;
    public final ArrayList prescripciones;

    public EncryptedPrefsBuilder(ConsultarAutorizacionesActivity activity, ArrayList autorizaciones,
            ArrayList prescripciones, int kind, boolean unused) {
        this.activity = activity;
        this.autorizaciones = autorizaciones;
        this.prescripciones = prescripciones;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        ConsultarAutorizacionesActivity activity = this.activity;
        activity.countSent++;
        if (activity.countSent >= activity.countAutorizables) {
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            activity.showInitialScreen();
        }
    }
}
