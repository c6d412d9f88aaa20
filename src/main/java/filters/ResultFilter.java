/*
 * Filters run in two steps. performFiltering takes the owner's full list from source(), builds one
 * match text per item with text() and keeps the items whose text holds the query. publishResults
 * then stores the kept list in the owner's shown field and tells the adapter to redraw. Android's
 * Filter runs the first step off the main thread and the second on it. Kinds 2 and 3 need the
 * SearchResultsAdapter constructor. Kinds 1 and 4 need the CentroListAdapter one, because the
 * other adapter field is left null.
 */
package filters;

import android.widget.Filter;

import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.CentroListAdapter;
import fennorix.virtual.ProviderFormFragment;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.SearchResultsAdapter;
import fennorix.virtual.SolicitarFragment;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search filter of the app's lists, by kind: 1 the centres of CentroListAdapter (name, town,
 * street or province), 2 the providers of SearchResultsAdapter's ProviderFormFragment (name),
 * 3 the services of SearchResultsAdapter's SolicitarFragment (name), 4 the FAQs of
 * CentroListAdapter (question text). Matching ignores case and accents; an empty text keeps the
 * whole list. The full list is the one the owner keeps (originalItems, places, listItems); the
 * result replaces the list shown (items, services, cachedItems).
 */
public class ResultFilter extends Filter {
    /**
     * Picks the list to read, the match text and the field to write. A kind outside 1 to 4 takes
     * the default branches, the same as kind 4.
     */
    final int kind;
    final CentroListAdapter listAdapter;
    final SearchResultsAdapter resultsAdapter;

    public ResultFilter(CentroListAdapter adapter, int kind) {
        this.kind = kind;
        this.listAdapter = adapter;
        this.resultsAdapter = null;
    }

    public ResultFilter(SearchResultsAdapter adapter, int kind) {
        this.kind = kind;
        this.listAdapter = null;
        this.resultsAdapter = adapter;
    }

    /**
     * Kinds 2 and 3 read a field of the results adapter's owner fragment, cast to the type the
     * kind implies. Every other kind reads listAdapter.originalItems.
     */
    List source() {
        switch (kind) {
            case 2:
                return ((ProviderFormFragment) resultsAdapter.owner).places;
            case 3:
                return ((SolicitarFragment) resultsAdapter.owner).listItems;
            default:
                return listAdapter.originalItems;
        }
    }

    /**
     * Kind 1 joins four fields with spaces, so one query can match any of them. For example, a
     * query of a town name matches a centre located in that town.
     */
    String text(Object item) {
        switch (kind) {
            case 1: {
                OficinasActualizacion office = (OficinasActualizacion) item;
                return office.NOM_CENTRO + " " + office.NOMBRE_POBLACION + " " + office.NOM_VIA + " " + office.DESC_PROVINCIA;
            }
            case 2:
                return ((TuotempoMedico) item).name;
            case 3:
                return ((PrestacionCompleta) item).prestacion.DES_NOMBRE_W;
            default:
                return ((FaqItem) item).detalle;
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List all = source();
        ArrayList found = new ArrayList();
        // A null constraint becomes the empty query. Otherwise the query is lowercased, trimmed
        // and passed through the same replaceCharacters step as each item's text, so both sides
        // are compared in one form.
        String wanted = constraint == null ? "" : AppUtils.replaceCharacters(constraint.toString().toLowerCase().trim());
        // A null full list gives an empty result with count 0 rather than an exception.
        if (all != null) {
            for (Object item : all) {
                String text = text(item);
                // An empty query keeps every item, even one whose text is null. With a non-empty
                // query, a null text never matches.
                if (wanted.isEmpty() || (text != null && AppUtils.replaceCharacters(text.toLowerCase()).contains(wanted))) {
                    found.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The kept list is assigned to the owner as it is, not copied.
        List found = (List) results.values;
        switch (kind) {
            case 2:
                ((ProviderFormFragment) resultsAdapter.owner).services = found;
                resultsAdapter.notifyDataSetChanged();
                break;
            case 3:
                ((SolicitarFragment) resultsAdapter.owner).cachedItems = found;
                resultsAdapter.notifyDataSetChanged();
                break;
            default:
                // Kinds 1, 4 and any other kind land here.
                listAdapter.items = found;
                listAdapter.notifyDataSetChanged();
                break;
        }
    }
}
