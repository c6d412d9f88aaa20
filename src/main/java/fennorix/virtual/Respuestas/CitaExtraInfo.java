/*
 * Extra details of an appointment, stored as JSON inside Cita.NombreProfesional.
 */
package fennorix.virtual.Respuestas;

public class CitaExtraInfo {
    public int ConsultId;
    public double Latitude;
    public double Longitude;
    public String MatrixDelegationId;
    public String Name;
    public String NetworkId;
    public String ProviderId;
    public int ProviderTypeId;
    public int ProvinceId;
    public int SpecialityId;
    public String SpecialityName;
    /**
     * A value above zero marks an event already in the device calendar, so PedirCitaFragment
     * starts checked when the permission is granted.
     */
    public long eventId;
    public String start_date;
    public String areaTitle;
    public String resourceName;
    public String startTime;
    public String typologyTitle;
}
