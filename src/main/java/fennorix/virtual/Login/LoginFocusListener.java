/*
 * One focus-change listener used by three screens, where kind picks the behaviour and target is
 * the object it acts on: RegistroFragment3 for kind 0, LoginActivity for kind 1, and
 * LoginDeportivoActivity for any other kind. Kind 0 reacts only to gaining focus, and the other
 * kinds react only to losing it.
 */
package fennorix.virtual.Login;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import strings.StringDecryptor;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target has to match kind because each case casts it to a specific type, and a mismatch
     * throws ClassCastException when focus changes.
     */
    public LoginFocusListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                // When the code field gains focus, the fragment switches to typed entry: rawCode
                // is reset, the back option is shown and the front option is hidden.
                if (z) {
                    RegistroFragment3 registroFragment3 = (RegistroFragment3) this.target;
                    registroFragment3.cameraView.b();
                    registroFragment3.rawCode = StringDecryptor.decrypt(-2116570439993183899L);
                    registroFragment3.codeInput.requestFocus();
                    registroFragment3.backOption.setVisibility(View.VISIBLE);
                    registroFragment3.frontOption.setVisibility(View.GONE);
                    // The delayed DelayedActionRunnable of kind 5 is posted only when the flipper
                    // is not already on child 1, 500 ms later.
                    if (registroFragment3.flipper.getDisplayedChild() != 1) {
                        new Handler().postDelayed(new DelayedActionRunnable(5, this), 500L);
                    }
                }
                return;
            case 1:
                if (!z) {
                    EditText editText = ((LoginActivity) this.target).userField;
                    // Trims leading and trailing whitespace from the user field once it loses
                    // focus.
                    editText.setText(editText.getText().toString().trim());
                }
                return;
            default:
                if (!z) {
                    LoginDeportivoActivity loginDeportivoActivity = (LoginDeportivoActivity) this.target;
                    String number = loginDeportivoActivity.numberField.getText().toString();
                    // The condition reduces to a non-empty number shorter than 8 characters, so
                    // 1234567 brings up the info dialog, while an empty field or 12345678 does
                    // not.
                    if (fennorix.virtual.Utils.AppUtils.isNotEmpty(number)
                            && (!fennorix.virtual.Utils.AppUtils.isNotEmpty(number) || number.length() < 8)) {
                        LoginDeportivoActivity activity = loginDeportivoActivity.activity;
                        fennorix.virtual.Utils.AppUtils2.createInfoDialog(loginDeportivoActivity.getString(2131821133), loginDeportivoActivity.getString(2131820889), activity);
                    }
                }
                return;
        }
    }
}
