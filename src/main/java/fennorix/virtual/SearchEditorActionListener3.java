/*
 * Runs the office search when the keyboard's Done action is pressed in the search field.
 */
package fennorix.virtual;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

public final class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
    public final CentrosActivity activity;
    public final EditText searchEditText;

    public SearchEditorActionListener3(CentrosActivity activity, EditText searchEditText) {
        this.activity = activity;
        this.searchEditText = searchEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false, so the default handling
        // still runs.
        if (actionId != 6) {
            return false;
        }
        CentrosActivity officeRegionalsActivity = this.activity;
        AppUtils.hideKeyboardFocus(officeRegionalsActivity.activity);
        searchEditText.clearFocus();
        // The keyboard is hidden and focus cleared even when no offices are loaded yet; the action
        // is consumed either way, but the nearest search is scheduled only when oficinas is
        // non-null.
        if (officeRegionalsActivity.oficinas == null) {
            return true;
        }
        officeRegionalsActivity.scheduleNearestSearch();
        return true;
    }
}
