/*
 * Robolectric test that logs in, waits for the home to finish building, taps the drawer header's
 * profile button and checks that the profile screen shows values from the backend's user record.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.navigation.NavigationView;

import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile: the drawer header's profile button opens the profile with the user's data
 * and cards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void theDrawerHeaderOpensTheProfile() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        // The header is tapped only after the home's bottom tabs exist, so the home has finished
        // its start-up.
        start.await(() -> home.tabLayout != null);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.buttonNavHeaderPerfil).performClick();
        start.settle();
        assertEquals("PerfilActivity", start.screens.get(start.screens.size() - 1));
        // The user's data and cards show.
        java.util.List<String> texts = AppStart.texts(start.top().getWindow().getDecorView());
        // The first value must be one view's whole text; the second only has to appear inside some
        // text, so it is matched against the joined list.
        assertTrue(texts.toString(), texts.contains("12345678Z"));
        assertTrue(texts.toString(), texts.toString().contains("9100200301"));

    }
}
