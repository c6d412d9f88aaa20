package callbacks;

import app.faq.ui.FaqFragment;
import app.login.SessionManager;
import app.network.ApiRequestTask;

/**
 * Receives the specialities list that FaqFragment requests when no session is started. The reply
 * model (RespuestaEspecialidades) declares no fields, so the reply is parsed and nothing is read
 * from it.
 */
public class ResponseCallback implements ResponseListener {

    public final FaqFragment fragment;
    public final SessionManager manager;

    public ResponseCallback(FaqFragment fragment, SessionManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        task.parseResponse();
    }
}
