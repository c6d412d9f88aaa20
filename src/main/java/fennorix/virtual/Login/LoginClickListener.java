/*
 * Routes clicks on the login screen to one of four actions, picked by the code given at
 * construction. Each action works on the shared LoginActivity's public fields and methods.
 */
package fennorix.virtual.Login;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Code fixed at construction: 0 dismisses the confirm dialog, 1 opens the sports login screen,
     * 2 starts biometric auth, and any other value switches the form back to manual entry.
     */
    public final int action;
    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity loginActivity, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.loginActivity.confirmDialog.dismiss();
                return;
            }
            case 1: {
                LoginActivity loginActivity = this.loginActivity;
                // In a test package the click does nothing. Otherwise the new screen starts, and
                // one second later a DelayedActionRunnable with code 8 runs on this thread's
                // looper.
                if (!AppUtils2.isTestPackage(loginActivity.activity)) {
                    loginActivity.startActivity(
                            new Intent(loginActivity.activity, LoginDeportivoActivity.class));
                    new Handler().postDelayed(new DelayedActionRunnable(8, this), 1000L);
                    return;
                }
                return;
            }
            case 2: {
                this.loginActivity.startBiometricAuth();
                return;
            }
            // Any unlisted code, for example 3, lands here. It shows the saved-user area and the
            // form, fills both fields with decrypted constants and hides the biometric section.
            default: {
                LoginActivity loginActivity = this.loginActivity;
                loginActivity.welcomeText.setText(loginActivity.getString(2131820651));
                loginActivity.changeUserText.setVisibility(View.GONE);
                loginActivity.savedUserLayout.setVisibility(View.VISIBLE);
                loginActivity.userField.setText(StringDecryptor.decrypt(-2116578780819672731L));
                loginActivity.formLayout.setVisibility(View.VISIBLE);
                loginActivity.passwordField.setText(StringDecryptor.decrypt(-2116578785114640027L));
                loginActivity.biometricLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
