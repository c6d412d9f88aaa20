/*
 * Plain holder of two public text fields, with no parsing or logic.
 */
package fennorix.virtual.Respuestas;

public class UltimaAutorizacion {
    public String FEC_SOLICITUD;
    public String PRESTACION;
}
