package fennorix.virtual.Respuestas;

public class DatosMarcador {
    public String nombre;
    public int poslista;
    public int providerTypeId;
    public String red;
    public String tipo;
}
