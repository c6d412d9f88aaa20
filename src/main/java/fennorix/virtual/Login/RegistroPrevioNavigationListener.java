/*
 * Click listener for the pre-registration screen with two behaviours chosen by action code: 0 goes
 * back, and any other value opens RegistroActivity with the activity's modo as an int extra.
 */
package fennorix.virtual.Login;

import android.content.Intent;
import android.view.View;

import strings.StringDecryptor;

public final class RegistroPrevioNavigationListener implements View.OnClickListener {
    public final int action;
    public final RegistroPrevioActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                RegistroPrevioActivity registroPrevioActivity = this.activity;
                int i = registroPrevioActivity.modo;
                // Only a positive modo, such as the 1 or 2 set by RegistroPrevioOptionListener,
                // opens the next screen; zero or a negative value leaves the click without effect.
                if (i > 0) {
                    Intent intent = new Intent(registroPrevioActivity.activity, RegistroActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116592206887440027L), i);
                    registroPrevioActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }

    public RegistroPrevioNavigationListener(RegistroPrevioActivity registroPrevioActivity, int i) {
        this.action = i;
        this.activity = registroPrevioActivity;
    }
}
