/*
 * Plain holder of a codigoMotivo with its descripcionMotivo text.
 */
package fennorix.virtual.Respuestas;

public class Motivo {
    public String codigoMotivo;
    public String descripcionMotivo;
}
