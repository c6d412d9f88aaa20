package fennorix.virtual.WSLince.DataModel;

public class RespuestaConfirmacionIdentificacionPaciente {
    public String tipo_respuesta;
}
