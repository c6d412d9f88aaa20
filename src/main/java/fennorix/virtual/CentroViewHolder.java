/*
 * Holds the views of one card row for a RecyclerView. Each view is looked up by id once in the
 * constructor and kept in a field, together with the owning HomeCardsAdapter, so binding code
 * reads the fields instead of searching the view again.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CentroViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter, passed in at construction.
     */
    public final HomeCardsAdapter adapter;

    public final TextView nameText;
    public final TextView addressText;
    public final TextView typeText;
    public final LinearLayout phoneRow;
    public final LinearLayout emailRow;
    public final LinearLayout webRow;
    public final LinearLayout mapRow;
    public final TextView hoursText;
    public final TextView infoText;
    public final TextView extraText;
    public final TextView actionText;

    /**
     * The inflated view should contain every id looked up here; findViewById returns null for any
     * that is missing, and that field then stays null.
     */
    public CentroViewHolder(HomeCardsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        TextView autorizacionesText = view.findViewById(2131297920);
        nameText = view.findViewById(R.id.titleText);
        addressText = view.findViewById(R.id.addressText);

        typeText = view.findViewById(R.id.typeText);
        phoneRow = view.findViewById(R.id.phoneRow);
        emailRow = view.findViewById(R.id.emailRow);
        webRow = view.findViewById(R.id.webRow);
        mapRow = view.findViewById(R.id.mapRow);
        hoursText = view.findViewById(2131297642);
        infoText = view.findViewById(R.id.infoText);
        extraText = view.findViewById(R.id.extraText);
        actionText = view.findViewById(R.id.actionText);
    }
}
