package fennorix.virtual.Respuestas;

public class PrestacionCompleta {
    public int estadosedacion;
    public int flagsedacion;
    public fennorix.virtual.Respuestas.Prestacion prestacion;
    public int respuestasedacion;
    public fennorix.virtual.Respuestas.TipoPrestaciones tipoprestacion;
}
