/*
 * One individual receipt: its code, coverage dates, total and type, plus the policy it belongs to.
 */
package fennorix.virtual.Respuestas;

public class DatosReciboIndividual {
    public String COD_RECIBO_INDIVIDUAL;
    public DatosReciboIndividual.DatosPoliza DATOS_POLIZA;
    public String DES_SUBRAMO;
    public String FEC_COBERTUR_DESDE;
    public String FEC_COBERTUR_HASTA;
    public String IMP_IMPORTE_TOTAL;
    public String IND_TIPO_RECIBO;

    /**
     * Nested policy data for DATOS_POLIZA: client, policy number, order and insured name, all
     * strings.
     */
    public static class DatosPoliza {
        public String COD_CLIENTE;
        public String NUM_POLIZA;
        public String NUM_ORDEN;
        public String NOM_ASEGURADO;
    }
}
