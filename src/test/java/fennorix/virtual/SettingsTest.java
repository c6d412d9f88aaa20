/*
 * Drives the settings screen with Robolectric and checks the backend's user record after each
 * change. settings() logs in, answers the two first-login dialogs, opens the drawer header's
 * profile and then the settings, and asserts that AjustesActivity is on top. The password tests
 * first write a marker, "old digest", into the user's password. Waiting until the marker changes
 * shows the app's request has landed, and the stored value is then compared with
 * AppUtils.digestBase64 of the new password. changePassword needs the settings screen on top: it
 * opens the password form, fills its three fields and submits.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import backend.StandInBackend;
import fennorix.virtual.Utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings, from the drawer's profile to the settings screen: a switch keeps its
 * state when the screen opens again; the password change sends the new password's digest, which
 * the backend keeps, and so is the contact phone's and e-mail's change; two new passwords that
 * differ are refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Backend whose user record the tests seed with a marker password and read back after each
     * change.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so the marker and later reads use this test's backend.
        backend = AppStart.backend();
    }

    /** Logs in and opens the settings from the drawer header's profile button. */
    private static AppStart settings() throws Exception {
        // Logs in and lands on the home.
        AppStart start = AppStart.home();
        // A first log-in's dialogs (the contacts permission, the welcome): the user answers them;
        // the drawer's header is set up once the welcome is answered.
        for (int i = 0; i < 2; i++) {
            // Each round waits for a dialog that is showing, because the second dialog appears
            // only after the first is answered.
            start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The same control answers both dialogs; the drawer's header is usable only after both
            // rounds.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_026f).performClick();
            start.settle();
        }
        ((NavigationView) start.top().findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.buttonNavHeaderPerfil).performClick();
        // From the profile screen, this button opens the settings.
        start.settle().top().findViewById(R.id.img_cambiaremail).performClick();
        start.settle();
        // start.screens lists the screens opened so far; the last one is the screen on top.
        assertEquals("AjustesActivity", start.screens.get(start.screens.size() - 1));
        return start;
    }

    private static void changePassword(AppStart start, String current, String next, String again) {
        // Opens the password form whose three inputs are filled next.
        start.top().findViewById(R.id.change_password_button).performClick();
        start.settle();
        ((EditText) start.top().findViewById(R.id.currentPasswordInput)).setText(current);
        ((EditText) start.top().findViewById(R.id.newPasswordInput)).setText(next);
        ((EditText) start.top().findViewById(R.id.confirmPasswordInput)).setText(again);
        // Submits the form; callers wait on the backend or settle before checking the result.
        start.top().findViewById(R.id.view_01f2).performClick();
    }

    @Test
    public void aSwitchKeepsItsStateAndThePasswordPhoneAndEmailChange() throws Exception {
        AppStart start = settings();
        Switch first = start.top().findViewById(R.id.first_switch);
        // The switch is flipped rather than set, so the test holds whatever its starting state.
        first.setChecked(!first.isChecked());
        boolean chosen = first.isChecked();
        // Closes the latest dialog before the settings screen is finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        // Finishes the settings screen and reopens it from the profile, so the switch is read from
        // a newly created screen.
        start.top().finish();
        start.settle().top().findViewById(R.id.img_cambiaremail).performClick();
        start.settle();
        // The reopened switch must show the state chosen before leaving.
        assertEquals(chosen, ((Switch) start.top().findViewById(R.id.first_switch)).isChecked());

        // The marker lets the wait below tell the old password apart from the new one.
        backend.user(AppStart.EMAIL).addProperty("password", "old digest");
        changePassword(start, AppStart.PASSWORD, "Newpass12", "Newpass12");
        // Waits both for the stored password to change and for the app's result dialog to show.
        start.await(() -> !"old digest".equals(backend.user(AppStart.EMAIL).get("password").getAsString())
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The backend keeps the SHA-style Base64 digest computed by AppUtils, not the plain text.
        assertEquals(AppUtils.digestBase64("Newpass12"), backend.user(AppStart.EMAIL).get("password").getAsString());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The contact phone changes: the backend keeps it and the app confirms it.
        start.top().onBackPressed();
        // Going back leaves the password form; the contact form is opened from the settings
        // screen.
        start.settle().top().findViewById(R.id.change_contact_button).performClick();
        start.settle();
        ((EditText) start.top().findViewById(R.id.phone_number_field)).setText("600999888");
        ((EditText) start.top().findViewById(R.id.new_email_field)).setText("ana.sol@example.org");
        ((EditText) start.top().findViewById(R.id.repeat_email_field)).setText("ana.sol@example.org");
        // Saves the phone and the e-mail, which was entered twice to match.
        start.top().findViewById(R.id.btn_save_changes).performClick();
        // Compared by suffix only, so any prefix stored in front of the number doesn't matter.
        start.await(() -> backend.user(AppStart.EMAIL).get("TlfMovil").getAsString().endsWith("600999888"));
        assertTrue(backend.user(AppStart.EMAIL).get("TlfMovil").getAsString().endsWith("600999888"));
        assertEquals("ana.sol@example.org", backend.user(AppStart.EMAIL).get("ContactEmail").getAsString());
        // The expected title is read from the app's resources, so it follows the current locale.
        String success = start.top().getString(R.string.contact_changed_success);
        // Waits until the latest dialog has a title equal to the success text.
        start.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && success.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        TextView confirmed = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals(success, confirmed.getText().toString());
    }

    @Test
    public void twoNewPasswordsThatDifferAreRefused() throws Exception {
        AppStart start = settings();
        // The marker shows afterwards whether any change reached the backend.
        backend.user(AppStart.EMAIL).addProperty("password", "old digest");
        // "Newpass12" and "Newpass13" differ, so the form's own check must refuse them.
        changePassword(start, AppStart.PASSWORD, "Newpass12", "Newpass13");
        // Lets the form's check run before its error is read.
        start.settle();
        // The refusal shows as the confirmation layout's error.
        assertEquals(start.top().getString(R.string.confirm_password_layout),
                String.valueOf(((TextInputLayout) start.top().findViewById(R.id.confirmPasswordLayout_03ea)).getError()));
        // The marker is untouched, so nothing was sent.
        assertEquals("old digest", backend.user(AppStart.EMAIL).get("password").getAsString());
    }

    /** The new password edited while its change is pending: the one sent is kept, so the next change's current-password check takes it. */
    @Test
    public void theSentPasswordIsKeptThoughEditedWhilePending() throws Exception {
        AppStart start = settings();
        backend.user(AppStart.EMAIL).addProperty("password", "old digest");
        // Submits "Newpass12"; the next step edits the field before the request completes.
        changePassword(start, AppStart.PASSWORD, "Newpass12", "Newpass12");
        ((EditText) start.top().findViewById(R.id.newPasswordInput)).setText("Newpass99");
        // The same wait as the first test: the backend changed and a result dialog is showing.
        start.await(() -> !"old digest".equals(backend.user(AppStart.EMAIL).get("password").getAsString())
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Kept to recognise the next dialog as a new one.
        Dialog changed = ShadowDialog.getLatestDialog();
        start.top().onBackPressed();
        // The second change gives "Newpass12" as the current password, the value sent, not the
        // edited "Newpass99".
        changePassword(start.settle(), "Newpass12", "Newpass34", "Newpass34");
        // Waits for a dialog other than the first change's dialog.
        start.await(() -> ShadowDialog.getLatestDialog() != changed);
        // The layout's error must not be that resource string, so the second change is not refused
        // on its current password.
        assertNotEquals(start.top().getString(2131821226), String.valueOf(((TextInputLayout) start.top().findViewById(2131297248)).getError()));
        // A new dialog is showing for the second change.
        assertTrue(ShadowDialog.getLatestDialog() != changed && ShadowDialog.getLatestDialog().isShowing());
    }
}
