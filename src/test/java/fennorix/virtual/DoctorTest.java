/*
 * Tests the virtual doctor's question list, which the questions helper opens through a drawer menu
 * action. The backend starts each test with one question listed. One test sends a new question,
 * accepts the confirmation dialog and checks that the list grows to two rows and shows the text.
 * It then opens the row at position 0 and finds its answer. The other test sends an empty form and
 * checks that the refusal dialog shows the prompt message. rows lets both tests poll the list
 * before its adapter exists.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The virtual doctor: from the private home the drawer opens the user's questions; a new
 * question is sent and shows in the list; the answered one opens with its answer. An empty
 * question is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorTest {
    @Before
    public void startBackend() throws Exception {
        // Resetting the backend before each test keeps the starting count at one question.
        AppStart.backend();
    }

    /** From the home's drawer to the list of questions, loaded. */
    private static AppStart questions() throws InterruptedException {
        AppStart start = AppStart.home();
        NavigationView nav = start.top().findViewById(R.id.nav_view);
        // The menu item is triggered by its raw id, as if it were chosen in the drawer.
        nav.getMenu().performIdentifierAction(2131297345, 0);
        start.settle();
        // await returns the AppStart, so the caller gets it once the list screen is on top and its
        // questions are loaded.
        return start.await(() -> start.top() instanceof MisConsultasDrVirtualActivity
                && ((MisConsultasDrVirtualActivity) start.top()).listaConsultas != null);
    }

    private static int rows(AppStart start) {
        GridView grid = start.top().findViewById(R.id.gvw_MisConsultas);
        // A missing adapter counts as zero rows, so rows can be polled before the list has loaded.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    @Test
    public void aQuestionIsSentListedAndTheAnswerRead() throws Exception {
        AppStart start = questions();
        assertEquals(1, rows(start));
        start.top().findViewById(R.id.imgvw_consultasAñadir).performClick();
        start.settle();
        String question = "I have had a dry cough for two weeks, should I see someone?";
        ((EditText) start.top().findViewById(R.id.editText)).setText(question);
        start.top().findViewById(R.id.button_enviar).performClick();
        // Sending runs asynchronously; the test waits for the dialog that holds the accept button.
        start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_accept) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_accept).performClick();
        // After accepting, the list screen must show both the old question and the new one.
        start.settle().await(() -> start.top() instanceof MisConsultasDrVirtualActivity && rows(start) == 2);
        assertEquals(2, rows(start));
        assertTrue(AppStart.texts(start.top().getWindow().getDecorView()).contains(question));

        GridView grid = start.top().findViewById(R.id.gvw_MisConsultas);
        // The row view at position 0 comes from the adapter itself, and its detail is expected to
        // carry the answer checked below.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        start.settle();
        assertEquals("ConsultaDetalleDrVirtualActivity", start.screens.get(start.screens.size() - 1));
        assertTrue(AppStart.texts(start.top().getWindow().getDecorView()).contains(
                "Ask your doctor before combining them; paracetamol is usually the safer choice."));
    }

    @Test
    public void anEmptyQuestionIsRefused() throws Exception {
        AppStart start = questions();
        start.top().findViewById(R.id.imgvw_consultasAñadir).performClick();
        start.settle();
        start.top().findViewById(R.id.button_enviar).performClick();
        start.settle();
        // The dialog's visible texts are joined into one string so the prompt can be searched for.
        String dialog = AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(dialog, dialog.contains(start.top().getString(R.string.INTRODUCE_CONSULTA)));
        assertTrue(start.top().findViewById(R.id.button_enviar).isEnabled()); // nothing was sent
    }
}
