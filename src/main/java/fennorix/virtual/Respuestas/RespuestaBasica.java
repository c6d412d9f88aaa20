/*
 * Plain holder of text Message, Result, Token and TokenAP fields; Result is a string here, not an
 * int.
 */
package fennorix.virtual.Respuestas;

public class RespuestaBasica {
    public String Message;
    public String Result;
    public String Token;
    public String TokenAP;
}
