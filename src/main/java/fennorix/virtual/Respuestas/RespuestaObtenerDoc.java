/*
 * Wraps a list of Documento entries in ListaDocumentos.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerDoc {
    public ArrayList<Documento> ListaDocumentos;
}
