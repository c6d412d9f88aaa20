package fennorix.virtual.Respuestas;

public class RespuestaObtenerAutorizacionesPrescripciones {
}
