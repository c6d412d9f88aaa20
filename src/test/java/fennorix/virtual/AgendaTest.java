package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The personal agenda (job 14): from the private home, the appointments card's "see all" opens the
 * list of the user's own appointments (CONSULTA_CITAS from the stand-in); a row opens its detail.
 * The screen is tall so that the home's card list gets room under its many header rows.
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
    public void theAgendaListsTheUsersAppointmentAndOpensIt() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> start.item(R.id.recyclerView, 1) != null
                && start.item(R.id.recyclerView, 1).findViewById(2131297663).getVisibility() == View.VISIBLE);
        start.item(R.id.recyclerView, 1).findViewById(2131297663).performClick();
        start.settle();
        assertEquals(ListaCitasActivity.class, start.top().getClass());
        View row = start.item(R.id.citaslist, 0);
        String rowTexts = AppStart.texts(row).toString();
        assertTrue(rowTexts, rowTexts.contains("Clinica norte") && rowTexts.contains("Dermatology"));

        row.findViewById(R.id.row_cita).performClick();
        start.settle();
        CitaDetalleActivity detail = (CitaDetalleActivity) start.top();
        start.await(() -> detail.providerDetail != null);
        String sheet = AppStart.texts(detail.findViewById(R.id.bottom_sheet)).toString();
        assertTrue(sheet, sheet.contains("Clinica norte") && sheet.contains("Calle Mayor 5, Madrid")
                && sheet.contains("10:30") && sheet.contains("Bring the last test results"));
        assertEquals("501", detail.provider.ProviderId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.favorite_button).getVisibility());
    }
}
