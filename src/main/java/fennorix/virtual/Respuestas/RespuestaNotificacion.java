/*
 * Wraps a single Notificacion in the salida field.
 */
package fennorix.virtual.Respuestas;

public class RespuestaNotificacion {
    public Notificacion salida;
}
