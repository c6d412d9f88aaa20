/*
 * Connects ItemTouchHelper to an adapter: vertical drags are reported to the adapter as moves, and
 * whether a long press starts a drag is fixed at construction.
 */
package fennorix.virtual;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import fennorix.virtual.Respuestas.ItemTouchHelperAdapter;

import strings.StringDecryptor;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchHelperAdapter adapter;
    public final boolean longPressDragEnabled;
    public RecyclerView.ViewHolder selectedViewHolder = null;
    public boolean dragging = false;

    static {
        StringDecryptor.decrypt(-2116564001837207195L);
    }

    public ItemTouchCallback(ItemTouchHelperAdapter adapter, boolean longPressDragEnabled) {
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /** Cards are dragged up and down; they are not swiped away. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Positions are adapter positions at the time of the move; returning true tells
        // ItemTouchHelper that the move was accepted.
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // With no swipe directions enabled above, ItemTouchHelper starts no swipes, so this runs
        // only if those flags change.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
