package fennorix.virtual.Respuestas;

public class Label {
    public String titulo;
    public Valor valor;
}
