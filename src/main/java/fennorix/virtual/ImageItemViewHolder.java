/*
 * Keeps the owning CardImageAdapter and the ImageView found once, in the constructor, inside the
 * item view.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

/**
 * ViewHolder for image items.
 */
public final class ImageItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CardImageAdapter adapter;
    public final ImageView imageView;

    public ImageItemViewHolder(CardImageAdapter adapter2, View itemView) {
        super(itemView);
        this.adapter = adapter2;
        this.imageView = (ImageView) itemView.findViewById(2131297227); // R.id.spinnerImageView
    }
}
