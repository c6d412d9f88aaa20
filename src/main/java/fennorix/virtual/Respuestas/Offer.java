package fennorix.virtual.Respuestas;

public class Offer {
}
