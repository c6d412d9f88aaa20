/*
 * Plain holder of a text Message and a text Result.
 */
package fennorix.virtual.Respuestas;

public class ResultadoRegistro2 {
    public String Message;
    public String Result;
}
