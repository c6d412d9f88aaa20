package fennorix.virtual.Respuestas;

public class RespuestaObtenerPolizasFuncionalidades {
}
