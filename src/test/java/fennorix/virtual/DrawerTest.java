package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The private home's drawer: each row that the user's features show opens what its
 * listener names; the membership row leaves the app for its web page; the rows that only take
 * the tap open nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    /** Taps a drawer row; the screen or outside intent it starts, taken before the app follows it. */
    private static Intent tap(AppStart start, int row) {
        start.top().findViewById(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String opened(AppStart start, int row) {
        return tap(start, row).getComponent().getClassName();
    }

    @Test
    public void drawerRowsOpenWhatTheirListenersName() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null);
        assertEquals(ContactoActivity.class.getName(), opened(start, R.id.mnu_contact));
        assertEquals(fennorix.virtual.Ayuda.AyudaActivity.class.getName(), opened(start, R.id.mnu_europ));
        assertEquals(ConsultarDocumentosActivity.class.getName(), opened(start, R.id.mnu_documentos));
        assertEquals(ConsultarDocumentosActivity.class.getName(), opened(start, R.id.mnu_formularios));
        assertEquals(CentrosActivity.class.getName(), opened(start, R.id.mnu_libre));

        // "Manage your membership" leaves the app for its web page in a custom tab.
        Intent web = tap(start, R.id.mnu_affiliation);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertNull(web.getComponent());

        // The log-out slot's listener kind 5 shows the contact phones by product; with none of the
        // products that have phones, its message.
        tap(start, R.id.mnu_logout);
        Dialog phones = ShadowDialog.getLatestDialog();
        assertTrue(phones.isShowing());
        assertNotNull(phones.findViewById(R.id.labelText));

        // Settings, version and account rows only take the tap (ActionDispatcher): nothing opens.
        assertNull(tap(start, R.id.mnu_settings));
        assertNull(tap(start, R.id.mnu_version));
        assertNull(tap(start, R.id.mnu_store));
    }
}
