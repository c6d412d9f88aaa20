/*
 * Plain holder of two public text fields; here activities_consumerids is a single String.
 */
package fennorix.virtual.Respuestas;

public class TuotempoActividad {
    public String activities_consumerids;
    public String activityid;
}
