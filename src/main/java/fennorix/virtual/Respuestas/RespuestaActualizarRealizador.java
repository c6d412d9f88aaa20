/*
 * Plain holder of a text Message alongside an integer Result code.
 */
package fennorix.virtual.Respuestas;

public class RespuestaActualizarRealizador {
    public String Message;
    public int Result;
}
