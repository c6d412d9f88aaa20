/*
 * Shows a vertical list of sport cards that responds to touch gestures. It is backed by a fixed
 * list of two ids, 12 then 6, handed to HomeCardsAdapter. selectDefaultSport looks up id 12 in
 * that same list and asks the adapter to rebind that row.
 */
package fennorix.virtual.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.HomeCardsAdapter;
import fennorix.virtual.ItemTouchCallback;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;

import strings.StringDecryptor;

public class SportsFragment extends androidx.fragment.app.Fragment {

    public HomeDeportivasActivity activity;
    public HomeCardsAdapter adapter;
    /**
     * Ids in display order; the adapter is given this same list object.
     */
    public ArrayList sportIds;

    static {
        StringDecryptor.decode(-2116487109037706907L);
    }

    /**
     * If id 12 is not in the list, pos stays -1 and nothing is rebound.
     */
    public final void selectDefaultSport() {
        int pos = -1;
        StringDecryptor.decode(-2116486924354113179L);
        StringDecryptor.decode(-2116487005958491803L);

        int def = AppUtils.DEFAULT_CODE;
        for (int x = 0; x < this.sportIds.size(); x++) {
            if (((Integer) this.sportIds.get(x)).intValue() == 12) {
                pos = x;
                break;
            }
        }
        if (pos != -1) {
            this.adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StringDecryptor.decode(-2116486786915159707L);
        StringDecryptor.decode(-2116486868519538331L);

        int def = AppUtils.DEFAULT_CODE;
        View inflate = layoutInflater.inflate(R.layout.fragment_cards, viewGroup, false);
        this.activity = (HomeDeportivasActivity) getActivity();
        this.sportIds = new ArrayList();
        this.sportIds.add(12);
        this.sportIds.add(6);

        RecyclerView recycler = (RecyclerView) inflate.findViewById(R.id.recyclerV);
        recycler.setHasFixedSize(true);
        // Orientation 1 is vertical, and the order is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));

        this.adapter = new HomeCardsAdapter(this.activity, this.sportIds, -1, 0);
        recycler.setAdapter(this.adapter);

        // ItemTouchHelper routes drag and swipe gestures on the rows to ItemTouchCallback.
        ItemTouchCallback touchCallback = new ItemTouchCallback(this.adapter, true);
        new androidx.recyclerview.widget.ItemTouchHelper(touchCallback).attachToRecyclerView(recycler);

        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
