package fennorix.virtual.Respuestas;

public class DatosBusquedaCentro {
    public String Name;
    public String ProviderMatrixId;
    public int ProvinceId;

    /** The suggestion lists' rows show the name a row is picked by. */
    @Override
    public String toString() {
        return Name;
    }
}
