/*
 * Item click handler for the procedure list: it records the chosen position on the fragment, shows
 * that procedure's name, redraws the list, switches the displayed content with showTab and finally
 * calls a() on the layout.
 */
package fennorix.virtual.Autorizaciones;

import android.view.View;
import android.widget.AdapterView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ProcedureItemClickListener implements AdapterView.OnItemClickListener {
    public final ConsultarAutorizacionesFragment parent;
    public final SearchResultsAdapter adapter;
    public final ExpandableLayout layout;
    public ProcedureItemClickListener(ConsultarAutorizacionesFragment parent, SearchResultsAdapter adapter, ExpandableLayout layout) {this.parent = parent;this.adapter = adapter;this.layout = layout;}
    @Override public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        ConsultarAutorizacionesFragment fragment = this.parent;
        // The index is stored on the fragment so that ProcedureUpdateListener's later
        // showTab(selectedIndex) keeps this choice when tabs change.
        fragment.selectedIndex = index;
        // nombres is read at the adapter position, so it has to stay in the same order and length
        // as the list rows; a position past its size throws.
        fragment.bandejaProcedureTV.setText(fragment.nombres.get(index));
        this.adapter.notifyDataSetChanged();
        fragment.showTab(index);
        this.layout.a();
    }
}
