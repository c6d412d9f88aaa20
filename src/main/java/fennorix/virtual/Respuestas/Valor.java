/*
 * Plain holder of the placement of one named property: center and mayus flags, a float text size
 * and float x and y.
 */
package fennorix.virtual.Respuestas;

public class Valor {
    public boolean center;
    public boolean mayus;
    public String property;
    public float textSize;
    public float x;
    public float y;
}
