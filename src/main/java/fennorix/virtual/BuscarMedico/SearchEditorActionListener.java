/*
 * Responds to the keyboard action key in the search inputs. On EditorInfo.IME_ACTION_DONE both
 * kinds clear focus, hide the keyboard through two helpers and set the fragment to state 0. They
 * differ only in when the state change happens.
 */
package fennorix.virtual.BuscarMedico;

import android.view.KeyEvent;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

/**
 * {@link TextView.OnEditorActionListener} for {@link DoctorSearchFragment}; on the "done"
 * action it closes the keyboard and returns the fragment to mode 0.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final DoctorSearchFragment owner;

    public SearchEditorActionListener(DoctorSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        DoctorSearchFragment fragment = owner;
        switch (this.kind) {
            case 0:
                // 6 is EditorInfo.IME_ACTION_DONE. Any other action, and a key event with any
                // action code, leaves the screen unchanged.
                if (i == 6) {
                    fragment.clearSearchFocus();
                    AppUtils.hideKeyboardFocus(fragment.activity);
                    AppUtils2.hideKeyboard(fragment.activity, fragment.root);
                    fragment.showState(0);
                }
                // Returning false does not consume the action, so the framework still runs its
                // default handling after this.
                return false;

            default:
                if (i == 6) {
                    StringDecryptor.decrypt(-2116215113053818523L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    // Sets state 0 before clearing focus. If a SearchFocusListener is on the
                    // field, the focus loss then calls showState(0) again.
                    fragment.showState(0);
                    fragment.clearSearchFocus();
                    AppUtils.hideKeyboardFocus(fragment.activity);
                    AppUtils2.hideKeyboard(fragment.activity, fragment.root);
                }
                return false;
        }
    }
}
