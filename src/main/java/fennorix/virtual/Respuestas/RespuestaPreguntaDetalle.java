package fennorix.virtual.Respuestas;

public class RespuestaPreguntaDetalle {
    public fennorix.virtual.Respuestas.DatosPregunta salida;
}
