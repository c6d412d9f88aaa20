package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInBackend;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start job, as the README's start command runs it: a fresh install reaches the legal terms;
 * accepting them returns to the splash, which goes on to the public home with its cards; a second
 * start skips the terms. The stand-in backend's banner shows on the home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    @Test
    public void startReachesTheTermsThenThePublicHome() throws Exception {
        AppStart start = new AppStart().launch();
        assertEquals(Arrays.asList("SplashActivity", "CondicionesLegalesActivity"), start.screens);

        // The terms' accept button.
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        assertEquals("MainActivity", start.screens.get(start.screens.size() - 1));
        assertTrue(start.screens.contains("SplashActivity"));
        RecyclerView cards = start.top().findViewById(R.id.main_recyclerview);
        assertEquals(6, cards.getAdapter().getItemCount());
        start.screenshot(new File("target/start.png"));
        assertNull("the stand-in's version is the app's: no update offered", ShadowDialog.getLatestDialog());

        // The stand-in's banner shows on the banner card (the fifth); its tap leaves the app with its link.
        start.await(() -> start.item(R.id.main_recyclerview, 4).findViewById(R.id.imageView_0383).isShown());
        View banner = start.item(R.id.main_recyclerview, 4).findViewById(R.id.imageView_0383);
        assertTrue(banner.isShown());
        banner.performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/dental", link.getDataString());

        // A second start, with the terms accepted, goes straight on to the home.
        AppStart again = new AppStart().launch();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), again.screens);
    }

    /** The version check's rule: a version newer than the app's installed one is offered in a dialog. */
    @Test
    public void aNewerVersionIsOffered() throws Exception {
        backend.setVersion("2", true, false, "Version 2 is out.");
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.mensaje_dialog);
        assertEquals("Version 2 is out.", message.getText().toString());
    }
}
