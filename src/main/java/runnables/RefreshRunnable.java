package runnables;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.UiActionRunnable;

/**
 * A list refresh posted after the provider screen hid a layout in its current item: on the list's
 * next frame it hands itself to UiActionRunnable, which shows the layout holding the list again
 * and redraws the list.
 */
public class RefreshRunnable implements Runnable {
    public LinearLayout layout;
    public RecyclerView recycler;

    public RefreshRunnable(Object owner, View current, View next, LinearLayout layout, RecyclerView recycler) {
        this.layout = layout;
        this.recycler = recycler;
    }

    @Override
    public void run() {
        // Any kind above 28 is UiActionRunnable's refresh case.
        recycler.post(new UiActionRunnable(29, this));
    }
}
