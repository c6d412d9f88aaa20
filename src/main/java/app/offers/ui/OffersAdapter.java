/*
 * RecyclerView adapter over a list of FaqItem rows: it inflates each row, binds its text through
 * OfferViewHolder, forwards every row click to one outside listener and hands out a lazily made
 * OffersFilter that rewrites items in place. items, and any listener, must be set on the public
 * fields before the list is shown, as no constructor sets them.
 */
package app.offers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.faq.ui.FaqFragment;
import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;

/**
 * Adapter for the list of FAQ items, filterable by search text.
 *
 */
public final class OffersAdapter extends RecyclerView.Adapter implements View.OnClickListener, Filterable {

    public View.OnClickListener clickListener;
    public ArrayList items;
    /**
     * Compared with each item's idFaq, not its row index, so it holds an id.
     */
    public int selectedPosition;
    public OffersFilter offerFilter;
    public FaqFragment sourceHelper;
    public String searchText;

    static {
        H4.a_2.a(-2116129389801557659L);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493022, parent, false);
        // The adapter itself is the click listener for every row, so onClick receives the row View
        // but not its position.
        view.setOnClickListener(this);
        return new OfferViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder offerHolder = (OfferViewHolder) holder;
        // Any failure here, such as a non-FaqItem element or bindText throwing, is caught and
        // leaves the row as it was.
        try {
            boolean selected = ((FaqItem) items.get(position)).idFaq == selectedPosition;
            offerHolder.bindText(((FaqItem) items.get(position)).detalle ,selected);
            H4.a_2.a(-2116129037614239387L);
            H4.a_2.a(-2116129106333716123L);
            H4.a_2.a(-2116129127808552603L);
            int orden = ((FaqItem) items.get(position)).orden;
            H4.a_2.a(-2116129175053192859L);
            int idFaq = ((FaqItem) items.get(position)).idFaq;
            H4.a_2.a(-2116129209412931227L);
            String detalle = ((FaqItem) items.get(position)).detalle;
        } catch (Exception e) {
            H4.a_2.a(-2116129248067636891L);
            H4.a_2.a(-2116129291017309851L);
            e.getMessage();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Filter getFilter() {
        if (offerFilter == null) {
            offerFilter = new OffersFilter(this, items);
        }
        return offerFilter;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

}
