package fennorix.virtual.Respuestas;

public class TuotempoDatosToken {
}
