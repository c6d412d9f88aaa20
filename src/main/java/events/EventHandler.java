package events;

import app.ui.ActionClickListener;

import base.AppContext;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import fennorix.virtual.Autorizaciones.ItemViewHolder;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;

/**
 * The rating stars of one authorization in the list: when the user touches them, the
 * authorization's comment screen opens, where a rating and comment are sent (as the row's arrow
 * does).
 */
public class EventHandler implements SimpleRatingBar.OnRatingBarChangeListener {
    public final ItemViewHolder holder;
    public final AppContext context;
    public final AutorizacionPrescripcion authorization;
    public final int kind;

    public EventHandler(ItemViewHolder holder, AppContext context, AutorizacionPrescripcion authorization, int kind, boolean unused) {
        this.holder = holder;
        this.context = context;
        this.authorization = authorization;
        this.kind = kind;
    }

    @Override
    public void onRatingChanged(SimpleRatingBar bar, float rating, boolean fromUser) {
        if (fromUser) {
            new ActionClickListener(context, authorization, 3).onClick(bar);
        }
    }
}
