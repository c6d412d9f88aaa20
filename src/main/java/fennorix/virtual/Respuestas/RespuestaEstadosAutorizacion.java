/*
 * Holds a single text field named salida, with no behaviour.
 */
package fennorix.virtual.Respuestas;

public class RespuestaEstadosAutorizacion {
    public String salida;
}
