/*
 * Robolectric tests that log in through AppStart.home and use the changeForm helper to open a
 * personal-data change form. The helper goes from the drawer header's profile button to the first
 * product, selects the second person's tab and opens the change form of that person's first
 * policy. Each test fills or spoils the form, taps send, then reads the backend object kept from
 * setup to see what the app actually sent.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A product's policies per insured person and the change of their personal data, from
 * the profile's product row: the second person's policy with the backend's details and data; a
 * change sent is recorded and confirmed; a malformed e-mail is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTest {
    /**
     * Kept from setup so the tests can read the user record after the app has talked to the
     * backend.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /** Logs in, opens the profile from the drawer header, the first product, the second person's tab and its policy's change form. */
    private static DatosPersonalesFragment changeForm(AppStart start) throws Exception {
        ((NavigationView) start.top().findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.buttonNavHeaderPerfil).performClick();
        ((ViewGroup) start.settle().top().findViewById(R.id.container_products)).getChildAt(0).performClick();
        // The product screen builds its tabs only after loading, so tab index 1 (the second
        // person) is selected only once the tab layout exists.
        start.settle().await(() -> start.top().findViewById(R.id.tab_layout) != null);
        assertEquals("ProductoActivity", start.screens.get(start.screens.size() - 1));
        ((TabLayout) start.top().findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView list = start.settle().top().findViewById(R.id.lvPolizas);
        View row = list.getAdapter().getView(0, null, list);
        // The row is built straight from the adapter, and three whole texts from the backend must
        // show before its change button is used.
        assertTrue(AppStart.texts(row).toString(), AppStart.texts(row).containsAll(java.util.List.of("Health Plus", "4100200002", "622334455")));
        row.findViewById(R.id.modificacionView).performClick();
        start.settle();
        // The form is found by type among ProductoActivity's fragments; if none is attached, the
        // helper fails the test.
        for (Fragment f : ((ProductoActivity) start.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DatosPersonalesFragment) return (DatosPersonalesFragment) f;
        }
        throw new AssertionError("no personal-data form");
    }

    @Test
    public void aChangeOfPersonalDataIsSentAndConfirmed() throws Exception {
        AppStart start = AppStart.home();
        DatosPersonalesFragment form = changeForm(start);
        form.etVia.setText("Calle Luna 5");
        form.etCodPostal.setText("28002");
        form.sendLayout.performClick();
        // Entry 1 of personalData belongs to the second person, the tab chosen in changeForm.
        JsonObject leo = backend.user(AppStart.EMAIL).getAsJsonArray("personalData").get(1).getAsJsonObject();
        // The form removes itself once the send completes, so its detachment marks when the
        // backend's record can be checked.
        start.await(() -> !form.isAdded());
        assertEquals("Calle Luna 5", leo.get("Via").getAsString());
        assertEquals("28002", leo.get("CodPostal").getAsString());
        assertEquals(1, backend.user(AppStart.EMAIL).getAsJsonArray("personalDataRequests").size());
        // A single recorded request plus the showing dialog confirm the change.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMalformedEmailIsRefused() throws Exception {
        AppStart start = AppStart.home();
        DatosPersonalesFragment form = changeForm(start);
        form.etEmail.setText("ana at example");
        form.sendLayout.performClick();
        start.settle();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(start.top().getString(R.string.dialog_invalid_email_title)));
        // The refusal keeps the form attached, and the user record never gains a
        // personalDataRequests array.
        assertTrue(form.isAdded());
        assertFalse(backend.user(AppStart.EMAIL).has("personalDataRequests"));
    }
}
