/*
 * Plain holder of two text fields, result and sessionid.
 */
package fennorix.virtual.Respuestas;

public class RespuestaTuotempoToken {
    public String result;
    public String sessionid;
}
