/*
 * Click handler for RegistroFragment3's code entry, where kind 0 puts the fragment into typed
 * entry with the loading layout showing, and any other kind returns it to camera scanning. Both
 * kinds reset rawCode first and set the code input's text, so a scanned or typed code does not
 * carry over from one state to the other.
 */
package fennorix.virtual.Login;

import android.os.Handler;
import android.view.View;

import strings.StringDecryptor;

public final class LoginViewClickListener implements View.OnClickListener {
    public final int kind;
    public final RegistroFragment3 fragment;

    public LoginViewClickListener(RegistroFragment3 registroFragment3, int i) {
        this.kind = i;
        this.fragment = registroFragment3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Mirrors the focus-gain path of LoginFocusListener kind 0, and also sets the input
            // text and shows the loading layout.
            case 0: {
                String code = StringDecryptor.decrypt(-2116570414223380123L);
                RegistroFragment3 registroFragment3 = this.fragment;
                registroFragment3.rawCode = code;
                registroFragment3.codeInput.requestFocus();
                registroFragment3.backOption.setVisibility(View.VISIBLE);
                registroFragment3.frontOption.setVisibility(View.GONE);
                registroFragment3.codeInput.setText(StringDecryptor.decrypt(-2116570418518347419L));
                registroFragment3.loadingLayout.setVisibility(View.VISIBLE);
                return;
            }
            // The reverse of kind 0: the camera view is shown, the code input loses focus, the
            // front option is visible with the back option gone, and the loading layout is hidden.
            default: {
                String code = StringDecryptor.decrypt(-2116570427108282011L);
                RegistroFragment3 registroFragment3 = this.fragment;
                registroFragment3.rawCode = code;
                registroFragment3.codeInput.setText(StringDecryptor.decrypt(-2116570431403249307L));
                registroFragment3.leftLabel.setText(StringDecryptor.decrypt(-2116570435698216603L));
                registroFragment3.cameraView.a();
                registroFragment3.cameraView.setVisibility(View.VISIBLE);
                registroFragment3.codeInput.clearFocus();
                registroFragment3.backOption.setVisibility(View.GONE);
                registroFragment3.frontOption.setVisibility(View.VISIBLE);
                registroFragment3.loadingLayout.setVisibility(View.GONE);
                // DelayedActionRunnable of kind 4 follows after 500 ms, in the same way
                // LoginFocusListener posts kind 5.
                new Handler().postDelayed(new DelayedActionRunnable(4, this), 500L);
                return;
            }
        }
    }
}
