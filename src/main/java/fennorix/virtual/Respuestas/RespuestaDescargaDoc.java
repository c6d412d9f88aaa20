/*
 * Holds one text field, Documento, with no behaviour.
 */
package fennorix.virtual.Respuestas;

public class RespuestaDescargaDoc {
    public String Documento;
}
