/*
 * Keeps the activity's sheet in step with its map and keyboard while no item is selected. Any call
 * with selectedId other than -1 returns at once. On state 5, with the detail panel hidden, it
 * restores the peek height and moves the sheet to state 4. On states 6 and 4 it redraws the
 * markers from the adapter's items. In every unselected case it then hides the keyboard, unless
 * the search field holds focus.
 */
package fennorix.virtual;

import android.widget.EditText;

import fennorix.virtual.Utils.AppUtils;
import behavior.SheetCallback;

public final class CentrosEditorActionListener extends SheetCallback {
    public final CentrosActivity activity;
    public final EditText searchField;

    public CentrosEditorActionListener(CentrosActivity centrosActivity, EditText editText) {
        super(0);
        this.searchField = editText;
        this.activity = centrosActivity;
    }

    @Override
    public final void onStateChanged(int i) {
        CentrosActivity centrosActivity = this.activity;
        // While an item is selected, -1 meaning none, this callback does nothing at all, not even
        // the keyboard step.
        if (centrosActivity.selectedId != -1) {
            return;
        }
        if (i == 5 && !centrosActivity.detailPanel.isShown()) {
            // peekHeight is converted from dp to pixels here, while the state-6 branch below
            // passes halfPeekHeight unconverted.
            centrosActivity.sheetBehavior.setPeekHeight(AppUtils.dpToPx(centrosActivity.activity, centrosActivity.peekHeight));
            centrosActivity.sheetBehavior.setState(4);
        }
        if (i == 6) {
            centrosActivity.sheetBehavior.setPeekHeight(centrosActivity.halfPeekHeight);
            centrosActivity.addMarkers(centrosActivity.adapter.items);
        }
        if (i == 4) {
            centrosActivity.addMarkers(centrosActivity.adapter.items);
        }
        // Reached for every state, not only 4, 5 and 6, so the keyboard closes on any sheet change
        // unless the user is typing.
        if (this.searchField.hasFocus()) {
            return;
        }
        AppUtils.hideKeyboardFocus(this.activity.activity);
    }
}
