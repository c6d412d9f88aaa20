/*
 * RecyclerView holder for a HomeCardsAdapter card. Its constructor looks up the title, subtitle,
 * comment field and attachment icon once. setTransitionNames gives those four views decrypted
 * transition names, then wires the comment field and subtitle to BuscarMedicoClickListener with
 * view types 0 and 1, so they can be handed to NuevaBusquedaMedico2Activity as shared elements.
 * Taps do nothing until setTransitionNames has run, since the listeners are attached only there.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import compat.ViewTransitionHelper;
import strings.StringDecryptor;

import java.util.WeakHashMap;

/**
 * ViewHolder de las tarjetas de HomeCardsAdapter. Asigna los nombres de
 * transición a sus vistas y abre la búsqueda de médico al pulsarlas.
 */
public final class VisitaViewHolder extends RecyclerView.ViewHolder {
    public final HomeCardsAdapter adapter;
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText commentEdit;
    public final ImageView attachmentIcon;

    public VisitaViewHolder(HomeCardsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleText = (TextView) itemView.findViewById(R.id.cha_search_title);
        subtitleText = (TextView) itemView.findViewById(R.id.cha_subtitle_search);
        commentEdit = itemView.findViewById(R.id.cha_comment_edit);
        ImageView ImageView22 = itemView.findViewById(R.id.hca_star_icon);
        ImageView ImageView222 = (ImageView) itemView.findViewById(R.id.cha_attachment_icon);
        attachmentIcon = ImageView222;
    }

    public final void setTransitionNames() {
        HomeCardsAdapter homeCardsAdapter = adapter;
        // Each of these casts requires the adapter's context to be a MainActivity and throws
        // ClassCastException otherwise.
        MainActivity mainActivity = (MainActivity) homeCardsAdapter.context;
        String transitionName = StringDecryptor.decrypt(-2116137275361513115L);
        WeakHashMap weakHashMap = ViewTransitionHelper.transitionNames;
        View view = commentEdit;
        view.setTransitionName(transitionName);
        MainActivity mainActivity2 = (MainActivity) homeCardsAdapter.context;
        String transitionName2 = StringDecryptor.decrypt(-2116137344080989851L);
        ImageView imageView = attachmentIcon;
        imageView.setTransitionName(transitionName2);
        MainActivity mainActivity3 = (MainActivity) homeCardsAdapter.context;
        String transitionName3 = StringDecryptor.decrypt(-2116137412800466587L);
        View view2 = subtitleText;
        view2.setTransitionName(transitionName3);
        MainActivity mainActivity4 = (MainActivity) homeCardsAdapter.context;
        String transitionName4 = StringDecryptor.decrypt(-2116137485814910619L);
        titleText.setTransitionName(transitionName4);

        // The comment field gets type 0 and the subtitle type 1, which make
        // BuscarMedicoClickListener pass false and true respectively. The title and attachment
        // icon only get transition names and no listener.
        view.setOnClickListener(new BuscarMedicoClickListener(this, 0));
        view2.setOnClickListener(new BuscarMedicoClickListener(this, 1));
    }
}
