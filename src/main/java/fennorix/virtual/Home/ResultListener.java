package fennorix.virtual.Home;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;
import tabs.StateListener;
import tabs.TabItem;

/**
 * Logs one analytics event when tab 0 is selected and another for any other tab. Reselect and
 * unselect do nothing.
 */
public final class ResultListener implements StateListener {
    public ResultListener(HomeTabsFragment homeTabsFragment) {
        this.owner = homeTabsFragment;
    }

    final HomeTabsFragment owner;

    @Override
    public final void onTabReselected(TabItem tabItem) {
    }

    @Override
    public final void onTabSelected(TabItem resultTabItem) {
        if (resultTabItem.position == 0) {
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
    public final void onTabUnselected(TabItem tabItem) {
    }

}
