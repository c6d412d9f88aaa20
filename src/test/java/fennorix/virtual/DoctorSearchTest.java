package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Respuestas.DatosProvider;

/**
 * The doctor search, from the public home's doctor-search card: typing a place and a speciality
 * shows the directory's suggestions, and the search opens the results with the matching providers;
 * a search that matches nothing shows the app's no-result message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorSearchTest {

    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    /**
     * From the public home's doctor-search card: picks the first suggestion for the place and for
     * the speciality, types the centre or name if given, and searches.
     */
    static AppStart search(String place, String speciality, String centre) throws Exception {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        start.item(R.id.main_recyclerview, 0).findViewById(R.id.cha_comment_edit).performClick();
        start.settle();
        NuevaBusquedaMedico2Activity search = (NuevaBusquedaMedico2Activity) start.top();
        pick(start, (EditText) search.findViewById(R.id.queryView), place, search.centerResultsList);
        pick(start, (EditText) search.findViewById(R.id.centerSearchField), speciality, search.serviceResultsList);
        if (centre != null) ((EditText) search.findViewById(R.id.serviceSearchField)).setText(centre);
        start.settle();
        search.resultsCounter.performClick();
        return start.settle();
    }

    /** Types the text and taps the first suggestion the list shows. */
    static void pick(AppStart start, EditText field, String text, ListView suggestions) throws Exception {
        field.setText(text);
        start.await(() -> suggestions.getAdapter() != null);
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        start.settle();
    }

    /** Whether the dialog is the app's message dialog with this message. */
    private static boolean shows(Dialog dialog, String message) {
        TextView text = dialog == null ? null : dialog.findViewById(R.id.labelMessage);
        return text != null && dialog.isShowing() && text.getText().toString().startsWith(message);
    }

    @Test
    public void searchShowsTheMatchingProviders() throws Exception {
        AppStart start = search("madr", "derma", null);
        start.await(() -> start.top() instanceof ResultadoBusquedaMedico2Activity);
        assertEquals("ResultadoBusquedaMedico2Activity", start.screens.get(start.screens.size() - 1));
        ResultadoBusquedaMedico2Activity results = (ResultadoBusquedaMedico2Activity) start.top();
        assertEquals(2, results.providers.size());
        assertEquals("DRA. LUCIA PRADO", ((DatosProvider) results.providers.get(0)).Name);
    }

    @Test
    public void searchThatMatchesNothingShowsTheNoResultMessage() throws Exception {
        AppStart start = search("madr", "derma", "nowhere");
        String message = start.top().getString(R.string.update_socio_query);
        start.await(() -> shows(ShadowDialog.getLatestDialog(), message));
        assertTrue(shows(ShadowDialog.getLatestDialog(), message));
        assertEquals("NuevaBusquedaMedico2Activity", start.screens.get(start.screens.size() - 1));
    }
}
