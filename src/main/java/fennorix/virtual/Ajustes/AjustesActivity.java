/*
 * Hosts the settings screens as a stack of fragments and asks for confirmation before leaving an
 * edit subscreen that has unsaved input. onCreate loads the layout and adds a PreferencesFragment
 * as the first back-stack entry. Every back press goes through onBackPressed, which reads the name
 * of the top back-stack entry and uses it as a fragment tag. Depending on that entry, it finishes
 * the activity, pops the entry, or shows an AlertDialogFragment when a ChangePasswordFragment or
 * ContactEditFragment holds pending input. The dialog callbacks onItemSelected and
 * onItemDeselected either submit that fragment or clear the way for one unconfirmed pop through
 * the shared skipConfirm flag. onRequestPermissionsResult either persists the second switch of
 * settingsFragment or stores it as off and resets it.
 */
package fennorix.virtual.Ajustes;

import strings.StringDecryptor;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.SessionTimeoutActivity;

import com.google.android.gms.internal.firebase_ml.a2_2;

import app.settings.ActivityHost;
import app.settings.ChangePasswordFragment;
import app.settings.ContactEditFragment;
import app.settings.PreferencesFragment;
import app.settings.SettingsHost;
import dialogs.AlertDialogFragment;
import dialogs.DialogListener;
import listeners.IndexedClickListener;

