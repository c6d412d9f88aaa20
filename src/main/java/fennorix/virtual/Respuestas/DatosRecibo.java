/*
 * One receipt: codes, dates and amounts as strings, a producto and its individual receipts.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class DatosRecibo {
    public String COD_RECIBO_UNICO;
    public String FEC_EXPEDICION;
    public String FEC_VENCIMIENTO;
    public String IMP_IMPORTE_COPAGO;
    public String IMP_IMPORTE_RECIBO;
    public String IMP_IMPORTE_TOTAL;
    /**
     * Each entry is a DatosReciboIndividual.
     */
    public ArrayList<DatosReciboIndividual> ListaRecibosIndividuales;
    public String NUM_DC_RECIBO_UNIC;
    public Producto producto;
    public String COD_RECIBO_INDIVIDUAL;
}
