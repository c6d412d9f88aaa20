/*
 * Holds a Message, an integer Result and a text Salida field.
 */
package fennorix.virtual.Respuestas;

public class RespuestaImagenUsuario {
    public String Message;
    public int Result;
    public String Salida;
}
