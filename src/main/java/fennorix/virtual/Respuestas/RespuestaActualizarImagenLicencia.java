/*
 * Same shape as GeneralResult: a text Message and an integer Result.
 */
package fennorix.virtual.Respuestas;

public class RespuestaActualizarImagenLicencia {
    public String Message;
    public int Result;
}