public class AjustesActivity extends SessionTimeoutActivity
        implements ActivityHost, SettingsHost, DialogListener {

    /**
     * Used as zero: the lower bound for back-stack counts and the index of the first permission
     * result.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView titleView;
    public View backButton;
    public View contentView;
    /**
     * Set to this same instance in onCreate, then passed wherever a helper needs the activity.
     */
    public AjustesActivity activity;

    /**
     * Created in onCreate and kept so that onRequestPermissionsResult can persist or revert its
     * second switch; it is null before onCreate runs.
     */
    public PreferencesFragment settingsFragment;

    /**
     * One-shot flag. When it is true, the next onBackPressed pops the top entry without checking
     * for unsaved input and resets the flag to false. It is set by onItemDeselected and by the
     * branch that finds no changes.
     */
    public boolean skipConfirm = false;

    public final int[] location = new int[2];

    static {
        StringDecryptor.decrypt(-2116156632779116187L);
        StringDecryptor.decrypt(-2116156688613691035L);
        StringDecryptor.decrypt(-2116156753038200475L);
        StringDecryptor.decrypt(-2116156847527480987L);
        StringDecryptor.decrypt(-2116156924836892315L);
    }

    /**
     * Discard path: dismisses the dialog, then sets skipConfirm so that the re-entered
     * onBackPressed pops the edit subscreen without asking again.
     */
    @Override
    public final void onItemDeselected(AlertDialogFragment dialog) {
        dialog.dismiss();
        this.skipConfirm = true;
        this.onBackPressed();
    }

    /**
     * Save path: finds the fragment whose tag equals the top back-stack entry's name and asks it
     * to submit; the subscreen stays on the stack. If no fragment has that tag, the lookup gives
     * null, neither instanceof matches, and nothing is submitted.
     */
    @Override
    public final void onItemSelected(AlertDialogFragment dialog) {
        dialog.dismiss();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The back stack must not be empty here, because an index of -1 would throw.
        final int last = fragmentManager.getBackStackEntryCount() - 1;
        String tag = fragmentManager.getBackStackEntryAt(last).getName();

        Fragment settingsFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
        if (settingsFragment instanceof ChangePasswordFragment) {
            ChangePasswordFragment fragmentChangePassword =
                (ChangePasswordFragment) settingsFragment;
            fragmentChangePassword.validateAndSubmit();
        } else if (settingsFragment instanceof ContactEditFragment) {
            ContactEditFragment fragmentContactEdit = (ContactEditFragment)
                settingsFragment;
            fragmentContactEdit.submitChanges();
        }
    }

    /**
     * Click handler that ignores the view and routes to the same back logic as the system back
     * key.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * The name of each back-stack entry doubles as the tag of its fragment; every lookup below
     * relies on that pairing.
     */
    @Override
    public final void onBackPressed() {
        // The keyboard is hidden before any branch, so it goes away whether the activity finishes,
        // pops or shows a dialog.
        AppUtils.hideKeyboardFocus(this.activity);

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        final int last = fragmentManager.getBackStackEntryCount() - 1;
        // With an empty stack, last is -1, so this check has to come before any
        // getBackStackEntryAt call.
        if (fragmentManager.getBackStackEntryCount() > DEFAULT_VALUE) {
            String tag = fragmentManager.getBackStackEntryAt(last).getName();
            // When the top entry's name equals this decrypted tag, the activity finishes instead
            // of popping.
            if (StringDecryptor.decrypt(-2116156237642124955L).equals(tag)) {
                finish();
            } else {
                // poprev is the entry that becomes the top after a pop, and its name drives the
                // title. With only one entry, poprev is -1 and default back handling runs.
                int poprev = fragmentManager.getBackStackEntryCount() - 2;
                if (poprev >= DEFAULT_VALUE) {
                    tag = fragmentManager.getBackStackEntryAt(poprev).getName();

                    // The title is updated from the revealed entry before the pop, and the flag is
                    // cleared first so that later presses are checked again.
                    if (this.skipConfirm) {
                        this.updateTitle(tag);
                        this.skipConfirm = false;
                        super.onBackPressed();
                    } else {
                        // check if a subscreen with unsaved changes is opened
                        tag = fragmentManager.getBackStackEntryAt(last).getName();
                        Fragment fragmentTag = this.getSupportFragmentManager().findFragmentByTag(tag);
                        // show is set when the top subscreen holds input that would be lost.
                        boolean show = false;
                        if (fragmentTag instanceof ChangePasswordFragment) {
                            ChangePasswordFragment fragmentChangePassword =
                                (ChangePasswordFragment) fragmentTag;
                            String oldPass = fragmentChangePassword.currentPasswordInput.
                                getText().toString().trim();
                            String newPass = fragmentChangePassword.newPasswordInput.getText().
                                toString().trim();
                            String confirm = fragmentChangePassword.confirmPasswordInput.
                                getText().toString().trim();

                            // Input is trimmed, so fields that hold only spaces count as empty and
                            // raise no dialog. A confirm field holding "abc " becomes "abc", which
                            // does raise it.
                            if (!oldPass.isEmpty() || !newPass.isEmpty() || !confirm.isEmpty()) {
                                show = true;
                            }
                        } else if (fragmentTag instanceof ContactEditFragment) {
                            ContactEditFragment fragmentContactEdit = (ContactEditFragment)
                                fragmentTag;
                            // Each contact field is compared with the value the fragment keeps,
                            // and the two extra email fields are tested through a2_2.r. Any
                            // mismatch, or a false result from a2_2.r, counts as a change.
                            if (!fragmentContactEdit.emailField.getText().toString().
                                contentEquals(fragmentContactEdit.user.Email) ||
                                    !a2_2.r(fragmentContactEdit.newEmailField) ||
                                    !a2_2.r(fragmentContactEdit.confirmEmailField) ||
                                    !fragmentContactEdit.prefixField.getText().toString().
                                        contentEquals(fragmentContactEdit.countryPrefix) ||
                                    !fragmentContactEdit.phoneField.getText().toString().
                                        contentEquals(fragmentContactEdit.phoneNumber)) {
                                show = true;
                            }
                        }
                        if (show) {
                            AlertDialogFragment dialogFragment =
                                    new AlertDialogFragment();
                            // The dialog text comes from string resources, and only the title is
                            // upper-cased.
                            String p = this.getString(2131820968).toUpperCase();
                            String q = this.getString(2131821041);
                            String r = this.getString(2131821351);
                            String s = this.getString(2131820967);
                            dialogFragment.title = p;
                            dialogFragment.message = q;
                            dialogFragment.primaryButtonText = r;
                            dialogFragment.secondaryButtonText = s;
                            dialogFragment.show(this.getSupportFragmentManager()
                                , StringDecryptor.decrypt(-2116156293476699803L));
                        } else {
                            // With nothing to lose, this re-enters onBackPressed with skipConfirm
                            // set. The second call takes the skipConfirm branch, so the recursion
                            // goes only one level deep.
                            this.skipConfirm = true;
                            this.onBackPressed();
                        }
                    }
                } else {
                    // A single entry that is not the finishing tag falls back to default back
                    // handling.
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Fragment fragment;

        this.setContentView(2131492894);

        this.activity = this;

        this.contentView = this.findViewById(2131297307);
        this.backButton = this.findViewById(2131296963);
        this.titleView = this.findViewById(2131297965);

        LinearLayout container = this.findViewById(2131297964);

        // Locks the screen to sensor portrait when a string resource equals a decrypted value.
        if (this.activity.getString(2131821353).
            equals(StringDecryptor.decrypt(-2116155885454806683L))) {
            this.setRequestedOrientation(ActivityInfo.
                SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // The reference is kept for the permission callback.
        this.settingsFragment = new PreferencesFragment();
        fragment = this.settingsFragment;

        FragmentManager fragmentManager =
                this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = a2_2.d(fragmentManager, fragmentManager);

        // Enter and exit animations of 0 mean the first screen appears without animation; the pop
        // animations play when an entry is popped later.
        transaction.setCustomAnimations(0, 0
            , fennorix.virtual.R.anim.pop_in_left, fennorix.virtual.R.anim.pop_out_right);
        // The fragment is added under a tag and a back-stack name, and onBackPressed and
        // onItemSelected look fragments up by the back-stack name.
        transaction.add(2131297103, fragment, StringDecryptor.decrypt(-2116156125972975259L));
        transaction.addToBackStack(StringDecryptor.decrypt(-2116156181807550107L));
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // which commit would.
        transaction.commitAllowingStateLoss();

        final View activityRootView = this.contentView;
        // Every global layout pass on the content view creates and runs a new PendingTask(20,
        // this).
        activityRootView.getViewTreeObserver().
            addOnGlobalLayoutListener(() -> new PendingTask(20, this).run());

        ImageView termsEUButton = this.findViewById(2131296740);
        termsEUButton.setOnClickListener(new IndexedClickListener(18, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 112 is handled; other codes get just the superclass handling.
        if (requestCode == 112) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before indexing.
            if ((grantResults.length > DEFAULT_VALUE) && (grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED)) {
                this.settingsFragment.persistSetting(this.settingsFragment.secondSwitchChecked);
            } else {
                // The info dialog appears only when the system says no rationale should be shown.
                if (!this.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116156533994868379L))) {
                    String title = this.getString(2131820649);
                    String content = this.getString(2131821420);
                    AppUtils2.createInfoDialog(title, content, this.activity);
                }

                // Permission denied: store the setting as off and reset the switch
                // without triggering its listener
                SharedPreferences sharedPreferences = AppUtils.
                    getEncryptedPrefs(this.activity);
                // The preference key is built from the stored user code through a2_2.l plus a
                // fixed suffix, so the stored off value is per user.
                String userCode = sharedPreferences.getString(StringDecryptor.decrypt(-2116156551174737563L),
                    StringDecryptor.decrypt(-2116156576944541339L));
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(a2_2.l(userCode).
                        append(StringDecryptor.decrypt(-2116156581239508635L)).toString(), false);
                editor.apply();

                this.settingsFragment.secondSwitch.setOnCheckedChangeListener(null);
                this.settingsFragment.secondSwitch.setChecked(false);
                this.settingsFragment.secondSwitch.setOnCheckedChangeListener(
                    this.settingsFragment);
            }
        }
    }

    public final void goHomeDelayed() {
        (new Handler()).postDelayed(new PendingTask(20
            , this), 200L);
    }

    /**
     * A string switch runs in two steps: a hashCode match, then equals, so a different tag that
     * shares a hash still gets code -1. Tags that match none of the three cases leave the title
     * unchanged.
     */
    public final void updateTitle(String tag) {
        int code = -1;
        switch (tag.hashCode()) {
            case -279370699:
                if (tag.equals(StringDecryptor.decrypt(-2116155911224610459L))) {
                    code = 0;
                }
                break;
            case -20430989:
                if (tag.equals(StringDecryptor.decrypt(-2116155967059185307L))) {
                    code = 1;
                }
                break;
            case 1846241864:
                if (tag.equals(StringDecryptor.decrypt(-2116156031483694747L))) {
                    code = 2;
                }
                break;
        }
        switch (code) {
            case 0:
                this.titleView.setText(this.getString(2131820608));
                break;
            case 1:
                this.titleView.setText(this.getString(2131820672));
                break;
            case 2:
                this.titleView.setText(this.getString(2131820673));
                break;
        }
    }
}
