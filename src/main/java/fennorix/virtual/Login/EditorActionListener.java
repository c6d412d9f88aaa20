/*
 * Handles the keyboard action on the last field of two forms, the registration email (kind 0) and
 * the login password (any other kind). In both cases it defers the actual submit by 500 ms through
 * DelayedActionRunnable, passing itself so the runnable can reach the form. The boolean returned
 * tells the TextView whether the action was consumed.
 */
package fennorix.virtual.Login;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int id, KeyEvent event) {
        switch (this.kind) {
            case 0:
                boolean handled = false;
                // 6 is the IME Done action; any other action returns false so default handling
                // goes on. An empty email is consumed without a message, an email failing
                // matchesPattern shows an info dialog, and only a matching one is submitted.
                if (id == 6) {
                    SportsRegistrationFragment t = (SportsRegistrationFragment) this.target;
                    String email = t.emailField.getText().toString();
                    boolean z = AppUtils.isNotEmpty(email);
                    handled = true;
                    if (!z) {
                        return true;
                    }
                    if (!AppUtils.matchesPattern(email)) {
                        AppUtils2.createInfoDialog(t.getString(R.string.parrafo_21), t.getString(R.string.parrafo_19), t.context);
                    } else {
                        t.emailField.clearFocus();
                        AppUtils.hideKeyboardFocus(t.context);
                        new Handler().postDelayed(new DelayedActionRunnable(0, this), 500L);
                    }
                }
                return handled;
            default:
                boolean handled2 = false;
                if (id == 6) {
                    LoginActivity t2 = (LoginActivity) this.target;
                    t2.passwordField.clearFocus();
                    AppUtils.hideKeyboardFocus(t2.activity);
                    // Trims the user field in place, so the text on screen matches what branch 7
                    // of DelayedActionRunnable submits.
                    t2.userField.setText(t2.userField.getText().toString().trim());
                    new Handler().postDelayed(new DelayedActionRunnable(7, this), 500L);
                    handled2 = true;
                }
                return handled2;
        }
    }
}
