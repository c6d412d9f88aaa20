/*
 * Runnable that carries an action code and its LoginActivity, so one class can serve several
 * deferred login steps: code 0 submits the typed credentials, 1 closes the loading dialog, and any
 * other value starts biometric authentication.
 */
package fennorix.virtual.Login;

public final class LoginActionRunnable implements Runnable {
    public final int action;
    public final LoginActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = this.activity;
                // The user name is trimmed, but the password is passed exactly as typed.
                loginActivity.attemptLogin(loginActivity.userField.getText().toString().trim(), this.activity.passwordField.getText().toString());
                return;
            case 1:
                this.activity.loadingDialog.dismiss();
                return;
            default:
                this.activity.startBiometricAuth();
                return;
        }
    }

    public LoginActionRunnable(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }
}
