package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.login.SessionManager;
import backend.StandInBackend;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The log-in job against the stand-in backend: from the app's start (terms accepted, public home),
 * the header opens the login screen; the user's e-mail and password are typed and the log-in
 * button tapped. A user the backend holds reaches the private home; a wrong password stays on
 * the login screen with the backend's message. From the login screen a held user asks for a
 * password reset. "Remember me" ticked at log-in fills the user in at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    /** The app's e-mail check is a hidden pattern; its token is the one address it accepts here. */
    private static final String EMAIL = StringDecryptor.decrypt(-2115630374731304603L);

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    private static TextView dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : (TextView) dialog.findViewById(R.id.labelMessage);
    }

    /** Starts the app, accepts the terms and opens the login screen from the home's header. */
    private static AppStart openLogin() {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().top().findViewById(R.id.home_header_layout).performClick();
        return start.settle();
    }

    private static String last(AppStart start) {
        return start.screens.get(start.screens.size() - 1);
    }

    @Test
    public void aHeldUserReachesTheHome() throws Exception {
        AppStart start = AppStart.logIn(EMAIL, "secret");
        start.await(() -> start.screens.contains("HomeActivity"));
        assertTrue(start.screens.toString(), start.screens.contains("HomeActivity"));
        assertTrue(backend.issued(SessionManager.token));
    }

    @Test
    public void aWrongPasswordStaysOnTheLogin() throws Exception {
        // Every password gives the same digest here (its algorithm is hidden): the held one differs.
        backend.addUser(EMAIL, "another digest", "Ana", "Sol", "12345678Z", "1980-05-17");
        AppStart start = AppStart.logIn(EMAIL, "wrong");
        start.await(() -> dialogMessage() != null);
        assertEquals("LoginActivity", last(start));
        assertNotNull(dialogMessage());
        String message = dialogMessage().getText().toString();
        assertTrue(message, message.contains("Unknown user or wrong password"));
    }

    @Test
    public void aHeldUserAsksForAPasswordReset() throws Exception {
        AppStart start = openLogin();
        start.top().findViewById(R.id.goResetPassword).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        ((EditText) reset.findViewById(R.id.field)).setText(EMAIL);
        reset.findViewById(R.id.btnConfirm).performClick();
        start.await(() -> dialogMessage() != null);
        assertEquals("LoginActivity", last(start));
        assertEquals(java.util.List.of(EMAIL), backend.resetRequests());
        String message = dialogMessage().getText().toString();
        assertTrue(message, message.contains(start.top().getString(R.string.legend_send_mail_descrip)));
    }

    /** "Remember me" ticked at log-in; at the next start the login screen has the user filled in and greets them. */
    @Test
    public void aRememberedUserIsFilledInAtTheNextStart() throws Exception {
        AppStart start = openLogin();
        start.top().findViewById(R.id.chk_saveUser).performClick();
        ((EditText) start.top().findViewById(R.id.user)).setText(EMAIL);
        ((EditText) start.top().findViewById(R.id.password)).setText("secret");
        start.top().findViewById(R.id.goLogin).performClick();
        start.settle().await(() -> start.screens.contains("HomeActivity"));

        AppStart next = new AppStart().launch();
        next.top().findViewById(R.id.home_header_layout).performClick();
        LoginActivity login = (LoginActivity) next.settle().top();
        assertEquals(EMAIL, ((EditText) login.findViewById(R.id.user)).getText().toString());
        assertTrue(login.rememberMe);
        String greeting = ((TextView) login.findViewById(R.id.welcome_text)).getText().toString();
        assertTrue(greeting, greeting.contains("Ana"));
    }

    /**
     * With a fingerprint enrolled (Robolectric's BiometricManager reports one by default), the
     * user says yes to the home's fingerprint offer; at the next start the login screen shows the
     * fingerprint row and starts the prompt, whose success (the host's part: the app's callback is
     * handed it as the device would) logs the remembered user in.
     */
    @Test
    public void theFingerprintOfferLogsInAtTheNextStart() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> ((HomeActivity) start.top()).welcomeDialog != null);
        ((HomeActivity) start.top()).welcomeDialog.findViewById(R.id.view_0270).performClick();

        AppStart next = new AppStart().launch();
        next.top().findViewById(R.id.home_header_layout).performClick();
        LoginActivity login = (LoginActivity) next.settle().top();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_biometric).getVisibility());
        assertNotNull(login.biometricPrompt);
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(new ViewModelProvider(login).get(BiometricViewModel.class)))
                .onAuthenticationSucceeded(null);
        next.settle().await(() -> next.screens.contains("HomeActivity"));
        assertEquals("HomeActivity", last(next));
        // The home sees the user's yes: it saves the user again and doesn't offer fingerprint again.
        next.await(() -> AppUtils.getPrefs(next.top()).contains(StringDecryptor.decrypt(-2116534108864827035L)));
        assertNull(((HomeActivity) next.top()).welcomeDialog);
    }

    /**
     * The home reached after log-in arms the app's 20-minute session timer. That timer is
     * a java.util.Timer on a real thread with a fixed delay, which the looper clock does not drive
     * and no setting shortens, so the test runs the timer's task as the timer would when it fires.
     */
    @Test
    public void theSessionTimeoutRestartsAtTheMain() throws Exception {
        AppStart start = AppStart.logIn(EMAIL, "secret");
        start.await(() -> start.screens.contains("HomeActivity"));
        assertEquals("HomeActivity", last(start));
        MyApplication application = (MyApplication) start.top().getApplication();
        assertNotNull(application.timer);
        assertEquals(start.top(), application.sessionTracker);
        new SessionTimeoutTask(application).run();
        start.settle();
        assertEquals("MainActivity", last(start));
        assertEquals(MainActivity.class, start.top().getClass());
    }
}
