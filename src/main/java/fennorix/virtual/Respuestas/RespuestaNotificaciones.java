/*
 * Wraps a list of Notificacion entries in the salida field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaNotificaciones {
    public ArrayList<Notificacion> salida;
}
