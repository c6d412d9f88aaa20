package fennorix.virtual.Autorizaciones;

import tabs.StateListener;
import tabs.TabItem;

public final class ProcedureUpdateListener implements StateListener {
    final ConsultarAutorizacionesFragment fragment;
    public ProcedureUpdateListener(ConsultarAutorizacionesFragment fragment) {this.fragment = fragment;}
    @Override public final void onUpdateStarted(TabItem tab) {}
    /**
     * After each update the selected tab is shown again, so refreshed data appears without a new
     * click.
     */
    @Override public final void onUpdateFinished(TabItem tab) {
        ConsultarAutorizacionesFragment fragment = this.fragment;
        fragment.showTab(fragment.selectedIndex);
    }
    @Override public final void onUpdateCancelled(TabItem tab) {}
}
