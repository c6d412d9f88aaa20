/*
 * Runs one of two follow-up steps for a LoginActivity held as the owner of a TaskRunnable, the
 * step picked by a code given at construction. Both branches cast owner to LoginActivity, so that
 * owner must be one.
 */
package fennorix.virtual.Login;

import android.view.View;
import android.widget.EditText;

import app.runnables.TaskRunnable;
import strings.StringDecryptor;

public final class LoginDelayedTask implements Runnable {
    public final int action;
    public final TaskRunnable host;

    public LoginDelayedTask(TaskRunnable host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                final TaskRunnable task = this.host;

                LoginActivity loginActivity = (LoginActivity) task.owner;
                // Unless remember-me is on, the password field is overwritten with a decrypted
                // constant before the back press leaves the screen.
                if (!loginActivity.rememberMe) {
                    EditText passwordField = (EditText) loginActivity.findViewById(2131297036);
                    passwordField.setText(StringDecryptor.decrypt(-2116575649788513947L));
                }

                ((LoginActivity) task.owner).onBackPressed();
                return;
            }
            default: {
                final TaskRunnable task = this.host;

                View loginButton = ((LoginActivity) task.owner).loginHolder;
                // The holder view may be null, so it is re-enabled and made fully opaque only when
                // it is present.
                if (loginButton != null) {
                    loginButton.setEnabled(true);
                    ((LoginActivity) task.owner).loginHolder.setAlpha(1.0f);
                }
            }
        }
    }
}
