package fennorix.virtual.Respuestas;

public class RespuestaTuotempoCitas {
    public String retorna;
    public String searchid;
}
