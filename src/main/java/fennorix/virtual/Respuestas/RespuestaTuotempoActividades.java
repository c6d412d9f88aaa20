package fennorix.virtual.Respuestas;

public class RespuestaTuotempoActividades {
    public String retorna;
}
