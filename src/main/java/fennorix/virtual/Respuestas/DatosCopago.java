/*
 * Twelve string fields for one copago entry; keys mix upper case (COD_RECIBO) and lower case
 * (poliza_copago, con_videoconsulta).
 */
package fennorix.virtual.Respuestas;

public class DatosCopago {
    public String COD_RECIBO;
    public String COLECTIVO;
    public String DES_ESPECIALIDAD;
    public String DES_SERVICIO;
    public String FEC_REALIZACION;
    public String FEC_VENCIMIENTO;
    public String IMP_TALON;
    public String ORDEN;
    public String POLIZA;
    public String poliza_copago;
    public String con_videoconsulta;
    public String Name;
}
