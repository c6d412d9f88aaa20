package fennorix.virtual.Home;

import tabs.StateListener;
import tabs.TabItem;

/**
 * Selecting a tab fades the owner's listView to transparent over 100 ms. TabAnimationListener then
 * receives the selected tab to continue.
 */
public final class FadeOutListener implements StateListener {
    public FadeOutListener(HomeChartFragment homeChartFragment) {
        this.owner = homeChartFragment;
    }

    final HomeChartFragment owner;

    @Override
    public final void onTabReselected(TabItem tabItem) {
    }

    @Override
    public final void onTabUnselected(TabItem tabItem) {
    }

    @Override
    public final void onTabSelected(final TabItem tabItem) {
        this.owner.listView.animate()
                .alpha(0f)
                .setDuration(100)
                .setListener(new TabAnimationListener(this, tabItem, 1));
    }

}
