/*
 * Holds the card image view for CardImageAdapter rows, found once when the holder is created, plus
 * a reference back to the adapter.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final CardImageAdapter adapter;
    public final ImageView image;

    public ImageViewHolder2(CardImageAdapter cardImageAdapter, View view) {
        super(view);
        this.adapter = cardImageAdapter;
        this.image = (ImageView) view.findViewById(2131297216);
    }
}
