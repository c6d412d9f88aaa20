/*
 * Wraps a list of Motivo entries in the salida field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaMotivos {
    public ArrayList<Motivo> salida;
}
