/*
 * Logs a user in through AppStart and checks the notification screens, reading
 * `NotificacionesActivity`'s fragments and lists directly. The helper `notifications()` waits
 * until `AppUtils.loadNotificaciones` returns non-null before tapping the drawer item, so the
 * screen opens with the notifications already loaded. The third test adds a mandatory notification
 * to the backend before logging in, so the home's start-up gets it.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.NotificationRequests;
import backend.StandInBackend;
import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.Utils.AppUtils;

/**
 * Notifications: after log-in, the drawer opens the user's notifications; the unread one
 * is in the first tab; it opens in the detail screen with the body the backend gives and is marked
 * read, moving to the read tab; a notification deleted is gone from its tab. A mandatory unread one
 * opens by itself on the private home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {

    /**
     * Assigned again before each test; only the mandatory-notification test writes to it.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /** Logs in, waits for the home's notifications and opens them from the drawer. */
    private static AppStart notifications() throws Exception {
        AppStart start = AppStart.home();
        NavigationView drawer = start.top().findViewById(R.id.nav_view);
        // The drawer is looked up first, but its item is tapped only after the stored
        // notifications exist.
        start.await(() -> AppUtils.loadNotificaciones(start.top(), "1") != null);
        drawer.getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        start.settle();
        assertEquals(NotificacionesActivity.class, start.top().getClass());
        return start;
    }

    @Test
    public void anOpenedNotificationIsMarkedRead() throws Exception {
        AppStart start = notifications();
        NotificacionesActivity screen = (NotificacionesActivity) start.top();
        // Row 0 of the first tab holds the one unread notification.
        View row = start.item(R.id.recycler_view, 0);
        assertTrue(AppStart.texts(row).contains("Your card is on its way"));
        row.findViewById(R.id.contentLayout).performClick();
        // Waits for the detail screen and for its body text, because the body arrives from the
        // backend after that screen opens.
        start.await(() -> start.top() instanceof NotificacionDetalleActivity
                && ((TextView) start.top().findViewById(R.id.textview_descripcion)).getText().toString().startsWith("We sent your new card to"));
        assertEquals("We sent your new card to your home address.",
                ((TextView) start.top().findViewById(R.id.textview_descripcion)).getText().toString());
        start.top().onBackPressed();
        start.settle();
        // An empty first-tab list shows the notification left the unread tab once it was opened.
        assertEquals(0, screen.firstTabFragment.filteredNotifications.size());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        start.settle();
        assertTrue(AppStart.texts(screen.secondTabFragment.recyclerView).contains("Your card is on its way"));
    }

    @Test
    public void aDeletedNotificationIsGone() throws Exception {
        AppStart start = notifications();
        NotificacionesActivity screen = (NotificacionesActivity) start.top();
        start.item(R.id.recycler_view, 0).findViewById(R.id.swipeleft).performClick();
        // Deleting asks for confirmation in a dialog; its yes button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        start.settle();
        // The screen's own list is empty, so its empty-state text is shown.
        assertEquals(0, screen.notifications.size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_text_view).getVisibility());
    }

    @Test
    public void aMandatoryUnreadNotificationOpensOnTheHome() throws Exception {
        // Must run before `logIn` so the home's start-up request returns this notification; the
        // final `true` makes it the mandatory kind the test name describes.
        NotificationRequests.add(backend, AppStart.EMAIL, "502", "New terms", "Please read the new terms.", true);
        AppStart start = AppStart.logIn(AppStart.EMAIL, AppStart.PASSWORD);
        start.await(() -> start.top() instanceof NotificacionDetalleActivity
                && ((TextView) start.top().findViewById(R.id.textview_descripcion)).getText().toString().startsWith("Please"));
        // The home was reached before the detail screen opened on top of it.
        assertTrue(start.screens.contains("HomeActivity"));
        assertEquals("Please read the new terms.", ((TextView) start.top().findViewById(R.id.textview_descripcion)).getText().toString());
    }
}
