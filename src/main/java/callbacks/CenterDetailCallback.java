package callbacks;

import app.network.ApiRequestTask;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Respuestas.RespuestaObtenerCentro2;

import listeners.ResponseListener;

/**
 * Receives the details of the sports user's centre, which the licence screen shows once they are
 * in the activity's centerInfo.
 */
public class CenterDetailCallback implements ResponseListener {
    public final int kind;
    public final HomeDeportivasActivity activity;

    public CenterDetailCallback(int kind, HomeDeportivasActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        Object response = task.parseResponse();
        if (response instanceof RespuestaObtenerCentro2) {
            activity.centerInfo = (RespuestaObtenerCentro2) response;
        }
    }
}
