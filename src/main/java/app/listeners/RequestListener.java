/*
 * A callback interface whose one method receives an ApiRequestTask.
 */
package app.listeners;

public interface RequestListener {

    void onRequestReady(app.network.ApiRequestTask apiRequestTask);
}
