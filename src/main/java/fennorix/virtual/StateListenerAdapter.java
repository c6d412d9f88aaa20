/*
 * Tab listener that passes the position of each newly selected tab to the host fragment's
 * showTabFragment; reselection and unselection do nothing.
 */
package fennorix.virtual;

import com.google.android.material.tabs.TabLayout;

public final class StateListenerAdapter implements TabLayout.OnTabSelectedListener
{
    final ProductoTabsFragment host;

    public StateListenerAdapter(ProductoTabsFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem)
    {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabItem)
    {
        // getPosition is the tab's zero-based index in its TabLayout.
        this.host.showTabFragment(tabItem.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem)
    {
    }
}
