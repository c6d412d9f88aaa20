package fennorix.virtual.Respuestas;

public class DatosLugar {
    public String address;
    public double latitude;
    public double longitude;
    public String placeId;
    public int provinceId;

    /** The suggestion lists' rows show the name a row is picked by. */
    @Override
    public String toString() {
        return address;
    }
}
