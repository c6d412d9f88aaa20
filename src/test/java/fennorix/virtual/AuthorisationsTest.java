package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Consulting authorisations (job 16): from the private home, the authorisations card's total opens
 * the list of the user's authorisations (OBTENER_AUTORIZACIONES_PRESCRIPCIONES from the stand-in).
 * The screen is tall so that the home's card list gets room under its many header rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class AuthorisationsTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void theConsultListsTheUsersAuthorisations() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> start.item(R.id.recyclerView, 5) != null
                && start.item(R.id.recyclerView, 5).findViewById(R.id.tvTotal).getVisibility() == View.VISIBLE);
        start.item(R.id.recyclerView, 5).findViewById(R.id.tvTotal).performClick();
        start.settle();
        assertEquals(ConsultarAutorizacionesActivity.class, start.top().getClass());
        start.await(() -> shownList(start.top().getWindow().getDecorView()) != null
                && shownList(start.top().getWindow().getDecorView()).getChildCount() > 0);
        ListView list = shownList(start.top().getWindow().getDecorView());
        String row = AppStart.texts(list.getChildAt(0)).toString();
        assertTrue(row, row.contains("Knee") && row.contains("A1001") && row.contains("Authorised"));
    }

    /** The authorisations list of the person shown. */
    private static ListView shownList(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == R.id.ListAutorizaciones) return (ListView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
