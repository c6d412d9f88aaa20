/*
 * Hides the soft keyboard when a watched view is touched, for SportsRegistrationFragment (kind 0)
 * or LoginDeportivoActivity (any other kind). Both branches return false, so the touch is not
 * consumed and still reaches the view's normal handling.
 */
package fennorix.virtual.Login;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public HideKeyboardTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                StringDecryptor.decrypt(-2116564714801778331L);
                StringDecryptor.decrypt(-2116564813586026139L);
                int i = AppUtils.DEFAULT_CODE;
                SportsRegistrationFragment t = (SportsRegistrationFragment) this.target;
                // Requesting and then clearing focus on the first name field takes focus from
                // whichever field held it. The keyboard is then hidden through the window of the
                // fragment's dialog.
                t.firstNameField.requestFocus();
                t.firstNameField.clearFocus();
                try {
                    View focusView = t.getDialog().getWindow().getDecorView().getRootView();
                    InputMethodManager imm = (InputMethodManager) t.getDialog().getContext().getSystemService(StringDecryptor.decrypt(-2116564847945764507L));
                    // Flag 2 is HIDE_NOT_ALWAYS. Any failure, such as getDialog returning null, is
                    // printed, and the touch is still passed on.
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 2);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                StringDecryptor.decrypt(-2116585365004537499L);
                StringDecryptor.decrypt(-2116585463788785307L);
                int i2 = AppUtils.DEFAULT_CODE;
                AppUtils.hideKeyboardFocus(((LoginDeportivoActivity) this.target).activity);
                return false;
        }
    }
}
