/*
 * Restyles each tab's custom view as the selection changes. The selected tab's title takes one
 * color resource and its icon comes from the selected-icon array; a tab losing the selection gets
 * another color and its icon from the plain array. Both arrays are indexed by tab position.
 */
package fennorix.virtual.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabIconColorListener implements TabLayout.OnTabSelectedListener {
   final HomeDeportivasActivity activity;
   /**
    * Indexed by tab position, as is tabsIcons, so each array needs at least one entry per tab or
    * the lookup throws.
    */
   final int[] tabsIconsSelected;
   final int[] tabsIcons;

   public TabIconColorListener(HomeDeportivasActivity activity, int[] tabsIconsSelected, int[] tabsIcons) {
      this.activity = activity;
      this.tabsIconsSelected = tabsIconsSelected;
      this.tabsIcons = tabsIcons;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      // Every tab needs a custom view holding both the title and the icon; a tab without one makes
      // these lookups throw.
      View customView = tab.getCustomView();
      TextView title = (TextView)customView.findViewById(2131297584);
      ImageView icon = (ImageView)customView.findViewById(2131297582);
      title.setTextColor(this.activity.getResources().getColor(2131099904));
      icon.setImageResource(this.tabsIconsSelected[tab.getPosition()]);
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      View customView = tab.getCustomView();
      TextView title = (TextView)customView.findViewById(2131297584);
      ImageView icon = (ImageView)customView.findViewById(2131297582);
      title.setTextColor(this.activity.getResources().getColor(2131099801));
      icon.setImageResource(this.tabsIcons[tab.getPosition()]);
   }
}
