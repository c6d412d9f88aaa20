package fennorix.virtual.WSLince.DataModel;

public class Professional {
    public String cSpeciality;
    public String cod_proveedor;
    public String cod_proveedor_fac;
    public String cod_terminal;
}
