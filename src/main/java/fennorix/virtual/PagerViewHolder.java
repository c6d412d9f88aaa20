/*
 * Holds the views of one pager row of HomeCardsAdapter. They are looked up once in the constructor
 * so that binding code can read them as fields.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class PagerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout container;
    public final ViewPager pager;
    public final HomeCardsAdapter owner;

    public PagerViewHolder(final HomeCardsAdapter owner, final View view) {
        super(view);
        this.owner = owner;

        final TextView title = view.findViewById(R.id.title);

        // titleView is bound to the view with id subtitle, and subtitleView to the one with id
        // sublabel. Binding code reaches them through these fields, not through those ids.
        titleView = view.findViewById(R.id.subtitle);

        subtitleView = view.findViewById(R.id.sublabel);

        pager = view.findViewById(R.id.pager);
        container = view.findViewById(R.id.items);

        final LinearLayout indicator = view.findViewById(R.id.pagerIndicatorContainer);
    }
}
