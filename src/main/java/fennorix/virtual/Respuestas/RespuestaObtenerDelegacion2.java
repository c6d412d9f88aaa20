package fennorix.virtual.Respuestas;

public class RespuestaObtenerDelegacion2 {
}
