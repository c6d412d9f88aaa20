/*
 * Handles the reply to one document request made for a single policy of PerfilActivity. Each
 * returned document is appended to the activity's listadocumentos, and the policy at position is
 * appended to listapolizasdocumentos at the same time, which keeps both lists index-aligned. The
 * activity's cuenta_llamadas counter rises on every reply, so the activity can tell when all of
 * its parallel requests have come back.
 */
package fennorix.virtual;

import fennorix.virtual.Respuestas.Documento;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaObtenerDoc;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import listeners.ResponseListener;
import strings.DecryptedString;
import app.network.ApiRequestTask;

import java.util.List;

public final class DocumentosCallback implements ResponseListener {
    public final PerfilActivity activity;
    public final int position;
    /**
     * Shared policy list from the activity; only the element at position is read, and it is cast
     * to PolizaVisibilidad, so position must be a valid index.
     */
    public final List polizas;

    public DocumentosCallback(PerfilActivity activity, List polizas, int position) {
        this.activity = activity;
        this.polizas = polizas;
        this.position = position;
    }

    @Override
    public final void onResponse(ApiRequestTask response) {
        Object result = response.parseResponse();
        PerfilActivity activity = this.activity;
        
        if (result != null && result instanceof RespuestaObtenerDoc) {
            RespuestaObtenerDoc responseDoc = (RespuestaObtenerDoc) result;
            String _tag = PerfilActivity.TAG;
            DecryptedString.decrypt(-2115568930929168027L);
            new Gson().toJson(responseDoc);
            int _hash = AppUtils.DEFAULT_CODE;
            List<Documento> respuesta_items = responseDoc.ListaDocumentos;
            
            // Example: three documents returned for the policy at position 2 add three entries to
            // each list, and all three paired entries refer to that same policy.
            if (respuesta_items != null && respuesta_items.size() > 0) {
                for (int i = 0; i < responseDoc.ListaDocumentos.size(); i++) {
                    activity.listadocumentos.add(responseDoc.ListaDocumentos.get(i));
                    activity.listapolizasdocumentos.add((PolizaVisibilidad) this.polizas.get(this.position));
                }
            }
        }
        // The count is outside the type check, so null replies, replies of another type and empty
        // document lists all still count as finished calls.
        activity.cuenta_llamadas++;
    }
}
