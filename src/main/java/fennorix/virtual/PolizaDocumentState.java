package fennorix.virtual;

import fennorix.virtual.Respuestas.Documento;
import fennorix.virtual.Respuestas.PolizaVisibilidad;

/**
 * Holds a policy's document together with its visibility data.
 */
public final class PolizaDocumentState {
    /**
     * Both fields stay null until callers assign them.
     */
    public PolizaVisibilidad polizaVisibilidad;
    public Documento documento;
}
