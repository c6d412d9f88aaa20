/*
 * Fades the owning HomeChartFragment's listView to fully transparent over 100 ms whenever a tab is
 * selected. When the fade ends, a TabAnimationListener built with the selected tab and mode 1
 * takes over; reselect and unselect do nothing.
 */
package fennorix.virtual.Home;

import com.google.android.material.tabs.TabLayout;

public final class FadeOutListener implements TabLayout.OnTabSelectedListener {
    public FadeOutListener(HomeChartFragment homeChartFragment) {
        this.owner = homeChartFragment;
    }

    final HomeChartFragment owner;

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tabItem) {
        // The tab is captured here because it is known only at selection time; the follow-up step
        // runs in the animation listener after the fade, not in this method.
        this.owner.listView.animate()
                .alpha(0f)
                .setDuration(100)
                .setListener(new TabAnimationListener(this, tabItem, 1));
    }

}
