/*
 * Looks up the views of one provider list row once, when the holder is created, so the adapter can
 * bind rows without repeated lookups.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ProviderListAdapter adapter;
    public final ImageView arrowImage;
    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    public ListItemViewHolder(ProviderListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null when the row layout lacks an id, so each field depends on the
        // layout keeping these ids, including the numeric one used for the title.
        this.iconImage = (ImageView) itemView.findViewById(R.id.item_img);
        this.arrowImage = (ImageView) itemView.findViewById(R.id.item_img_gt);
        this.titleText = (TextView) itemView.findViewById(2131297821);
        this.subtitleText = (TextView) itemView.findViewById(R.id.subtitle);
        this.containerLayout = (LinearLayout) itemView.findViewById(R.id.list_item_container);
    }
}
