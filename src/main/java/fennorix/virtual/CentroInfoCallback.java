package fennorix.virtual;

import android.widget.LinearLayout;

import app.network.ApiRequestTask;
import listeners.ResponseListener;

/**
 * Receives the schedule and access information that CentrosActivity requests for a centre that
 * has neither list. The four sections stay hidden until this reply arrives. The reply model
 * (InfoCentroExtra2) declares no fields yet, so the reply is parsed and the sections stay hidden.
 */
public final class CentroInfoCallback implements ResponseListener {

    public final CentrosActivity activity;
    public final LinearLayout scheduleContainer;
    public final LinearLayout scheduleHeader;
    public final LinearLayout accessContainer;
    public final LinearLayout accessHeader;

    public CentroInfoCallback(CentrosActivity activity, LinearLayout scheduleContainer, LinearLayout scheduleHeader,
            LinearLayout accessContainer, LinearLayout accessHeader) {
        this.activity = activity;
        this.scheduleContainer = scheduleContainer;
        this.scheduleHeader = scheduleHeader;
        this.accessContainer = accessContainer;
        this.accessHeader = accessHeader;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        task.parseResponse();
    }
}
