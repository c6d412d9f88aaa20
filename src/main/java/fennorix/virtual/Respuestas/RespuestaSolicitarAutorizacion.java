/*
 * Holds a Message, an integer Result and NUM_AUTORIZACION as text.
 */
package fennorix.virtual.Respuestas;

public class RespuestaSolicitarAutorizacion {
    public String Message;
    public String NUM_AUTORIZACION;
    public int Result;
}
