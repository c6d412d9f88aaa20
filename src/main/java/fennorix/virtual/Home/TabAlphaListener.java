/*
 * Styles the custom tab views of a HomeChartFragment's TabLayout. The selected tab is shown at
 * full opacity with a 15 dip title, and an unselected one is dimmed to 40% with a 13 dip title.
 */
package fennorix.virtual.Home;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.R;
import me.ithebk.barchart.BarChart;
import com.google.android.material.tabs.TabLayout;

public final class TabAlphaListener implements TabLayout.OnTabSelectedListener {
    public TabAlphaListener(HomeChartFragment homeChartFragment) {
        this.owner = homeChartFragment;
    }

    final HomeChartFragment owner;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Each tab's custom view must contain views with ids title, subtitle and barchart; a
        // missing one makes this method fail.
        View tabView = tab.view;
        TextView titleView = (TextView) tabView.findViewById(R.id.title);
        View subtitleView = (TextView) tabView.findViewById(R.id.subtitle);
        // Title, subtitle and bar chart are dimmed together to 0.4 alpha, and the title shrinks by
        // 2 dip relative to the selected style.
        titleView.setAlpha(0.4f);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        subtitleView.setAlpha(0.4f);
        ((BarChart) tabView.findViewById(R.id.barchart)).setAlpha(0.4f);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Mirrors onTabUnselected with the full-emphasis values: alpha 1 on all three views and a
        // 15 dip title.
        View tabView = tab.view;
        TextView titleView = (TextView) tabView.findViewById(R.id.title);
        View subtitleView = (TextView) tabView.findViewById(R.id.subtitle);
        titleView.setAlpha(1f);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);

        subtitleView.setAlpha(1f);
        ((BarChart) tabView.findViewById(R.id.barchart)).setAlpha(1f);
    }
}
