package app.faq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box of the FAQ screen: every change filters the list on show, the search results in
 * search mode (shown instead of the categories while there is text, each row marking the text
 * searched) and the categorized list otherwise.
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
            this.owner.searchAdapter.searchText = editable.toString(); // the part each result row marks
            this.owner.searchAdapter.getFilter().filter(editable.toString());
            boolean searching = editable.length() > 0;
            this.owner.recyclerView.setVisibility(searching ? View.VISIBLE : View.GONE);
            this.owner.recyclerView.setAlpha(searching ? 1.0f : 0.0f);
            this.owner.subcategoryList.setVisibility(searching ? View.GONE : View.VISIBLE);
        } else {
            this.owner.faqAdapter.getFilter().filter(editable.toString());
        }
    }
}
