package fennorix.virtual.Respuestas;

public class DatosServicio {
    public String Name;
    public int Type;

    /** The suggestion lists' rows show the name a row is picked by. */
    @Override
    public String toString() {
        return Name;
    }
}
