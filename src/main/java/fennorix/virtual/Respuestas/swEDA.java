package fennorix.virtual.Respuestas;

public class swEDA {
}
