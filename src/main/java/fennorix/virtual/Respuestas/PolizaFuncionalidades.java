package fennorix.virtual.Respuestas;

/**
 * One policy of a product with the functions it opens to the policyholder (IndFuncTom) and the insured (IndFuncAse).
 */
public class PolizaFuncionalidades {
    public String Poliza;
    public String Orden;
    public String Colectivo;
    public String FecEfectoBaja;
    public String Nombre;
    public String Apellido1;
    public String Apellido2;
    public String TipoDocumento;
    public String NumeroDocumento;
    public String FecNacimiento;
    public String IndNifDigitali;
    public int IndModDatosPersonales;
    public String MascotaChip;
    public String Sexo;
    public boolean IndFuncTom;
    public boolean IndFuncAse;
}
