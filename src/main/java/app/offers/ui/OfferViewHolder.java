/*
 * Shows one FAQ row's text, marking the part that matches the adapter's current search text
 * through HTML, and sets the row background by selection state.
 */
package app.offers.ui;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_ml.a2_2;

import fennorix.virtual.Utils.AppUtils;

public final class OfferViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final LinearLayout rowLayout;
    public final OffersAdapter adapter;

    public OfferViewHolder(OffersAdapter adapter, View view){
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(2131297857);
        rowLayout = view.findViewById(2131296902);
    }

    /**
     * With no search text the plain text is set; otherwise the match position is found in the
     * replaceCharacters and lowercased forms, that span is cut from val, rebuilt through a
     * StringBuilder and substituted back before Html.fromHtml, so the normalized val must contain
     * the normalized search text or indexOf gives -1 and substring throws.
     */
    public final void bindText(String val, boolean selected){
        if (AppUtils.isNotEmpty(adapter.searchText)) {
            String sb = AppUtils.replaceCharacters(adapter.searchText);
            String str2b = AppUtils.replaceCharacters(val);
            // Highlight the part of the original text that matches the search
            String slice = val.substring(str2b.toLowerCase().indexOf(sb.toLowerCase()), sb.length() + str2b.toLowerCase().indexOf(sb.toLowerCase()));
            StringBuilder str3 = new StringBuilder();
            a2_2.n(-2116128878700449435L, str3, slice);
            titleView.setText(Html.fromHtml(val.replace(slice, str3.append(H4.a_2.a(-2116128981779664539L)).toString())));
        }else{
            titleView.setText(val);
        }
        if (selected){
            this.rowLayout.setBackgroundColor(this.itemView.getContext().getResources().getColor(2131099716));
        }else {
            this.rowLayout.setBackgroundResource(2131231205);
        }
    }
}
