package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.StandInBackend;

import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * Push: with the app started (terms accepted, public home), Firebase is set up from the
 * manifest; the host delivers a message to MyFirebaseMessagingService, which stores it for its
 * user and posts a notification; the notification's tap opens the home, which marks it read, or,
 * for a message that names a URL, leaves the app for that URL; for the signed-in user's message,
 * the tap opens the inbox, where it shows among the unread, and one opened there is among the read
 * when the inbox opens again. A message's image URL and tag are the posted notification's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /** A message as the push server sends it: the data keys and the URL action are the app's tokens. */
    private static RemoteMessage message(String id, String url, String... more) {
        RemoteMessage.Builder m = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData(StringDecryptor.decrypt(-2116631754946301595L), "Your results are ready")
                .addData(StringDecryptor.decrypt(-2116631832255712923L), "See them in the app")
                .addData(StringDecryptor.decrypt(-2116631956809764507L), "Blood test")
                .addData(StringDecryptor.decrypt(-2116632777148518043L), "#C8102E")
                .addData(StringDecryptor.decrypt(-2116631879500353179L), "1")
                .addData(StringDecryptor.decrypt(-2116632038414143131L), id);
        if (url != null) {
            m.addData(StringDecryptor.decrypt(-2116632871637798555L), StringDecryptor.decrypt(-2116634675524062875L))
                    .addData(StringDecryptor.decrypt(-2116632339061853851L), url);
        }
        for (int i = 0; i < more.length; i += 2) m.addData(more[i], more[i + 1]);
        return m.build();
    }

    /** Starts the app, hands the message to the service as the host would and taps the notification posted. */
    private static AppStart receiveAndTap(RemoteMessage message) throws Exception {
        AppStart start = receive(message);
        posted().get(0).contentIntent.send();
        return start.settle();
    }

    /** Starts the app (terms accepted) and hands the message to the service as the host would; one notification is posted. */
    private static AppStart receive(RemoteMessage message) throws Exception {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        List<Notification> posted = posted();
        assertEquals(1, posted.size());
        assertEquals("Your results are ready", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Blood test", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return start;
    }

    private static ShadowNotificationManager manager() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static List<Notification> posted() {
        return manager().getAllNotifications();
    }

    private static Notificacion stored() {
        List<?> list = AppUtils.loadNotificacionesGuardadas(RuntimeEnvironment.getApplication(), "1");
        assertEquals(1, list.size());
        return (Notificacion) list.get(0);
    }

    @Test
    public void aPushOpensTheHomeWhichMarksItRead() throws Exception {
        AppStart start = receiveAndTap(message("41", null));
        assertEquals("MainActivity", start.screens.get(start.screens.size() - 1));
        assertEquals("41", stored().dataFirebase.id);
        assertEquals(StringDecryptor.decrypt(-2116638326246264475L), stored().leida); // what the inbox's read tab lists
    }

    @Test
    public void aPushForTheSignedInUserOpensTheInboxAmongTheUnread() throws Exception {
        AppStart start = AppStart.home();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message("43", null));
        posted().get(0).contentIntent.send();
        start.settle();
        assertEquals(NotificacionesActivity.class, start.top().getClass());
        assertTrue(AppStart.texts(start.item(R.id.recycler_view, 0)).contains("Your results are ready")); // the first tab: the unread
    }

    @Test
    public void aPushOpenedInTheInboxIsAmongTheReadWhenItOpensAgain() throws Exception {
        AppStart start = AppStart.home();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message("44", null));
        start.settle();
        service.onMessageReceived(message("45", null, StringDecryptor.decrypt(-2116631754946301595L), "Your X-ray is ready"));
        posted().get(0).contentIntent.send();
        start.settle();
        start.item(R.id.recycler_view, 1).findViewById(R.id.contentLayout).performClick(); // the older push
        start.settle().top().onBackPressed();
        start.settle().top().onBackPressed(); // the inbox closed, the home again
        ((NavigationView) start.settle().top().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        NotificacionesActivity inbox = (NotificacionesActivity) start.settle().top();
        List<String> unread = AppStart.texts(inbox.firstTabFragment.recyclerView);
        assertTrue(unread.contains("Your X-ray is ready"));
        assertFalse(unread.contains("Your results are ready"));
        ((TabLayout) inbox.findViewById(R.id.tab_layout)).getTabAt(1).select();
        start.settle();
        assertTrue(AppStart.texts(inbox.secondTabFragment.recyclerView).contains("Your results are ready"));
    }

    @Test
    public void aPushWithAnImageAndATagIsPostedWithThem() throws Exception {
        receive(message("46", null, StringDecryptor.decrypt(-2116632218802769563L), backend.url() + "/files/banner.png",
                StringDecryptor.decrypt(-2116632832983092891L), "results"));
        Notification posted = manager().getNotification("results", 6952);
        assertNotNull(posted);
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE)); // the picture at the message's URL
    }

    @Test
    public void aPushWithAUrlLeavesTheAppForIt() throws Exception {
        AppStart start = receiveAndTap(message("42", "https://example.org/results"));
        assertTrue(start.screens.contains("TransparenteActivity2"));
        Intent left = start.left.get(start.left.size() - 1);
        assertEquals("https://example.org/results", left.getDataString());
        assertEquals(StringDecryptor.decrypt(-2116638326246264475L), stored().leida);
    }
}
