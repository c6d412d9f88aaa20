package fennorix.virtual.WSLince.Handler;

public class ConfirmacionIdentificacionPacienteHandler {
    public String ConfirmacionIdentificacionPacienteListener;
}
