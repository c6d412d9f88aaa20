/*
 * Plain holder of three text fields: exception, msg and result.
 */
package fennorix.virtual.Respuestas;

public class RespuestaTuotempoConfirmacionCita {
    public String exception;
    public String msg;
    public String result;
}
