/*
 * Holds the views of one offer row, looked up once when the row is created so each bind can reuse
 * them, and keeps the owning adapter so click handlers can reach its context.
 */
package app.offers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class OfferListViewHolder extends RecyclerView.ViewHolder {

    public final ImageView logoView;
    public final TextView titleView, advertiserView, discountView, actionButton;
    public final OffersListAdapter adapter;
    public final ExpandableLayout expandableLayout;

    public OfferListViewHolder(OffersListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        logoView = view.findViewById(2131297139);
        advertiserView = view.findViewById(2131297652);
        titleView = view.findViewById(2131297407);
        discountView = view.findViewById(2131297406);
        actionButton = view.findViewById(2131296860);
        // expandableLayout is the view that ActionClickListener and the adapter call a(), b() and
        // c() on.
        expandableLayout = view.findViewById(2131296416);
    }

}
