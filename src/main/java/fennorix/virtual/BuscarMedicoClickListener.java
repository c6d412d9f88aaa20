/*
 * Click listener that opens NuevaBusquedaMedico2Activity from a VisitaViewHolder card. It passes
 * the card's comment field, attachment icon, subtitle and title to the transition, and viewType
 * decides only the final boolean argument.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;

public final class BuscarMedicoClickListener implements View.OnClickListener {
    /**
     * Zero sends false as the last argument to startWithTransitions and any other value sends
     * true; VisitaViewHolder registers 0 on the comment field and 1 on the subtitle.
     */
    public final int viewType;
    public final VisitaViewHolder holder;

    public BuscarMedicoClickListener(VisitaViewHolder holder, int viewType) {
        this.viewType = viewType;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (viewType != 0) {
            // The cast requires the adapter's context to be a MainActivity, otherwise a
            // ClassCastException is thrown on the click.
            MainActivity mainActivity = (MainActivity) holder.adapter.context;
            NuevaBusquedaMedico2Activity.startWithTransitions(mainActivity, holder.commentEdit, holder.attachmentIcon, holder.subtitleText, holder.titleText, true);
        } else {
            MainActivity mainActivity2 = (MainActivity) holder.adapter.context;
            NuevaBusquedaMedico2Activity.startWithTransitions(mainActivity2, holder.commentEdit, holder.attachmentIcon, holder.subtitleText, holder.titleText, false);
        }
    }
}
