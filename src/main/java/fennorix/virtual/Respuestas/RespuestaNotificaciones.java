package fennorix.virtual.Respuestas;

public class RespuestaNotificaciones {
}
