package fennorix.virtual.Respuestas;

public class RespuestaAutenticar {
    public String Token;
}
