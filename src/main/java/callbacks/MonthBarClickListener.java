package callbacks;

import com.google.android.material.tabs.TabLayout;

import fennorix.virtual.Home.CopagoFragment;

import me.ithebk.barchart.Bar;
import me.ithebk.barchart.BarChart;

/**
 * Listens for taps on the bar chart of one month's tab: a tap selects that month's tab.
 */
public class MonthBarClickListener implements BarChart.OnBarClickListener {
    public final int index;
    public final int kind;
    public final CopagoFragment fragment;

    public MonthBarClickListener(int index, int kind, CopagoFragment fragment) {
        this.index = index;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onBarClick(Bar bar) {
        TabLayout.Tab tab = fragment.tabLayout2.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }
}
