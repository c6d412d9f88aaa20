/*
 * Holds the name, address, date and icon views of one appointment row in a RecyclerView. The whole
 * row is tied to a GenericClickListener with code 0, which receives this holder; the holder's
 * adapter field links back to the owning RecyclerAdapterHolder.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CitaViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvName;
    public final TextView tvAddress;
    public final TextView tvDate;
    public final ImageView ivIcon;

    public final RecyclerAdapterHolder adapter;

    public CitaViewHolder(RecyclerAdapterHolder adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.tvName = itemView.findViewById(R.id.tvName);

        this.tvAddress = itemView.findViewById(R.id.tvAddress);
        this.tvDate = itemView.findViewById(R.id.tvDate);
        this.ivIcon = itemView.findViewById(R.id.ivIcon);

        itemView.setOnClickListener(new GenericClickListener(0, this));
    }


}
