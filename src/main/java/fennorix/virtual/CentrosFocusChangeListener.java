/*
 * Reacts to focus changes of the search field. On gaining focus, if the list sheet is in state 4
 * or 3, that sheet is moved to state 5. The main sheet is then set to state 3, and a
 * UiActionRunnable tagged 15 is posted to run a second later. Losing focus only makes a decrypt
 * call whose result is discarded.
 */
package fennorix.virtual;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class CentrosFocusChangeListener implements View.OnFocusChangeListener {
    public final CentrosActivity activity;
    public final EditText editText;

    public CentrosFocusChangeListener(CentrosActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultMode = CentrosActivity.DEFAULT_MODE;
        StringDecryptor.decrypt(-2116266115790458523L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        if (hasFocus) {
            StringDecryptor.decrypt(-2116266244639477403L);
            CentrosActivity centrosActivity = this.activity;
            AnchorSheetBehavior anchorSheetBehavior = centrosActivity.listSheetBehavior;
            int state = anchorSheetBehavior.state;
            // Only states 4 and 3 are changed, so a list sheet already in any other state keeps
            // it.
            if (state == 4 || state == 3) {
                anchorSheetBehavior.setState(5);
            }
            centrosActivity.sheetBehavior.setState(3);
            // The no-argument Handler binds to the calling thread's Looper. The runnable therefore
            // runs on that thread after a 1000 ms delay, keeping a reference to this listener
            // until then.
            new Handler().postDelayed(new UiActionRunnable(15, this), 1000L);
        } else {
            StringDecryptor.decrypt(-2116266163035098779L);
        }
    }
}
