package fennorix.virtual.Respuestas;

public class RespuestaSwEdaImagenTarjeta {
    public fennorix.virtual.Respuestas.VectorByte imagenAnverso;
    public fennorix.virtual.Respuestas.VectorByte imagenReverso;
}
