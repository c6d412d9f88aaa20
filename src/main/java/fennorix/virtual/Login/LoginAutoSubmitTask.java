/*
 * Biometric prompt callback that, once the user authenticates, sets userSaved on the activity. It
 * then reads the stored user name and password from the activity's preferences, each with a
 * fallback default, and passes both to attemptLogin.
 */
package fennorix.virtual.Login;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class LoginAutoSubmitTask extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final LoginActivity activity;

    public LoginAutoSubmitTask(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        StringDecryptor.decrypt(-2116578789409607323L);
        StringDecryptor.decrypt(-2116578849539149467L);
        int i = AppUtils.DEFAULT_CODE;
        LoginActivity loginActivity = this.activity;
        loginActivity.userSaved = true;
        // Log in again with the credentials kept in the preferences
        String user = loginActivity.prefs.getString(StringDecryptor.decrypt(-2116575808702303899L), StringDecryptor.decrypt(-2116579055697579675L));
        String password = loginActivity.prefs.getString(StringDecryptor.decrypt(-2116575834472107675L), StringDecryptor.decrypt(-2116579107237187227L));
        StringDecryptor.decrypt(-2116579111532154523L);
        StringDecryptor.decrypt(-2116579171661696667L);
        // Only success is overridden, so error and failure callbacks keep the superclass behaviour
        // and start no login.
        loginActivity.attemptLogin(user, password);
    }
}
