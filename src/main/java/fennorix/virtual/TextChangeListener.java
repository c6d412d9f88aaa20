/*
 * TextWatcher that serves two screens, chosen by mode. In mode 0 it shows target whenever a2_2.v
 * accepts the EscaneoVolanteActivity2 code input, and hides it otherwise. In other modes the owner
 * is PedirCitaFragment3. There, each edit empties the adapter's list and hides target. Non-empty
 * text also cancels the running search and starts a new LoadTask on the thread pool. After each
 * edit the fragment's clear button follows the same a2_2.v test on its search field.
 */
package fennorix.virtual;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.Utils.TextHelper;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.ArrayList;

public final class TextChangeListener implements TextWatcher {
    public final Object owner;
    public final View target;
    // 0: EscaneoVolanteActivity2, otherwise PedirCitaFragment3
    public final int mode;

    public TextChangeListener(Object owner, View target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                if (a2_2.v(((EscaneoVolanteActivity2) this.owner).codeInput)) {
                    this.target.setVisibility(View.VISIBLE);
                } else {
                    this.target.setVisibility(View.GONE);
                }
                break;
            default:
                if (a2_2.v(((PedirCitaFragment3) this.owner).searchField)) {
                    ((PedirCitaFragment3) this.owner).clearText.setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((PedirCitaFragment3) this.owner).clearText.setVisibility(View.GONE);
                    break;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
        }
    }
    private void onPreChange(int start, int before, int count, CharSequence charSequence) {}
    private void onMidChange(int start, int before, int count, CharSequence charSequence) {}
    private void onPostChange(int start, int before, int count, CharSequence charSequence) {}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            default:
                PedirCitaFragment3 fragment = (PedirCitaFragment3) this.owner;
                try {
                    // Clear the previous results before searching again
                    SearchResultsAdapter adapter = fragment.adapterAutorizaciones;
                    if (adapter != null) {
                        ((PedirCitaFragment3) adapter.source).listItems = new ArrayList<>();
                        adapter.notifyDataSetChanged();
                    }
                    boolean hasText = TextHelper.hasText(s.toString());
                    // Only non-empty text starts a search; clearing the field just leaves the list
                    // empty.
                    if (hasText) {
                        this.target.setVisibility(View.GONE);
                        AsyncTask searchTask = fragment.searchTask;
                        // fragment.searchTask holds only the latest search; the earlier one is
                        // cancelled with interruption allowed before the new one starts.
                        if (searchTask != null) {
                            searchTask.cancel(true);
                        }
                        (fragment.searchTask = new LoadTask(fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    } else {
                        this.target.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
