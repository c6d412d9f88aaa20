package fennorix.virtual.Home;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;
import tabs.TabItem;

public final class HomeTabSelectedListener2 implements tabs.StateListener {
   final HomeDeportivasActivity activity;

   public HomeTabSelectedListener2(HomeDeportivasActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabItem tab) {
   }

   @Override
   public final void onTabSelected(TabItem tab) {
      HomeDeportivasActivity owner = this.activity;
      // Keeps the pager on the same position as the selected tab.
      owner.viewPager.setCurrentItem(tab.position);
      tab.select();
      HomeTabsController tabsController = owner.tabsController;
      // Tab 0 refreshes its list only once tabsController exists. Tab 1 logs an event every time
      // it is selected.
      if (tabsController != null && tab.position == 0) {
         tabsController.adapter.refresh();
      }

      if (tab.position == 1) {
         AppUtils.logEvent(owner.homeActivity, StringDecryptor.decrypt(-2116545477643259547L));
      }

   }

   @Override
   public final void onTabUnselected(TabItem tab) {
   }
}
