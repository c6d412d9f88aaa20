package fennorix.virtual;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import fennorix.virtual.Respuestas.ItemTouchHelperAdapter;

import strings.StringDecryptor;

/**
 * Keeps the adapter and the long-press flag. selectedViewHolder starts null and dragging starts
 * false.
 */
public final class ItemTouchCallback extends x_2 {
    public final ItemTouchHelperAdapter adapter;
    public final boolean longPressDragEnabled;
    public RecyclerView.ViewHolder selectedViewHolder = null;
    public boolean dragging = false;

    static {
        // The decrypted result is discarded.
        StringDecryptor.decrypt(-2116564001837207195L);
    }

    public ItemTouchCallback(ItemTouchHelperAdapter adapter, boolean longPressDragEnabled) {
        this.a = -1;
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
    }
}
