/*
 * Plain holder of text identifiers and titles plus an appointments list of HiperionHoras entries,
 * so one instance groups several time slots.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class HiperionProfessional {
    public String activityid;
    public ArrayList<HiperionHoras> appointments;
    public String areaTitle;
    public String areaid;
    public String machId;
    public String portal_Activityid;
    public String resourceName;
    public String resourceid;
    public String searchId;
    public String timezone;
    public String typologyTitle;
}
