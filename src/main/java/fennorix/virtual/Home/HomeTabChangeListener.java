/*
 * Reacts to a copago month tab being selected by fading the list out over 100 ms; the kind 0
 * TabAnimationListener refills the list for that tab when the fade ends.
 */
package fennorix.virtual.Home;

public final class HomeTabChangeListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    final CopagoFragment fragment;

    public HomeTabChangeListener(CopagoFragment copagoFragment) {
        this.fragment = copagoFragment;
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab p0) {
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab p0) {
        this.fragment.listView.animate().alpha(0.0f).setDuration(100L).setListener(new TabAnimationListener(this, p0, 0));
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab p0) {
    }
}
