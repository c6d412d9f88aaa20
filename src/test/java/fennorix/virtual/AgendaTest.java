package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The personal agenda (job 14): from the private home, the appointments card's "see all" opens the
 * list of the user's own appointments (CONSULTA_CITAS from the stand-in), under the header of the
 * appointments already due. The screen is tall so that the home's card list gets room under its many header rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class AgendaTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void theAgendaListsTheUsersAppointments() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> start.item(R.id.recyclerView, 1) != null
                && start.item(R.id.recyclerView, 1).findViewById(2131297663).getVisibility() == View.VISIBLE);
        start.item(R.id.recyclerView, 1).findViewById(2131297663).performClick();
        start.settle();
        assertEquals(ListaCitasActivity.class, start.top().getClass());
        View row = start.item(R.id.citaslist, 0);
        String rowTexts = AppStart.texts(row).toString();
        assertTrue(rowTexts, rowTexts.contains("Clinica norte") && rowTexts.contains("Dermatology"));
        assertTrue(rowTexts, rowTexts.contains(start.top().getString(R.string.citas_ya_programadas)));
    }
}
