/*
 * Binds each Offer to an OfferListViewHolder: text fields, a Picasso-loaded logo, two click
 * handlers and the starting state of the expandable section. context and offers are public fields
 * that no constructor sets, so both must be assigned before the list is shown.
 */
package app.offers.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.MiFennorix.ClubFennorix.ClubFennorixActivity;
import fennorix.virtual.Respuestas.Offer;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.squareup.picasso.Picasso;

import app.transition.CompatWrapper;

import java.util.List;

/**
 * Binds Offer rows. The context is cast to ClubFennorixActivity while binding, so with any other
 * context the final step of each bind throws and is skipped.
 */
public final class OffersListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List offers;

    static {
        H4.a_2.a(-2116130180075540123L);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = a2_2.c(parent, 2131493104, parent, false);
        return new OfferListViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Offer offer = (Offer) offers.get(position);
        OfferListViewHolder offerHolder = (OfferListViewHolder) holder;

        final OffersListAdapter adapter = offerHolder.adapter;
        final ImageView logoView = offerHolder.logoView;
        final TextView advertiserView = offerHolder.advertiserView;
        // The context comes from the holder's adapter, which is this adapter because
        // onCreateViewHolder passes this.
        Context context = adapter.context;

        try {

            H4.a_2.a(-2116129892312731291L);
            H4.a_2.a(-2116129965327175323L);
            offer.getLogoUrl();

            advertiserView.setVisibility(View.VISIBLE);
            advertiserView.setText(offer.getAdvertiser());


        Picasso.get().load(offer.getLogoUrl()).into(logoView, new CompatWrapper(offerHolder));
        offerHolder.titleView.setText(offer.getTitle());
        offerHolder.discountView.setText(offer.getDiscountText());

        // New listeners are made on every bind so a recycled holder always acts on the offer now
        // at its position; the logo uses type 0 and the button type 1.
        logoView.setOnClickListener(new ActionClickListener(offerHolder, offer, 0));

        offerHolder.actionButton.setOnClickListener(new ActionClickListener(offerHolder, offer, 1));


            // Expand the offer the activity was opened for, only once
            if (((ClubFennorixActivity)context).launchSource==offerHolder.getAdapterPosition()){

                // Resetting launchSource to -1 right after the match keeps later binds of that
                // position from calling c(true, false) again, while every other row gets c(false,
                // false).
                offerHolder.expandableLayout.c(true,false);
                ((ClubFennorixActivity)context).launchSource = -1;

            }else {

                offerHolder.expandableLayout.c(false, false);
            }
        } catch (Exception e){
            H4.a_2.a(-2116130021161750171L);
            H4.a_2.a(-2116130094176194203L);
        }
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

}
