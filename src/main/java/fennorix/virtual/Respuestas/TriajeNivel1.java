/*
 * Plain holder of a single public text field, DescNivel_1, with no logic.
 */
package fennorix.virtual.Respuestas;

public class TriajeNivel1 {
    public String DescNivel_1;
}
