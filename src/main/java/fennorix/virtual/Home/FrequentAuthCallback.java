/*
 * Handles the reply to a frequent-authorization request. It parses the response and, for each
 * benefit type in ListaAutFrec, raises the home screen's scheduledCount and sends a services
 * request for that entry's Id through the shared SessionManager. Each request carries a
 * FrequentAuthReplyListener that holds this callback, the whole list and the entry's index, so the
 * later reply can be matched to its entry.
 */
package fennorix.virtual.Home;

import fennorix.virtual.Respuestas.RespuestaAutorizacionesFrecuentes;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Utils.AppUtils;
import helpers.CommonHelper;
import network.ResponseListener;
import requests.RequestFactory;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;
import xmlmodel.FrequentAuthReplyListener;

import java.util.List;

/**
 * Gestiona la respuesta de autorizaciones frecuentes: por cada prestacion lanza la peticion
 * de sus prestaciones asociadas.
 */
public final class FrequentAuthCallback implements ResponseListener {

    public final HomeActivity activity;
    public final SessionManager requester;

    public FrequentAuthCallback(HomeActivity activity, SessionManager requester) {
        this.activity = activity;
        this.requester = requester;
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        final RespuestaAutorizacionesFrecuentes respuesta;
        // A null parse result or a null ListaAutFrec ends the method early, with no request sent
        // and the counter left as it was.
        if ((respuesta = (RespuestaAutorizacionesFrecuentes) task.parseResponse()) != null) {
            final List<TipoPrestaciones> lista;
            if ((lista = respuesta.ListaAutFrec) != null) {

                for (int i = 0; i < lista.size(); i++) {

                    StringDecryptor.decrypt(-2116510404940320411L);
                    String descripcion = lista.get(i).DesPrestacion;
                    int code = AppUtils.DEFAULT_CODE;
                    CommonHelper.gson(-2116510581033979547L).toJson(lista.get(i));

                    HomeActivity homeActivity = activity;
                    // The counter goes up once for each request sent, just before its dispatch, so
                    // an empty list leaves it unchanged.
                    homeActivity.scheduledCount++;
                    ApiRequestTask requestTask = new ApiRequestTask(homeActivity.activity, RequestFactory.buildServicesRequest(lista.get(i).Id, AppUtils.DEFAULT_CODE), RequestType.OBTENER_PRESTACIONES, new FrequentAuthReplyListener(this, lista, i, 6));

                    requester.dispatch(requestTask);
                }
            }
        }
    }
}
