package fennorix.virtual.WSLince.DataModel;

/**
 * One identification request: when it was made, for which speciality and provider, and its
 * confirmation code.
 */
public class ConsultaPeticionesIdentificacion {
    public String fec_alta_solicitud;
    public String especialidad;
    public String proveedor;
    public String cod_confirmacion;
}
