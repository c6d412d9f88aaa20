/*
 * Highlights the selected copago tab: its title, subtitle and bar chart go to full opacity and the
 * title grows to 15 dp. On unselection all three fade to 40% opacity and the title shrinks to 13
 * dp.
 */
package fennorix.virtual.Home;

import android.widget.TextView;

import me.ithebk.barchart.BarChart;

import com.google.android.material.tabs.TabLayout;

public final class TabTextAlphaListener implements TabLayout.OnTabSelectedListener {
   final CopagoFragment copagoFragment;

   public TabTextAlphaListener(CopagoFragment copagoFragment) {
      this.copagoFragment = copagoFragment;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      TextView title = (TextView)tab.getCustomView().findViewById(2131297585);
      TextView subtitle = (TextView)tab.getCustomView().findViewById(2131297583);
      BarChart chart = (BarChart)tab.getCustomView().findViewById(2131296865);
      title.setAlpha(1.0F);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size scales with screen density; the 15 here
      // and the 13 in onTabUnselected must stay in step.
      title.setTextSize(1, 15.0F);
      subtitle.setAlpha(1.0F);
      chart.setAlpha(1.0F);
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      TextView title = (TextView)tab.getCustomView().findViewById(2131297585);
      TextView subtitle = (TextView)tab.getCustomView().findViewById(2131297583);
      BarChart chart = (BarChart)tab.getCustomView().findViewById(2131296865);
      // 0.4 keeps unselected tabs visible but dimmed; the same value is used for all three views
      // so they fade together.
      title.setAlpha(0.4F);
      title.setTextSize(1, 13.0F);
      subtitle.setAlpha(0.4F);
      chart.setAlpha(0.4F);
   }
}
