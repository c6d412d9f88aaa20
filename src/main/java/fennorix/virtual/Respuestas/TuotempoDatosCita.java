package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TuotempoDatosCita {
    public ArrayList activities_consumerids;
    public String activityid;
    public String areaTitle;
    public String areaid;
    public String insuranceid;
    public String is_pending;
    public String meeting_url;
    public String resourceName;
    public String resourceid;
    public String startTime;
    public String start_date;
    public ArrayList<String> typologies_consumerids;
    public String typologyTitle;
}
