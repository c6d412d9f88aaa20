package callbacks;

import app.network.ApiRequestTask;

import fennorix.virtual.DocumentosFragment;
import fennorix.virtual.Respuestas.RespuestaObtenerDoc;

import java.util.ArrayList;
import java.util.List;

import listeners.ResponseListener;

/**
 * Receives the documents of one of the policies that the documents screen asked about. Each
 * document goes into the shared documents list with its policy at the same place in the shared
 * policies list; the answer is counted, so that the screen shows the lists once every policy has
 * answered.
 */
public class DocumentosResponseListener implements ResponseListener {
    public final DocumentosFragment fragment;
    public final ArrayList documents;
    public final ArrayList policiesOut;
    public final List policies;
    public final int policyIndex;

    public DocumentosResponseListener(DocumentosFragment fragment, ArrayList documents, ArrayList policiesOut, List policies, int policyIndex) {
        this.fragment = fragment;
        this.documents = documents;
        this.policiesOut = policiesOut;
        this.policies = policies;
        this.policyIndex = policyIndex;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        try {
            Object response = task.parseResponse();
            if (response instanceof RespuestaObtenerDoc && ((RespuestaObtenerDoc) response).ListaDocumentos != null) {
                for (Object documento : ((RespuestaObtenerDoc) response).ListaDocumentos) {
                    documents.add(documento);
                    policiesOut.add(policies.get(policyIndex));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counted whatever the answer, or the screen would wait for it forever.
        fragment.completedCount++;
    }
}
