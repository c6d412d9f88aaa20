/*
 * Pairs a Prestacion with its TipoPrestaciones. The constructor leaves the three int fields at 0
 * and cachedItems null until they are set separately.
 */
package fennorix.virtual.Respuestas;

public class PrestacionCompleta {
    public int estadosedacion;
    public int flagsedacion;
    public Prestacion prestacion;
    public int respuestasedacion;
    public TipoPrestaciones tipoprestacion;
    public String cachedItems;

    public PrestacionCompleta(Prestacion prestacion, TipoPrestaciones tipoprestacion) {
        this.prestacion = prestacion;
        this.tipoprestacion = tipoprestacion;
    }
}
