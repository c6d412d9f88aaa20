/*
 * Holds a single string, poliza, with no other fields or behavior.
 */
package fennorix.virtual.Respuestas;

public class DNIPoliza {
    public String poliza;
}
