/*
 * Holds the image view of one row in a CardImageAdapter, looked up once here so that binding a row
 * does not have to search the view tree again.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final CardImageAdapter adapter;
	public final ImageView image;

	public ImageViewHolder3(CardImageAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		this.image = view.findViewById(R.id.image);
	}
}
