/*
 * Caches a row's id_image ImageView once at creation, so that HomeCardsAdapter can bind pictures
 * without another view lookup, and keeps a reference to that adapter.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final HomeCardsAdapter adapter;

    public ImageViewHolder(HomeCardsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(R.id.id_image);
    }
}
