package fennorix.virtual.Respuestas;

public class RespuestaConsultaCitas {
}
