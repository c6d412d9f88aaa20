package fennorix.virtual.Respuestas;

public class RespuestaNotificacion {
    public fennorix.virtual.Respuestas.Notificacion salida;
}
