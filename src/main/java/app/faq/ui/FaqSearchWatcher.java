package app.faq.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box of the FAQ screen: every change filters the list on show, the search results in
 * search mode and the categorized list otherwise.
 */
public final class FaqSearchWatcher implements TextWatcher {
    public final FaqFragment owner;

    public FaqSearchWatcher(FaqFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.owner.isFaqSearch) {
            this.owner.searchAdapter.getFilter().filter(editable.toString());
        } else {
            this.owner.faqAdapter.getFilter().filter(editable.toString());
        }
    }
}
