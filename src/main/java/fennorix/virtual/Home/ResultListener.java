/*
 * Logs an analytics event through AppUtils.logEvent each time a tab in the HomeTabsFragment
 * TabLayout is selected. Position 0 logs one event name and every other position logs another;
 * reselect and unselect do nothing.
 */
package fennorix.virtual.Home;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;
import com.google.android.material.tabs.TabLayout;

public final class ResultListener implements TabLayout.OnTabSelectedListener {
    public ResultListener(HomeTabsFragment homeTabsFragment) {
        this.owner = homeTabsFragment;
    }

    final HomeTabsFragment owner;

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab resultTabItem) {
        // Only the first tab is told apart; tabs 1 and up share the same event.
        if (resultTabItem.getPosition() == 0) {
            AppUtils.logEvent(this.owner.activity, StringDecryptor.decrypt(-2116488242909073051L));
            StringDecryptor.decrypt(-2116488307333582491L);
            StringDecryptor.decrypt(-2116488371758091931L);
        }
        else {
            AppUtils.logEvent(this.owner.activity, StringDecryptor.decrypt(-2116488436182601371L));
            StringDecryptor.decrypt(-2116488543556783771L);
            StringDecryptor.decrypt(-2116488607981293211L);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
    }

}
