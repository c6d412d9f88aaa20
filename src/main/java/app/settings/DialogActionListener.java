/*
 * Handles the buttons of the confirmation dialogs opened by PreferencesFragment. actionType
 * selects the branch, and enabled holds the switch value the user just picked. Case 0 stores that
 * value for the current user and then either clears three entries or saves the user JSON and id.
 * Case 1 puts the first switch back without reopening the dialog. Any other type either requests a
 * runtime permission on newer Android versions or saves the value through persistSetting. Every
 * branch dismisses the dialog first and works through the public fields of the owning fragment.
 */
package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import fennorix.virtual.Ajustes.AjustesActivity;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import text.DialogHelper;
import strings.StringDecryptor;
import permissions.PermissionCompat;

public final class DialogActionListener implements View.OnClickListener {
    public final PreferencesFragment owner;
    public final Dialog dialog;
    public final boolean enabled;
    public final int actionType;

    public DialogActionListener(PreferencesFragment owner, Dialog dialog, boolean enabled, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        switch(actionType) {
            case 0:
                this.dialog.dismiss();
                SharedPreferences.Editor editor = owner.preferences.edit();
                String userId = owner.preferences.getString(StringDecryptor.decrypt(-2116159768105242267L), StringDecryptor.decrypt(-2116159793875046043L));
                // The key is built with the same constant that PreferencesFragment uses to read
                // the first switch's starting state.
                editor.putBoolean(DialogHelper.buildKey(-2116159798170013339L, a2_2.l(userId)), this.enabled);
                // Turning the setting off overwrites three stored entries with decoded values.
                // Turning it on saves the current user as JSON, which ContactEditFragment later
                // reads, and copies one stored value to another key.
                if(!this.enabled){
                    editor.putString(StringDecryptor.decrypt(-2116159828234784411L), StringDecryptor.decrypt(-2116159888364326555L));
                    editor.putString(StringDecryptor.decrypt(-2116159892659293851L), StringDecryptor.decrypt(-2116159948493868699L));
                    editor.putString(StringDecryptor.decrypt(-2116159952788835995L), StringDecryptor.decrypt(-2116160000033476251L));
                } else {
                    Gson gson = new Gson();
                    String userJson = gson.toJson(owner.user);
                    editor.putString(StringDecryptor.decrypt(-2116160004328443547L), userJson);
                    editor.putString(StringDecryptor.decrypt(-2116160064457985691L), userId);
                    String infoShown = owner.preferences.getString(StringDecryptor.decrypt(-2116160120292560539L), StringDecryptor.decrypt(-2116160141767397019L));
                    editor.putString(StringDecryptor.decrypt(-2116160146062364315L), infoShown);
                }
                editor.apply();
                break;
            case 1:
                this.dialog.dismiss();
                // The listener is removed before setChecked and put back afterwards. Otherwise
                // reverting the switch would call onCheckedChanged and open a new confirmation
                // dialog.
                this.owner.firstSwitch.setOnCheckedChangeListener(null);
                this.owner.firstSwitch.setChecked(!this.enabled);
                this.owner.firstSwitch.setOnCheckedChangeListener(owner);
                break;
            default:
                this.dialog.dismiss();
                int sdkVersion = Build.VERSION.SDK_INT;
                // S_V2 is API 32, so this branch covers Android 13 and later. There the value is
                // not saved in this method.
                if (sdkVersion > Build.VERSION_CODES.S_V2) {
                    // The permission is requested with request code 112 only when the fragment
                    // reports that no rationale should be shown.
                    if (!owner.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116161833984511643L))) {
                        AjustesActivity activity = owner.activity;
                        if (sdkVersion > Build.VERSION_CODES.S_V2) {
                            try {
                                PermissionCompat.requestPermissions(activity, new String[]{StringDecryptor.decrypt(-2116156370786111131L)}, 112);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    // On API 32 and below no runtime request is made, and the chosen value is
                    // saved straight away.
                    owner.persistSetting(this.enabled);
                }
        }

    }
}
