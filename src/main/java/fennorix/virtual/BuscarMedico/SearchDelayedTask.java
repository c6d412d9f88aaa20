package fennorix.virtual.BuscarMedico;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import fennorix.virtual.DocumentosFragment;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.HomeClickHandler;
import fennorix.virtual.Home.PendingTask;

/**
 * Waits on its handler until data that requests are still loading has arrived, then carries on.
 * Kind 1 (home payments card, viewRef a HomeClickHandler): every 2000 ms until the home screen
 * has its payments, then replays the card click; when that opened the receipts list, PendingTask
 * kind 3 hides the loading panel. Kind 2 (documents, viewRef a DocumentosFragment): every 100 ms
 * until every policy request has answered, then shows the collected documents and policies.
 */
public final class SearchDelayedTask implements Runnable {
    public final Object viewRef;
    public final Object first;
    public final Object second;
    public final Handler handler;
    public final int kind;

    public SearchDelayedTask(Object viewRef, Object first, Object second, Handler handler, int kind) {
        this.viewRef = viewRef;
        this.first = first;
        this.second = second;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            HomeClickHandler clickHandler = (HomeClickHandler) viewRef;
            HomeActivity home = (HomeActivity) clickHandler.host;
            if (!home.receiptsDone) {
                handler.postDelayed(this, 2000L);
                return;
            }
            ((View) first).setVisibility(View.GONE);
            clickHandler.onClick(null);
            if (home.unpaidReceiptList != null && home.unpaidReceiptList.size() > 0) {
                handler.postDelayed(new PendingTask(3, this), 500L);
            }
            return;
        }
        DocumentosFragment fragment = (DocumentosFragment) viewRef;
        if (fragment.completedCount < fragment.matchCount) {
            handler.postDelayed(this, 100L);
            return;
        }
        fragment.documents = (ArrayList) first;
        fragment.policies = (ArrayList) second;
        fragment.showDocuments();
    }
}
