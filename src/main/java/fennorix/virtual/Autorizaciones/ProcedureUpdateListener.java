/*
 * Tab listener that reacts only to selection, re-rendering with the fragment's stored
 * selectedIndex so a procedure picked in the list survives tab switches; reselecting or leaving a
 * tab does nothing.
 */
package fennorix.virtual.Autorizaciones;

import com.google.android.material.tabs.TabLayout;

public final class ProcedureUpdateListener implements TabLayout.OnTabSelectedListener {
    final ConsultarAutorizacionesFragment fragment;
    public ProcedureUpdateListener(ConsultarAutorizacionesFragment fragment) {this.fragment = fragment;}
    @Override public final void onTabReselected(TabLayout.Tab tab) {}
    @Override public final void onTabSelected(TabLayout.Tab tab) {
        ConsultarAutorizacionesFragment fragment = this.fragment;
        fragment.showTab(fragment.selectedIndex);
    }
    @Override public final void onTabUnselected(TabLayout.Tab tab) {}
}
