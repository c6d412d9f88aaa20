/*
 * Plain holder of four text fields: a start date, start and end times, and a session id.
 */
package fennorix.virtual.Respuestas;

public class HiperionHoras {
    public String endTime;
    public String provider_Session_id;
    public String startTime;
    public String start_Date;
}
