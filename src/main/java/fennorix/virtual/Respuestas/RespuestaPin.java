/*
 * Plain holder of a text Message and an integer Result code.
 */
package fennorix.virtual.Respuestas;

public class RespuestaPin {
    public String Message;
    public int Result;
}
