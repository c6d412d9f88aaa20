package fennorix.virtual.Respuestas;

public class RespuestaEspecialidadDetalle {
    public fennorix.virtual.Respuestas.DatosEspecialidad salida;
}
