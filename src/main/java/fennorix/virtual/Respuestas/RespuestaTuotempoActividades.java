package fennorix.virtual.Respuestas;

public class RespuestaTuotempoActividades {
    public String retorna;
    public String providersInfo;
}
