package fennorix.virtual.Ayuda;

import tabs.StateListener;
import tabs.TabItem;

/**
 * Maps tab positions to showTab codes. Reselecting or unselecting a tab does nothing.
 */
public final class AyudaTabSelectedListener implements StateListener {
    
    final AyudaActivity activity;
    
    public AyudaTabSelectedListener(AyudaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTabUnselected(TabItem tab) {}

    @Override
    public final void onTabSelected(TabItem tab) {
        
        if(tab.position == 0) activity.showTab(1);
        if(tab.position == 1) activity.showTab(2);
    }

    @Override
    public final void onTabReselected(TabItem tab) {}
}
