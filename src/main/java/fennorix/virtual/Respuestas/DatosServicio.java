package fennorix.virtual.Respuestas;

public class DatosServicio {
    public String Name;
    public int Type;
}
