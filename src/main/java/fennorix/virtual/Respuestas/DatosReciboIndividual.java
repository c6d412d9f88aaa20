package fennorix.virtual.Respuestas;

public class DatosReciboIndividual {
    public String COD_RECIBO_INDIVIDUAL;
    public String DATOS_POLIZA;
    public String DES_SUBRAMO;
    public String FEC_COBERTUR_DESDE;
    public String FEC_COBERTUR_HASTA;
    public String IMP_IMPORTE_TOTAL;
    public String IND_TIPO_RECIBO;
}
