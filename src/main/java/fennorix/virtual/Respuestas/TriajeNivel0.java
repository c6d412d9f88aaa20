/*
 * A self-nesting tree: Niveles_1 holds more TriajeNivel0 nodes, while Niveles_2 holds TriajeNivel2
 * entries, alongside description and code text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TriajeNivel0 {
    public String DescNivel_0;
    public String DescNivel_1;
    public ArrayList<TriajeNivel0> Niveles_1;
    public ArrayList<TriajeNivel2> Niveles_2;
    public String IdPrestacion;
    public String DescNivel_2;
    public String CodConcepto;
}
