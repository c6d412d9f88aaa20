/*
 * Wraps a single DatosEspecialidad in the salida field.
 */
package fennorix.virtual.Respuestas;

public class RespuestaEspecialidadDetalle {
    public DatosEspecialidad salida;
}
