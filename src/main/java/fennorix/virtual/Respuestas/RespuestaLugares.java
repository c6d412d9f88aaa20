/*
 * Holds a list of Lugar entries in salida and a text cod_error.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaLugares {
    public ArrayList<Lugar> salida;
    public String cod_error;
}
