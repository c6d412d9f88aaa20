/*
 * Holds the views of a home card with two tappable options. setListeners links each option to
 * AyudaClickListener, the first with action 0 and the second with 1, so each opens the help screen
 * with its own value. setListeners must be called after construction, or taps on the options do
 * nothing.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final HomeCardsAdapter adapter;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;

    public ItemViewHolder3(HomeCardsAdapter homeCardsAdapter, View view) {
        super(view);
        this.adapter = homeCardsAdapter;
        TextView titleView = (TextView) view.findViewById(2131297920);
        TextView textView = (TextView) view.findViewById(2131297898);
        this.firstOption = (LinearLayout) view.findViewById(2131296274);
        this.secondOption = (LinearLayout) view.findViewById(2131296275);
    }

    public final void setListeners() {
        this.firstOption.setOnClickListener(new AyudaClickListener(this, 0));

        this.secondOption.setOnClickListener(new AyudaClickListener(this, 1));
    }
}
