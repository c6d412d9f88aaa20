/*
 * Holds a single text field, COD_DELEGACION.
 */
package fennorix.virtual.Respuestas;

public class RespuestaObtenerDelegacion2 {
    public String COD_DELEGACION;
}
