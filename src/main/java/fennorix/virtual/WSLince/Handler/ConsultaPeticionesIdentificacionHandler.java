package fennorix.virtual.WSLince.Handler;

public class ConsultaPeticionesIdentificacionHandler {
    public String ConsultaPeticionesIdentificacionListener;
}
