package listeners;

import app.network.ApiRequestTask;

/** Receives a finished service request; the reply is read with {@link ApiRequestTask#parseResponse()}. */
public interface ResponseListener {

    void onResponse(ApiRequestTask task);
}
