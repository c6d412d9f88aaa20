/*
 * Handles button clicks on CondicionesLegalesActivity: actionId 0 goes back, 1 closes the whole
 * task, and any other value records acceptance and finishes the screen.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import helpers.PreferenceHelper;
import strings.StringDecryptor;

public final class CondicionesLegalesClickListener implements View.OnClickListener {

    public final int actionId;
    public final CondicionesLegalesActivity activity;

    public CondicionesLegalesClickListener(final CondicionesLegalesActivity activity, final int actionId) {

        this.actionId = actionId;
        this.activity = activity;
    }


    @Override
    public final void onClick(final View view) {

        final CondicionesLegalesActivity activ = activity;

        switch (actionId) {
            case 0:
                activ.onBackPressed();
                return;
            case 1:
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                activ.finishAffinity();
                return;
            default:


                // Acceptance is stored as true in the encrypted preferences, obtained through
                // activ.activity, before the screen finishes.
                final SharedPreferences sharedPreferences = AppUtils.getEncryptedPrefs(activ.activity);
                PreferenceHelper.putBoolean(-2116288874822160027L, sharedPreferences.edit(), true);
                final boolean aplico = sharedPreferences.getBoolean(StringDecryptor.decrypt(-2116288939246669467L), false);
                StringDecryptor.decrypt(-2116289003671178907L);

                activ.finish();
        }
    }
}
