/*
 * Searches a private snapshot of the FAQ list by the detalle text and writes the matches back into
 * the adapter's own list. Because the snapshot is copied in the constructor, the full list
 * survives publishResults clearing adapter.items, but items added to the adapter later are not
 * searched.
 */
package app.offers.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Utils.AppUtils;

/**
 * Class that manages the search results on the FAQs
 *
 */
public final class OffersFilter extends Filter {

    public LinkedList allOffers;
    /**
     * Reused on every run; a copy of it is handed out as results.values. publishResults copies
     * that into the adapter's list.
     */
    public final ArrayList filteredOffers;
    public final OffersAdapter adapter;
    public final boolean filterEnabled = true;

    static {
        H4.a_2.a(-2116130502198087323L);
    }

    public OffersFilter(OffersAdapter offersAdapter, ArrayList offers){
        adapter = offersAdapter;
        this.allOffers = new LinkedList<>(offers);
        filteredOffers = new ArrayList<>();
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        H4.a_2.a(-2116130253089984155L);
        H4.a_2.a(-2116130300334624411L);
        Objects.toString(constraint);
        H4.a_2.a(-2116130407708806811L);
        allOffers.size();
        filteredOffers.clear();
        FilterResults results = new FilterResults();
        // An empty constraint matches everything: with 5 saved items the result holds all 5 and
        // count is 5.
        if (constraint.length() == 0) {
            filteredOffers.addAll((Collection) allOffers);
        } else {
            // Both sides go through toLowerCase and replaceCharacters, but only the query is
            // trimmed, so a search of " Pago " becomes "pago" before normalizing.
            String sb = AppUtils.replaceCharacters(constraint.toString().toLowerCase().trim());
            Iterator it = allOffers.iterator();

            while (it.hasNext()) {
                FaqItem item = (FaqItem) it.next();
                try {
                    if (filterEnabled ? AppUtils.replaceCharacters(item.detalle.toLowerCase()).contains(sb) : false) {
                        filteredOffers.add(item);
                    }
                } catch (Exception e) {
                    // items that cannot be matched are skipped
                }
            }
        }
        results.values = new ArrayList<>(filteredOffers);
        results.count = filteredOffers.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {

        if (results.values != null) {

            List items = adapter.items;
            // Works on the adapter's list in place, so adapter.items must be a mutable list;
            // notifyDataSetChanged then redraws every row.
            items.clear();
            items.addAll((ArrayList) results.values);
            adapter.notifyDataSetChanged();

            adapter.getFilter();
            ((ArrayList) results.values).size();
        }

    }

}
