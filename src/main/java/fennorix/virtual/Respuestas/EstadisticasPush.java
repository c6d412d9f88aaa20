package fennorix.virtual.Respuestas;

public class EstadisticasPush {
}
