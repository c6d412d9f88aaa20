/*
 * Holds an Id, a DesPrestacion, MaxSesiones as text and a Prestacion list.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TipoPrestaciones {
    public String DesPrestacion;
    public int Id;
    public String MaxSesiones;
    public ArrayList<Prestacion> lista;
}
