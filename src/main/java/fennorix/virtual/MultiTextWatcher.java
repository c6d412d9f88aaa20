/*
 * Routes text edits from several fields to their screens, with kind choosing the target type. Kind
 * 0 is a centers list, 1 a ProviderFormFragment, 2 a SolicitarFragment, 3 an
 * AutorizacionDetalleFragment, and any other kind a RealizadoresActivity reached through a
 * LoadTask. beforeTextChanged does nothing for any kind. onTextChanged filters live for kinds 0
 * and 1, and afterTextChanged updates visibility and enabled state. Android calls onTextChanged
 * before afterTextChanged for each edit, so for kind 2 the later call decides the header's final
 * visibility.
 */
package fennorix.virtual;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import filters.ResultFilter;
import strings.StringDecryptor;

public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * The object the edit acts on. Its class depends on kind, and it is cast without checks.
     */
    public final Object target;

    public MultiTextWatcher(int i, Object o) {
        this.kind = i;
        this.target = o;
    }

    // No-op handlers for the kinds that do nothing in a given callback.
    private final void afterCentersTextChanged(Editable editable) {}

    private final void beforeCentersTextChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeProvidersTextChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeSolicitarTextChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeAutorizacionTextChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeRealizadoresTextChanged(int start, int count, int after, CharSequence s) {}

    private final void onAutorizacionTextChanged(int start, int before, int count, CharSequence s) {}

    private final void onRealizadoresTextChanged(int start, int before, int count, CharSequence s) {}

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // The text is printed to standard output between two fixed strings. The centers
                // adapter's filter then runs on the trimmed text, so leading or trailing spaces do
                // not affect matches.
                StringBuilder currentCenterTextLive = new StringBuilder();
                currentCenterTextLive.append(StringDecryptor.decrypt(-2116262851615313563L));
                currentCenterTextLive.append(s);
                currentCenterTextLive.append(StringDecryptor.decrypt(-2116262881680084635L));
                System.out.println(currentCenterTextLive.toString());
                ((ResultFilter) ((CentrosUpdateRunnable) this.target).activity.adapter.filter).filter(s.toString().trim());
                return;
            case 1:
                ProviderFormFragment fragment = (ProviderFormFragment) this.target;
                try {
                    // filterText is set before the filter runs, so the adapter holds the same
                    // query the filter was given. A failure is logged.
                    fragment.adapter.filterText = s.toString();
                    ((ResultFilter) fragment.adapter.filter).filter(s.toString());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                SolicitarFragment fragment2 = (SolicitarFragment) this.target;
                // The header is shown on every keystroke. afterTextChanged, which runs next, hides
                // it again when the text is not empty.
                fragment2.headerText.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ProviderFormFragment fragment = (ProviderFormFragment) this.target;
                if (a2_2.v(fragment.searchEditText)) {
                    fragment.iconView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    fragment.iconView.setVisibility(View.GONE);
                    return;
                }
            case 2:
                SolicitarFragment fragment2 = (SolicitarFragment) this.target;
                // Each edit disables submit and resets filterText and filterApplied, so submitting
                // waits until something enables the button again.
                fragment2.submitButton.setEnabled(false);
                fragment2.filterText = StringDecryptor.decrypt(-2116673446193843867L);
                // The clear button and the list appear together, and only when a2_2.v reports true
                // for the search field.
                if (a2_2.v(fragment2.searchField)) {
                    fragment2.clearButton.setVisibility(View.VISIBLE);
                    fragment2.listView.setVisibility(View.VISIBLE);
                } else {
                    fragment2.clearButton.setVisibility(View.GONE);
                    fragment2.listView.setVisibility(View.GONE);
                }
                String searchText = fragment2.searchField.getText().toString();
                if (AppUtils.isNotEmpty(searchText)) {
                    fragment2.headerText.setVisibility(View.GONE);
                } else {
                    fragment2.headerText.setVisibility(View.VISIBLE);
                }
                SearchResultsAdapter adapter = fragment2.adapter;
                // The adapter's filterText and the activity's searchQuery both get the same raw
                // text, while the filter itself receives the Editable.
                adapter.filterText = searchText;
                ((ResultFilter) adapter.filter).filter(editable);
                fragment2.filterApplied = false;
                fragment2.adapter.notifyDataSetChanged();
                // Moves the list back to the first item after the header, so each new query starts
                // from the top.
                fragment2.listView.setSelectionAfterHeaderView();
                fragment2.activity.searchQuery = searchText;
                // With no rows the empty layout shows. Otherwise it hides and the list container
                // is made visible.
                if (fragment2.adapter.getCount() == 0) {
                    fragment2.emptyLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    fragment2.emptyLayout.setVisibility(View.GONE);
                    fragment2.listContainer.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                AutorizacionDetalleFragment fragment1 = (AutorizacionDetalleFragment) this.target;
                // Confirm is enabled exactly when a2_2.v reports true for the sessions input,
                // checked again on every edit.
                if (a2_2.v(fragment1.sessionsInput)) {
                    fragment1.confirmButton.setEnabled(true);
                    return;
                } else {
                    fragment1.confirmButton.setEnabled(false);
                    return;
                }
            default:
                LoadTask loadTask = (LoadTask) this.target;
                RealizadoresActivity activity = (RealizadoresActivity) loadTask.owner;
                // An existing selection (selectedIndex not -1) is dropped only when a2_2.v also
                // reports true for the field. The index goes to -1, the rows redraw, and
                // showErrorDialog(-1, false) runs. The status view is refreshed on every edit
                // either way.
                if (activity.selectedIndex != -1 && a2_2.v(activity.searchField)) {
                    RealizadoresActivity activity2 = (RealizadoresActivity) loadTask.owner;
                    activity2.selectedIndex = -1;
                    activity2.listAdapter.notifyDataSetChanged();
                    ((RealizadoresActivity) loadTask.owner).showErrorDialog(-1, false);
                }
                ((RealizadoresActivity) loadTask.owner).updateStatusVisibility();
                return;
        }
    }
}
