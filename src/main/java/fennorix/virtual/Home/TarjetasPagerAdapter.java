/*
 * Supplies a ViewPager with fragments in one of two modes chosen by type. Type 0 shows one
 * LicenseDetailFragment per entry in the activity's printableCards list and passes each its card
 * through arguments. Any other type shows five fixed home sections. Because of getItemPosition,
 * type 0 picks up a changed printableCards list after notifyDataSetChanged.
 */
package fennorix.virtual.Home;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

import fennorix.virtual.LicenseDetailFragment;
import fennorix.virtual.Respuestas.Tarjeta;
import strings.StringDecryptor;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class TarjetasPagerAdapter extends FragmentStatePagerAdapter {
    public final int type;
    public final HomeActivity activity;

    public TarjetasPagerAdapter(final HomeActivity activity, final FragmentManager fragmentManager, final int type) {
        super(fragmentManager);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                // A null list counts as zero pages. getItem indexes the same list, so the list
                // must not shrink between the count and the item request.
                ArrayList arrayList = this.activity.printableCards;
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            default:
                return 5;
        }
    }

    @Override
    public final int getItemPosition(Object item) {
        // POSITION_NONE: pages are always rebuilt
        return -2;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.type) {
            case 0: {
                final HomeActivity homeActivity = this.activity;
                final String numero = ((Tarjeta) homeActivity.printableCards.get(position)).NUMERO_TARJETA;
                final String tipoPlastico = ((Tarjeta) homeActivity.printableCards.get(position)).COD_TIPO_PLASTICO;
                final Tarjeta tarjeta = (Tarjeta) homeActivity.printableCards.get(position);
                final Fragment cardFragment = new LicenseDetailFragment();
                // The arguments carry the card number, plastic type, a fixed -1 int, a true flag
                // and the whole card as Gson JSON.
                final Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt(-2116680056148512411L), numero);
                bundle.putString(StringDecryptor.decrypt(-2116680103393152667L), tipoPlastico);
                bundle.putInt(StringDecryptor.decrypt(-2116680154932760219L), -1);
                bundle.putBoolean(StringDecryptor.decrypt(-2116680206472367771L), true);
                bundle.putString(StringDecryptor.decrypt(-2116680318141517467L), new Gson().toJson(tarjeta));
                cardFragment.setArguments(bundle);
                return cardFragment;
            }
            // Positions 0, 1, 3 and 4 return fragment instances held by the activity, so the same
            // object comes back on each call. Position 2 builds a new HomeFragment each time, and
            // any other position falls back to cardsManager.
            default:
                if (position == 0) {
                    return this.activity.cardsManager;
                }
                if (position == 1) {
                    return this.activity.cardsSection;
                }
                if (position == 2) {
                    return new HomeFragment();
                }
                if (position == 3) {
                    return this.activity.appointmentsSection;
                }
                if (position == 4) {
                    return this.activity.recordsSection;
                }
                return this.activity.cardsManager;
        }
    }
}
