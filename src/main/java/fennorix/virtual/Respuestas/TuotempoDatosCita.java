/*
 * Plain holder of one appointment slot's data: activity, date and times, timezone, area, resource,
 * insurance and session identifiers, two lists of consumer ids, titles, meeting data and location.
 * Every field is public and mutable, and nothing checks or converts the values. Latitude and
 * Longitude are kept as text rather than numbers. activities_consumerids is a list here but a
 * single String in TuotempoActividad.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TuotempoDatosCita {
    public ArrayList<String> activities_consumerids;
    public String activityid;
    public String areaTitle;
    public String areaid;
    public String endTime;
    public String insuranceid;
    public String is_pending;
    public String meeting_url;
    public String portal_activityid;
    public String portal_memberid;
    public String provider_session_id;
    public String resid;
    public String resourceName;
    public String resourceid;
    public String searchid;
    public String startTime;
    public String start_date;
    public String timezone;
    public ArrayList<String> typologies_consumerids;
    public String typologyTitle;
    public String ProviderId;
    public String ProviderTypeId;
    public String Latitude;
    public String Longitude;

    /**
     * Leaves every field null; callers then assign the fields directly.
     */
    public TuotempoDatosCita() {
    }

    /**
     * Sets only the twelve identifying fields, in the argument order shown. Both lists, areaTitle,
     * typologyTitle, resourceName, meeting_url, is_pending, resid, ProviderId, ProviderTypeId,
     * Latitude and Longitude stay null.
     */
    public TuotempoDatosCita(String activityid, String start_date, String startTime, String endTime, String timezone,
                             String areaid, String resourceid, String insuranceid, String portal_activityid,
                             String searchid, String portal_memberid, String provider_session_id) {
        this.activityid = activityid;
        this.start_date = start_date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timezone = timezone;
        this.areaid = areaid;
        this.resourceid = resourceid;
        this.insuranceid = insuranceid;
        this.portal_activityid = portal_activityid;
        this.searchid = searchid;
        this.portal_memberid = portal_memberid;
        this.provider_session_id = provider_session_id;
    }
}
