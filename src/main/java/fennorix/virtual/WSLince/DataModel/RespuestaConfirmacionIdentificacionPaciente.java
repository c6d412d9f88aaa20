package fennorix.virtual.WSLince.DataModel;

/**
 * Reply to a patient identification confirmation; tipo_respuesta is a number as text.
 */
public class RespuestaConfirmacionIdentificacionPaciente {
    public String tipo_respuesta;
}
