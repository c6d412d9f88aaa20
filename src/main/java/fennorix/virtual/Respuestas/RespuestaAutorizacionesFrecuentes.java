/*
 * Wraps one list of TipoPrestaciones entries in the ListaAutFrec field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaAutorizacionesFrecuentes {
    public ArrayList<TipoPrestaciones> ListaAutFrec;
}
