/*
 * RecyclerView view holder for HomeCardsAdapter that looks up its ImageView once when it is built
 * and keeps it together with the string key the adapter gives it, so later binding can reuse both
 * without another lookup.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

public final class ThumbnailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public final ImageView imageView;
    public final String key;

    public final HomeCardsAdapter adapter;

    public ThumbnailViewHolder(HomeCardsAdapter adapter, View view2, String string)
    {
        super(view2);
        this.adapter = adapter;
        this.imageView = (ImageView)view2.findViewById(2131297155);
        this.key = string;
    }
}
