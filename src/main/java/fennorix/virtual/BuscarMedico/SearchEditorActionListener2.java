/*
 * Handles the editor "done" action for two search fields, chosen by kind. Both close the search
 * focus, hide the keyboard and return the screen to state 0. Any kind other than 0 also gives
 * serviceSearchField the colour that SearchItemClickListener2 applies after a pick.
 */
package fennorix.virtual.BuscarMedico;

import android.view.KeyEvent;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final int kind;
    public final NuevaBusquedaMedico2Activity activity;

    public SearchEditorActionListener2(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, int i) {
        this.kind = i;
        this.activity = nuevaBusquedaMedico2Activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        NuevaBusquedaMedico2Activity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                // 6 is the IME "done" action
                if (actionId == 6) {
                    searchActivity.clearSearchFocus();
                    AppUtils.hideKeyboardFocus(searchActivity.activity);
                    searchActivity.showState(0);
                }
                // Returns false in every case, so the action is not marked as consumed and the
                // default editor handling still runs.
                return false;
            default:
                if (actionId == 6) {
                    int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decode(-2116227138962247323L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    // Unlike kind 0, the state is shown before focus is cleared, and the field is
                    // recoloured last.
                    searchActivity.showState(0);
                    searchActivity.clearSearchFocus();
                    AppUtils.hideKeyboardFocus(searchActivity.activity);
                    searchActivity.serviceSearchField.setTextColor(searchActivity.getResources().getColor(2131099905));
                }
                return false;
        }
    }
}
