/*
 * Builds the list view in code, without a layout: a vertical RecyclerView whose adapter gets the
 * host activity and the offers stored by the app. The offers are read once, when the view is
 * created, so later changes to them show only when the view is made again.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.offers.ui.OffersListAdapter;

import fennorix.virtual.Utils.AppUtils;

/**
 * The club page's list of member offers, as stored by the app (AppUtils.loadOffers), one row per
 * offer.
 */
public class Endpoint extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        OffersListAdapter adapter = new OffersListAdapter();
        // requireActivity throws if the fragment is not attached; here it is called during view
        // creation.
        adapter.context = requireActivity();
        adapter.offers = AppUtils.loadOffers(requireActivity());
        list.setAdapter(adapter);
        return list;
    }
}
