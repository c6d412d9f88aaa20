package fennorix.virtual.Respuestas;

public class DatosBusquedaCentro {
    public String Name;
    public String ProviderMatrixId;
    public int ProvinceId;
}
