package fennorix.virtual.Respuestas;

import android.content.Context;

public class EstadisticasPush {

    public String appName;
    public String userId;
    public String callerId;
    public String tiempo;

    /**
     * Push statistics sent to the server: the app, the user, the push (caller) id and the elapsed
     * time range.
     */
    public EstadisticasPush(Context context, String userId, String callerId, String tiempo) {
        this.appName = context.getPackageName();
        this.userId = userId;
        this.callerId = callerId;
        this.tiempo = tiempo;
    }
}
