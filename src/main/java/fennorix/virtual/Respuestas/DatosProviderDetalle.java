/*
 * A provider's detail: contacts, three WorkDay/FromTime/ToTime sets and specialty fields, all
 * strings except SpecialityId. PedirCitaFragment reads it from its arguments and shows its Name in
 * preference to the provider's.
 */
package fennorix.virtual.Respuestas;

public class DatosProviderDetalle {
    public String AddressName;
    public String AppoimentRequired;
    public String Floor;
    public String FromTime1;
    public String FromTime2;
    public String FromTime3;
    public String GenderId;
    public String MatrixDelegationId;
    public String MobilePhone1;
    public String Name;
    public String Number;
    public String Observations;
    public String Phone1;
    public String Phone2;
    public String Phone3;
    public String ProviderId;
    public String SpecialistName;
    public int SpecialityId;
    public String SpecialityName;
    public String SubSpecialityName;
    public String TichCenterId;
    public String ToTime1;
    public String ToTime2;
    public String ToTime3;
    public String Tuotempo_Idcentro;
    public String Tuotempo_Idproveedor;
    public String WorkDay1;
    public String WorkDay2;
    public String WorkDay3;
}
