/*
 * Two strings, DESC_ACCESO and TIPO_ACCESO, that describe one access entry.
 */
package fennorix.virtual.Respuestas;

public class AccesoCentro {
    public String DESC_ACCESO;
    public String TIPO_ACCESO;
}
