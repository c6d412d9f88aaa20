/*
 * Holds one row view of a PhotoGridAdapter grid with its icon ImageView, found once at
 * construction so binding does not search the view again.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImagenViewHolder extends RecyclerView.ViewHolder {

    public final PhotoGridAdapter adapter;
    public final ImageView icon;

    public ImagenViewHolder(PhotoGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView) view.findViewById(R.id.icon);
        ImageView deleteBtn = view.findViewById(R.id.pfod);
    }

}
