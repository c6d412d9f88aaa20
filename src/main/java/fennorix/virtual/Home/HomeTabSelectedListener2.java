/*
 * Drives the sports home screen's tab bar. Choosing a tab moves the view pager to the same
 * position; the first tab also redraws the sports list when a controller exists, and the second
 * tab logs an event through AppUtils.
 */
package fennorix.virtual.Home;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;
import com.google.android.material.tabs.TabLayout;

public final class HomeTabSelectedListener2 implements TabLayout.OnTabSelectedListener {
   final HomeDeportivasActivity activity;

   public HomeTabSelectedListener2(HomeDeportivasActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      HomeDeportivasActivity owner = this.activity;
      // Pager and tab are kept at the same index, and tab.select() marks the tab as chosen after
      // the pager moves.
      owner.viewPager.setCurrentItem(tab.getPosition());
      tab.select();
      SportsFragment tabsController = owner.tabsController;
      // Only position 0 redraws the list, and only when the controller has been set; otherwise the
      // notify call is skipped.
      if (tabsController != null && tab.getPosition() == 0) {
         tabsController.adapter.notifyDataSetChanged();
      }

      if (tab.getPosition() == 1) {
         AppUtils.logEvent(owner.homeActivity, StringDecryptor.decrypt(-2116545477643259547L));
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
