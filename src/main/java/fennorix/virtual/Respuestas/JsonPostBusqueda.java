package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class JsonPostBusqueda {
    public String ProviderSearchText;
    public String latitude;
    public String longitude;
    public int networkId;
    public String ordenation;
    public int pageNumber;
    public int pageSize;
    public ArrayList<Integer> providerMatrixId;
    public String providerType;
    public String provinceId;
    public String specialityName;
    public String specialityType;
}
