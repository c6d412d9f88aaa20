/*
 * Two boolean flags, plus a message string and a version string.
 */
package fennorix.virtual.Respuestas;

public class DatosActualizacion2 {
    public boolean ACTUALIZA;
    public String MENSAJE;
    public boolean NOTIFIQUE;
    public String VERSION_NUEVA;
}
