/*
 * Nine string fields for one policy, including its dates, guarantees, card number and payment
 * mode.
 */
package fennorix.virtual.Respuestas;

public class DatosPolizaAP {
    public String DES_PRODUCTO;
    public String DES_RAMO;
    public String DES_SUBRAMO;
    public String FEC_EFECTO_ALTA;
    public String FEC_VENCIMIENTO;
    public String GAR_DENTAL;
    public String GAR_REEMBOLSO;
    public String NUMERO_TARJETA;
    public String PAGO_FRACCIONADO;
}
