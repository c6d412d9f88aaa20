package fennorix.virtual.Respuestas;

public class Label {
    public String titulo;
    public fennorix.virtual.Respuestas.Valor valor;
}
