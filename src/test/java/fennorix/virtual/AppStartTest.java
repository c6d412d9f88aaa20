package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInBackend;

import java.io.File;
import java.util.Arrays;

import strings.StringDecryptor;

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
 * start skips the terms. The stand-in backend's banners show on the home in turn.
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

        // The stand-in's two banners take turns on the banner card (the fifth); a tap leaves the
        // app with the link of the one shown, before the rotation and after it.
        ImageView banner = start.item(R.id.main_recyclerview, 4).findViewById(R.id.imageView_0383);
        for (String link : Arrays.asList("https://example.org/dental", "https://example.org/eyes")) {
            start.await(() -> link.equals(shownLink(banner)));
            banner.performClick();
            assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        }

        // A second start, with the terms accepted, goes straight on to the home.
        AppStart again = new AppStart().launch();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), again.screens);
    }

    /** The link of the banner whose picture the card shows (the first's is wide, the second's square), or null while it loads one. */
    private static String shownLink(ImageView banner) {
        if (!banner.isShown() || !(banner.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap picture = ((BitmapDrawable) banner.getDrawable()).getBitmap();
        return picture.getWidth() > picture.getHeight() ? "https://example.org/dental" : "https://example.org/eyes";
    }

    /** The version check's rule: a version newer than the app's installed one is offered in a dialog. */
    @Test
    public void aNewerVersionIsOffered() throws Exception {
        assertEquals("An update is out.", offeredFor("2"));
    }

    /** A version that adds a part other than zero to the installed one ("1") is newer too. */
    @Test
    public void aLongerVersionIsOffered() throws Exception {
        String part = StringDecryptor.decrypt(-2115642812956593819L); // what splits its numbers
        assertEquals("An update is out.", offeredFor("1" + part + "0" + part + "1"));
    }

    /** The message of the update dialog that the start offers when the backend gives this version, or null if none. */
    private String offeredFor(String version) throws Exception {
        backend.setVersion(version, true, false, "An update is out.");
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.mensaje_dialog)).getText().toString();
    }
}
