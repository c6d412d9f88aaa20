package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start job, as the README's start command runs it: a fresh install reaches the legal terms;
 * accepting them returns to the splash, which goes on to the public home with its cards; a second
 * start skips the terms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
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

        // A second start, with the terms accepted, goes straight on to the home.
        AppStart again = new AppStart().launch();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), again.screens);
    }
}
