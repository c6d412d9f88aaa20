package fennorix.virtual.Respuestas;

public class RespuestaEspecialidades {
}
