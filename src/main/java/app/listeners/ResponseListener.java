package app.listeners;

import app.network.ApiRequestTask;

/** {@link listeners.ResponseListener} for a listener whose method is named onRequestReady. */
public interface ResponseListener extends listeners.ResponseListener {

    void onRequestReady(ApiRequestTask task);

    @Override
    default void onResponse(ApiRequestTask task) {
        onRequestReady(task);
    }
}
