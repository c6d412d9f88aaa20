/*
 * One provider with its address, phones, specialty, network and online-booking fields.
 * PedirCitaFragment reads it from JSON with Gson and uses Name as the dialog title when no detail
 * is given. Identity rests only on ProviderId, which equals and hashCode both use.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class DatosProvider {
    public String AddressName;
    public String AddressType;
    public String AppoimentRequired;
    public int BusinessGroup;
    public String City;
    public String Collegiate;
    public int ConsultId;
    public int DoctorTypeId;
    public String Email;
    public String Floor;
    public int Forced;
    public String GenderId;
    public boolean HasAgreement;
    public ArrayList<String> Languajes;
    public double Latitude;
    public String Letter;
    public double Longitude;
    public String MatrixDelegationId;
    public String MobilePhone1;
    public String MobilePhone2;
    public String MobilePhone3;
    public String Name;
    public String NameInfra;
    public String NetworkId;
    public String NumOfActs;
    public String Number;
    public int OnlineAppointment;
    public String ParentId;
    public String ParentName;
    public String Phone1;
    public String Phone2;
    public String Phone3;
    public String Portal;
    public String PostalCode;
    public String PrintAlone;
    public String PriorityOrder;
    public String ProviderId;
    public int ProviderTypeId;
    public int ProvinceId;
    public int Segment;
    public int SpecialityId;
    public String SpecialityName;
    public String Stair;
    public int SubSpecialityId;
    public String TichCenterId;
    public String Tuotempo_Idcentro;
    public String Tuotempo_Idproveedor;
    public String Tuotempo_Online_Appointment;
    public String idFavorito;

    /**
     * The same provider is the one with the same ProviderId: the favourites (rebuilt from the
     * favourites list the server gives) are matched this way against the providers a screen shows.
     */
    @Override
    public boolean equals(Object o) {
        // Two null ProviderIds count as equal, and a subclass instance can equal a base one.
        // Changing ProviderId while the object is in a hash set or map strands it there.
        return o instanceof DatosProvider && java.util.Objects.equals(ProviderId, ((DatosProvider) o).ProviderId);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: it hashes only ProviderId, so a null id gives zero.
        return java.util.Objects.hashCode(ProviderId);
    }
}
