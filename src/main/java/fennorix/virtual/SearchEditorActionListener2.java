/*
 * Closes the appointment search when the keyboard's Done action (actionId 6, IME_ACTION_DONE) is
 * pressed in either of two fields. The fragment's search focus is cleared, the keyboard is hidden
 * and step 0 is shown.
 */
package fennorix.virtual;

import android.view.KeyEvent;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.KeyboardUtils;
import strings.StringDecryptor;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final int kind;
    public final CitaOnlineFragment owner;

    public SearchEditorActionListener2(CitaOnlineFragment citaOnlineFragment, int i) {
        this.kind = i;
        this.owner = citaOnlineFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CitaOnlineFragment fragment = this.owner;
        switch (this.kind) {
            // Kind 0 clears focus and hides the keyboard before showing step 0. Other kinds show
            // step 0 first.
            case 0:
                if (actionId == 6) {
                    fragment.clearSearchFocus();
                    KeyboardUtils.hideKeyboard(fragment.activity, fragment.rootView);
                    fragment.showStep(0);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            default:
                if (actionId == 6) {
                    int keyHash = CitaOnlineFragment.DEFAULT_STEP;
                    StringDecryptor.decrypt(-2115594077962686107L);
                    int keyHash3 = AppUtils.DEFAULT_CODE;
                    fragment.showStep(0);
                    fragment.clearSearchFocus();
                    KeyboardUtils.hideKeyboard(fragment.activity, fragment.rootView);
                }
                return false;
        }
    }
}
