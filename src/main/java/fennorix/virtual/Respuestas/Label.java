/*
 * Pairs a Titulo, which is text placed at float x and y coordinates, with a Valor.
 */
package fennorix.virtual.Respuestas;

public class Label {
    public Label.Titulo titulo;
    public Valor valor;

    public static class Titulo {
        public String text;
        public float x;
        public float y;
    }
}
