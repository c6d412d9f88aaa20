/*
 * Binds the licence card on the home screen: it sets the title and the action button's click
 * handler, fills a horizontal image list from the licences stored on the User singleton, and
 * writes a count line. Each call to bindLicencias replaces the inner adapter and layout manager
 * and recomputes the visibility and the count text.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import fennorix.virtual.Utils.AppUtils;

import decoder.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public final class LicenciasViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView countText;
    public final HomeCardsAdapter parentAdapter;
    public final RecyclerView recycler;
    public final TextView title;
    public final TextView actionButton;

    public LicenciasViewHolder(HomeCardsAdapter homeCardsAdapter, View view) {
        super(view);
        this.parentAdapter = homeCardsAdapter;
        this.title = (TextView) view.findViewById(2131297920);
        this.actionButton = (TextView) view.findViewById(2131297898);
        this.countText = (TextView) view.findViewById(2131297901);
        this.recycler = (RecyclerView) view.findViewById(2131297480);
        this.container = (LinearLayout) view.findViewById(2131296458);
    }

    public final void bindLicencias() {
        this.container.setVisibility(8);
        HomeCardsAdapter homeCardsAdapter = this.parentAdapter;
        String string = homeCardsAdapter.context.getString(2131821451);
        this.title.setText(string);
        this.actionButton.setOnClickListener(new ClickDispatcher(8, this));
        int i = AppUtils.DEFAULT_CODE;
        // A null list from the singleton becomes an empty list, so the adapter and the size checks
        // below never see null.
        List<RespuestaLicencia> list = User.getInstance().listalicenciasdeportivas;
        if (list == null) {
            list = new ArrayList<>();
        }
        CardImageAdapter cardImageAdapter = new CardImageAdapter(homeCardsAdapter, list, 1);
        this.recycler.setAdapter(cardImageAdapter);
        // Orientation 0 is horizontal, not reversed.
        this.recycler.setLayoutManager(new LinearLayoutManager(this.recycler.getContext(), 0, false));
        // The image row container is shown only when there is at least one licence.
        if (list.size() == 0) {
            this.container.setVisibility(8);
        } else {
            this.container.setVisibility(0);
        }
        // The count line joins the computed size, a fixed separator and a lowercased label. One
        // label is used when the size is 1 and the other in every other case.
        int size = list.size() + 1;
        if (size == 1) {
            TextView textView = this.countText;
            textView.setText(size + StringDecryptor.decrypt(-2116149889680461467L) + homeCardsAdapter.context.getString(2131821449).toLowerCase());
        } else {
            TextView textView2 = this.countText;
            textView2.setText(size + StringDecryptor.decrypt(-2116149898270396059L) + homeCardsAdapter.context.getString(2131821450).toLowerCase());
        }
        if (size == 0) {
            if (homeCardsAdapter.enabled) {
                this.countText.setText(homeCardsAdapter.context.getString(2131821429));
            } else {
                this.countText.setText(homeCardsAdapter.context.getString(2131820685));
            }
        }
    }
}
