package fennorix.virtual.Asistencias;

import tabs.StateListener;
import tabs.TabItem;

/**
 * Forwards each selected tab's position to the fragment; unselect and reselect do nothing.
 */
public final class TabSelectionListener implements StateListener {
    final VisitTabsFragment fragment;

    public TabSelectionListener(VisitTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabItem tab) {}

    @Override
    public final void onTabSelected(TabItem tab) {
        fragment.showPage(tab.position);
    }

    @Override
    public final void onTabReselected(TabItem tab) {}
}
