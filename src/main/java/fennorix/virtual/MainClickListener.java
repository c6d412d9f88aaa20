/*
 * Handles two clicks on the main screen by mode: 0 opens login with a transition anchored on an
 * image view in the activity, and any other value shows the contact phones dialog.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;

import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import decoder.StringDecryptor;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The image view is looked up at click time and passed to the login screen as the
                // transition anchor.
                LoginActivity.startWithTransition(mainActivity, (ImageView) mainActivity.findViewById(2131297207));
                return;
            default:
                int i = MainActivity.DEFAULT_INDEX;
                StringDecryptor.decrypt(-2116594728033242779L);
                int i2 = AppUtils.DEFAULT_CODE;
                AppUtils2.showContactPhonesDialog(mainActivity.activity);
                return;
        }
    }
}
