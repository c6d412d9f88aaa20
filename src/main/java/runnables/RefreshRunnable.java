package runnables;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** What a list refresh shows again: the layout holding the list, and the list to redraw. */
public class RefreshRunnable {
    public LinearLayout layout;
    public RecyclerView recycler;
}
