package xmlmodel;

import java.util.List;

import app.network.ApiRequestTask;
import fennorix.virtual.Home.FrequentAuthCallback;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import listeners.ResponseListener;

/**
 * Reply to the services request of one frequent authorization (item index of the list): the
 * reply is kept as that item's result and counted; the home screen compares completedCount with
 * scheduledCount to know when all replies are in.
 */
public class FrequentAuthReplyListener implements ResponseListener {
    private final FrequentAuthCallback owner;
    private final List<TipoPrestaciones> items;
    private final int index;
    public Object reply;

    public FrequentAuthReplyListener(FrequentAuthCallback owner, List<TipoPrestaciones> items, int index, int kind) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        this.reply = task.parseResponse();
        HomeActivity activity = this.owner.activity;
        activity.setCompletedCount(activity.getCompletedCount() + 1);
    }
}
