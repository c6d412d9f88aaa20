package fennorix.virtual;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The public home's job, from the app's start: with the terms accepted, the home's help card opens
 * the help and its doctor-search card opens the search.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicHomeTest {

    /** Starts the app, accepts the terms and returns on the public home. */
    private static AppStart home() {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        assertEquals("MainActivity", last(start));
        return start;
    }

    private static String last(AppStart start) {
        return start.screens.get(start.screens.size() - 1);
    }

    /** Taps a view of the home and returns the screen reached. */
    private static String tap(AppStart start, View view) {
        view.performClick();
        start.settle();
        return last(start);
    }

    @Test
    public void helpCardOpensTheHelp() {
        AppStart start = home();
        View card = start.item(R.id.main_recyclerview, 1);
        assertEquals("AyudaActivity", tap(start, card.findViewById(R.id.seccionComun)));
    }

    @Test
    public void doctorSearchCardOpensTheSearch() {
        AppStart start = home();
        View card = start.item(R.id.main_recyclerview, 0);
        assertEquals("NuevaBusquedaMedico2Activity", tap(start, card.findViewById(R.id.cha_comment_edit)));
    }
}
