/*
 * Holds two VectorByte values, imagenAnverso and imagenReverso.
 */
package fennorix.virtual.Respuestas;

public class RespuestaSwEdaImagenTarjeta {
    public VectorByte imagenAnverso;
    public VectorByte imagenReverso;
}
