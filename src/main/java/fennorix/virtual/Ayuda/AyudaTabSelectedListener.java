/*
 * Maps tab positions to AyudaActivity.showTab codes: position 0 opens the FAQs with code 1, and
 * position 1 opens the specialties with code 2. Unselect and reselect do nothing, so tapping the
 * open tab does not reload it.
 */
package fennorix.virtual.Ayuda;

import com.google.android.material.tabs.TabLayout;

public final class AyudaTabSelectedListener implements TabLayout.OnTabSelectedListener {
    
    final AyudaActivity activity;
    
    public AyudaTabSelectedListener(AyudaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        
        if(tab.getPosition() == 0) activity.showTab(1);
        if(tab.getPosition() == 1) activity.showTab(2);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
