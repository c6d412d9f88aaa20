package fennorix.virtual;

import tabs.StateListener;
import tabs.TabItem;

/**
 * Forwards only tab selection to the fragment, using the tab position as the index. Reselect and
 * unselect are ignored, so tapping the current tab again does not reshow it.
 */
public final class StateListenerAdapter implements StateListener
{
    final ProductoTabsFragment host;

    public StateListenerAdapter(ProductoTabsFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onTabReselected(TabItem tabItem)
    {
    }

    @Override
    public final void onTabSelected(TabItem tabItem)
    {
        this.host.showTabFragment(tabItem.position);
    }

    @Override
    public final void onTabUnselected(TabItem tabItem)
    {
    }
}
