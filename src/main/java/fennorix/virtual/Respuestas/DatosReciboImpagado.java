/*
 * Five string fields, with the dates and the total amount kept as text.
 */
package fennorix.virtual.Respuestas;

public class DatosReciboImpagado {
    public String COD_PRODUCTO;
    public String COD_RECIBO_INDIVIDUAL;
    public String FEC_VENCIMIENTO;
    public String IMP_IMPORTE_TOTAL;
    public String IND_TIPO_RECIBO;
}
