package fennorix.virtual.Respuestas;

public class DatosLugar {
    public String address;
    public double latitude;
    public double longitude;
    public String placeId;
    public int provinceId;
}
