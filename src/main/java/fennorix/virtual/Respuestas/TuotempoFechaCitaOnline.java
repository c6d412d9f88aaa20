/*
 * Plain holder of one slot with fifteen public text fields. Unlike TuotempoDatosCita, it has
 * machid and lacks the consumer id lists, meeting data, provider ids and coordinates.
 */
package fennorix.virtual.Respuestas;

public class TuotempoFechaCitaOnline {
    public String activityid;
    public String areaTitle;
    public String areaid;
    public String endTime;
    public String insuranceid;
    public String machid;
    public String portal_activityid;
    public String provider_session_id;
    public String resourceName;
    public String resourceid;
    public String searchid;
    public String startTime;
    public String start_date;
    public String timezone;
    public String typologyTitle;
}
