package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.faq.FaqListFragment;

import database.DatabaseHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The help job from the app's start: the home's start-up FAQ update stores the backend's FAQ
 * subcategory and question; the home's help card opens the help, whose FAQ list shows the
 * subcategory; tapping it opens its questions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend(); // holds the data file's FAQ subcategory "Appointments" and its question
    }

    private static String last(AppStart start) {
        return start.screens.get(start.screens.size() - 1);
    }

    @Test
    public void theStoredFaqsShowFromTheHelp() throws Exception {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        assertEquals("MainActivity", last(start));
        // The update request runs on the app's background thread: waits for its rows, up to 20 s.
        DatabaseHelper.getInstance(start.top());
        for (int i = 0; i < 100 && DatabaseHelper.getList().isEmpty(); i++) {
            Thread.sleep(200);
            start.settle();
        }
        start.item(R.id.main_recyclerview, 1).findViewById(R.id.seccionComun).performClick();
        start.settle();
        assertEquals("AyudaActivity", last(start));

        ListView categories = start.top().findViewById(R.id.listContainer);
        View row = categories.getAdapter().getView(0, null, categories);
        assertEquals(List.of("Appointments"), AppStart.texts(row));
        categories.performItemClick(row, 0, 0);
        start.settle();
        assertEquals("PreguntasCategoriaActivity", last(start));
        FaqListFragment questions = (FaqListFragment) ((FragmentActivity) start.top()).getSupportFragmentManager()
                .findFragmentByTag("fragCategoriaPregunta");
        List<String> texts = AppStart.texts(questions.lv.getAdapter().getView(0, null, questions.lv));
        assertTrue(texts.toString(), texts.contains("How do I book?"));
    }
}
