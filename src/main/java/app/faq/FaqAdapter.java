/*
 * Feeds a ListView with question rows built from a list of DatosPregunta, reusing inflated row
 * views through a holder kept in each view's tag. The owning list fragment supplies the context
 * for inflation and the resources for the highlight colour, and it sets selectedPosition to mark
 * one row. Each row shows the question text parsed as HTML, and a null list reports zero rows.
 */
package app.faq;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class FaqAdapter extends BaseAdapter {
    public final FaqListFragment listFragment;
    /**
     * -1 matches no position, so no row is highlighted until a selection sets it.
     */
    public int selectedPosition = -1;
    public final LayoutInflater inflater;
    public final List items;

    public FaqAdapter(FaqListFragment faqListFragment, ArrayList arrayList) {
        this.listFragment = faqListFragment;
        this.inflater = LayoutInflater.from(faqListFragment.context);
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        List list = this.items;
        if (list != null) {
            return list.get(i);
        }
        return null;
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a question only while the list
        // order is unchanged.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup group) {
        FaqItemHolder holder;
        View itemView;
        // A new view is inflated only when no recycled one is offered; otherwise the holder stored
        // in its tag is reused, which saves both findViewById lookups.
        if (view == null) {
            holder = new FaqItemHolder(this);
            itemView = this.inflater.inflate(2131493021, group, false);
            holder.text = (TextView) itemView.findViewById(2131297857);
            holder.layout = (LinearLayout) itemView.findViewById(2131296902);
            itemView.setTag(holder);
        } else {
            holder = (FaqItemHolder) view.getTag();
            itemView = view;
        }
        FaqAdapter adapter = holder.adapter;
        try {
            try {
                List list = adapter.items;
                // When the entry or its text is null, setText is not called and a recycled view
                // keeps the text it showed before.
                if (list != null && list.get(i) != null && ((DatosPregunta) list.get(i)).FAQText != null) {
                    holder.text.setText(Html.fromHtml(((DatosPregunta) list.get(i)).FAQText));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Highlight the selected row
            if (i == adapter.selectedPosition) {
                holder.layout.setBackgroundColor(adapter.listFragment.getResources().getColor(2131099716));
            } else {
                holder.layout.setBackgroundResource(2131231205);
            }
            List list = adapter.items;
            if (list != null) {
                int orden = ((DatosPregunta) list.get(i)).Orden;
                String faqText = ((DatosPregunta) list.get(i)).FAQText;
                int defaultCode = AppUtils.DEFAULT_CODE;
            }
        } catch (Exception e) {
            // A failure in highlighting is logged and triggers a full refresh of the list, and the
            // view is still returned.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
        return itemView;
    }
}
