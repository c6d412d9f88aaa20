package fennorix.virtual.WSLince.DataModel;

public class ConsultaPeticionesIdentificacion {
    public String fec_alta_solicitud;
}
