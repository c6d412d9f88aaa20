/*
 * Plain holder of eighteen text fields, with COD_ERROR and DESC_ERROR alongside NRO_POLIZA,
 * NUMERO_TARJETA and PISTA_1 to PISTA_3; every value, dates included, is a String.
 */
package fennorix.virtual.Respuestas;

public class RespuestaLoginDeportivo {
    public String APELLIDO1;
    public String APELLIDO2;
    public String COD_CLIENTE;
    public String COD_DELEGACION;
    public String COD_ERROR;
    public String COD_TIPO_PLASTICO;
    public String DESC_ERROR;
    public String FECHA_CADUCIDAD;
    public String FEC_ALTA;
    public String FEC_NACIMIENTO;
    public String NOMBRE;
    public String NRO_ORDEN;
    public String NRO_POLIZA;
    public String NUMERO_TARJETA;
    public String NUM_VERSION;
    public String PISTA_1;
    public String PISTA_2;
    public String PISTA_3;
}
