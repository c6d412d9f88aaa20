/*
 * Plain holder of search parameters: free text, a latitude and longitude pair, paging through
 * pageNumber and pageSize, and filters such as network, province, provider type and speciality.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class JsonPostBusqueda {
    public String ProviderSearchText;
    public double latitude;
    public double longitude;
    public int networkId;
    public String ordenation;
    public int pageNumber;
    public int pageSize;
    public ArrayList<Integer> providerMatrixId;
    public String providerType;
    public int provinceId;
    public String specialityName;
    public String specialityType;
}
