/*
 * Wraps a single DatosPregunta in the salida field.
 */
package fennorix.virtual.Respuestas;

public class RespuestaPreguntaDetalle {
    public DatosPregunta salida;
}
