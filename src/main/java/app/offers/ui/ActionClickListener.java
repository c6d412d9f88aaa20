/*
 * Handles taps on an offer row by the actionType fixed at construction: type 0 works the row's
 * expandable layout and logs the advertiser, any other type opens the offer URL and logs it. The
 * holder supplies the layout and, through its adapter, the context.
 */
package app.offers.ui;

import android.view.View;
import android.widget.Toast;

import fennorix.virtual.Respuestas.Offer;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {

    public final OfferListViewHolder holder;
    public final Offer offer;
    public final int actionType;

    public ActionClickListener(OfferListViewHolder holder, Offer offer, int actionType){
        this.actionType = actionType;
        this.holder = holder;
        this.offer = offer;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType){
            // When b() is true only a() runs; otherwise c(true, true) runs and an event is logged,
            // and a logging failure is printed and ignored.
            case 0:
                if (holder.expandableLayout.b()){
                    holder.expandableLayout.a();
                }else{
                    holder.expandableLayout.c(true, true);
                    try {
                        HashMap map = new HashMap<>();
                        map.put(H4.a_2.a(-2116129707629137563L), offer.getAdvertiser());
                        AppUtils.logEventWithParams(holder.adapter.context, holder.adapter.context.getString(2131820555), map);
                    } catch (Exception e){e.printStackTrace();}
                }
                break;

            // default sits above case 1, so any actionType other than 0, such as 2, takes the URL
            // branch.
            default:
            case 1:
                try {
                    AppUtils2.openCustomTab(holder.adapter.context, offer.getOfferUrl());
                    // The event is built and logged only after openCustomTab returns, so a failed
                    // open shows the toast and logs nothing.
                    HashMap map = new HashMap<>();
                    map.put(H4.a_2.a(-2116129754873777819L), offer.getAdvertiser());
                    AppUtils.logEventWithParams(holder.adapter.context, holder.adapter.context.getString(2131820556), map);
                } catch (Exception e) {
                    Toast.makeText(holder.adapter.context, H4.a_2.a(-2116129802118418075L), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
