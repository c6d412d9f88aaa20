package fennorix.virtual.Respuestas;

public class RespuestaAutenticar {
    public String Token;
    public String TokenAP;
    public String Result;

    /**
     * An authentication reply is accepted when it carries a token.
     */
    public boolean isOk() {
        return Token != null && !Token.trim().isEmpty();
    }
}
