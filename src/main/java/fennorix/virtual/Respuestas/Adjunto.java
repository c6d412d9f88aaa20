/*
 * One attachment entry: CodTalonFactura, Extension and NombreAdjunto, all strings.
 */
package fennorix.virtual.Respuestas;

public class Adjunto {
    public String CodTalonFactura;
    public String Extension;
    public String NombreAdjunto;
}
