package fennorix.virtual.Respuestas;

public class VectorByte {
}
