package fennorix.virtual.WSLince.DataModel;

/**
 * The professional (provider) data of the service user.
 */
public class Professional {
    public String cod_proveedor;
    public String cod_proveedor_fac;
    public String cod_terminal;
    public Speciality cSpeciality;
}
