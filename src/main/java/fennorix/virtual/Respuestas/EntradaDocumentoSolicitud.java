/*
 * Plain holder of two text fields and one integer, tipoDocumento.
 */
package fennorix.virtual.Respuestas;

public class EntradaDocumentoSolicitud {
    public String dataDoc;
    public String nombreDoc;
    public int tipoDocumento;
}
