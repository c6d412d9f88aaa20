/*
 * One authorization record: policy, patient, prestation and status codes, dates and notes, plus
 * three boolean flags.
 */
package fennorix.virtual.Respuestas;

public class AutorizacionPrescripcion {
    public String ASEGURADO;
    public String COD_CONCEPTO;
    public String COD_ESTADO_AUTORIZACION;
    public String COD_OPINION;
    public String COD_PACIENTE;
    public String COD_REG_PRESTACION;
    public String COLECTIVO;
    /**
     * DESCARGA_VOLANTE, MOSTRAR_REALIZADORES and MOSTRAR_VALORACION are the only booleans;
     * NUM_SESIONES and the dates stay strings.
     */
    public boolean DESCARGA_VOLANTE;
    public String ESTADO_APP;
    public String ESTADO_AUTORIZACION;
    public String FEC_SOLICITUD;
    public boolean MOSTRAR_REALIZADORES;
    public boolean MOSTRAR_VALORACION;
    public String NOMBRE_COMPLETO_REALIZADOR;
    public String NUMERO_AUTORIZACION;
    public String NUM_SESIONES;
    public String OBSERVACIONES;
    public String ORDEN;
    public String POLIZA;
    public String PRESTACION;
    public String PROV_PRESCRIPTOR;
    public String TEXTO_REALIZADOR;
    public String VSS;
    public String str_DatosAsegurado;
}
