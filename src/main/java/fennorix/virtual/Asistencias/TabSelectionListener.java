/*
 * Bridges a TabLayout to VisitTabsFragment: each tab selection calls showPage with the tab's
 * zero-based position, and unselect and reselect events are ignored, so tapping the current tab
 * again does not rebuild its page.
 */
package fennorix.virtual.Asistencias;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final VisitTabsFragment fragment;

    public TabSelectionListener(VisitTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.showPage(tab.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
