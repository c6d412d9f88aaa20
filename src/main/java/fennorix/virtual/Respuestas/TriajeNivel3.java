/*
 * Plain holder of two public int fields, both 0 until assigned.
 */
package fennorix.virtual.Respuestas;

public class TriajeNivel3 {
    public int IndicadorSedacion;
    public int RegimenAsistencial;
}
