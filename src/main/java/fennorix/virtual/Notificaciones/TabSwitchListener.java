/*
 * Swaps the fragment in fragment_placeholder when a tab is selected. Position 0 shows the owner's
 * firstTabFragment and position 1 its secondTabFragment, each with fade-in and fade-out animations
 * and a tag. Any other position does nothing, and reselect and unselect events are ignored.
 */
package fennorix.virtual.Notificaciones;

import strings.StringDecryptor;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import fennorix.virtual.R;

import com.google.android.gms.internal.firebase_ml.a2_2;

import com.google.android.material.tabs.TabLayout;

public final class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    final NotificacionesActivity owner;
    public TabSwitchListener(final NotificacionesActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch(tab.getPosition()) {
            case 0: {
                FragmentManager fm = owner.getSupportFragmentManager();
                FragmentTransaction transaction = a2_2.d(fm, fm);
                // The two zeros leave pop-enter and pop-exit without animation.
                transaction.setCustomAnimations(fennorix.virtual.R.anim.frag_fade_in, fennorix.virtual.R.anim.frag_fade_out, 0, 0);
                transaction.replace(R.id.fragment_placeholder, owner.firstTabFragment, StringDecryptor.decrypt(-2116633039141523099L));
                // commitAllowingStateLoss avoids an exception when the activity's state is already
                // saved, at the cost of possibly losing this swap on restore.
                transaction.commitAllowingStateLoss();
                break;
            }
            case 1: {
                FragmentManager fm = owner.getSupportFragmentManager();
                FragmentTransaction transaction = a2_2.d(fm, fm);
                transaction.setCustomAnimations(fennorix.virtual.R.anim.frag_fade_in, fennorix.virtual.R.anim.frag_fade_out, 0, 0);
                transaction.replace(R.id.fragment_placeholder, owner.secondTabFragment, StringDecryptor.decrypt(-2116633155105640091L));
                transaction.commitAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
