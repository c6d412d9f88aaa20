package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.faq.FaqListFragment;
import app.faq.HelpDetailFragment;
import app.faq.ui.FaqFragment;

import database.DatabaseHelper;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The help job from the app's start: the home's start-up FAQ update stores the backend's FAQ
 * subcategory and questions; the home's help card's first option opens the help on its FAQ tab,
 * whose FAQ list shows the subcategory (tapping it opens its questions) and whose search box shows
 * the matching questions instead while it holds text; its second option opens the specialities tab,
 * which lists the backend's specialities, one of which opens with its detail and Back shows the list
 * again. An FAQ opened from the search's results, or from its category's questions (again after Back),
 * shows the backend's answer, ready to share and print.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend(); // holds the data file's FAQ subcategory "Appointments", its two questions and two specialities
    }

    private static String last(AppStart start) {
        return start.screens.get(start.screens.size() - 1);
    }

    /** Starts the app, waits for the start-up's FAQ rows and taps this option of the home's help card. */
    private static AppStart help(int option) throws InterruptedException {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        assertEquals("MainActivity", last(start));
        DatabaseHelper.getInstance(start.top());
        start.await(() -> !DatabaseHelper.getFullList().isEmpty()); // the update request runs on the app's background thread
        start.item(R.id.main_recyclerview, 1).findViewById(option).performClick();
        start.settle();
        assertEquals("AyudaActivity", last(start));
        return start;
    }

    private static String title(AppStart start) {
        return ((TextView) start.top().findViewById(R.id.headerTitle)).getText().toString();
    }

    /** The search's result rows as shown, without the hidden markup around the part searched. */
    private static List<String> questions(AppStart start, FaqFragment faqs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < faqs.searchAdapter.getItemCount(); i++) {
            for (String text : AppStart.texts(start.item(R.id.recyclerview, i))) {
                out.add(text.replace(StringDecryptor.decrypt(-2116128878700449435L), "").replace(StringDecryptor.decrypt(-2116128981779664539L), ""));
            }
        }
        return out;
    }

    @Test
    public void theFaqOptionShowsTheStoredFaqsAndSearchesThem() throws Exception {
        AppStart start = help(R.id.seccionComun);
        assertEquals(start.top().getString(R.string.faqs), title(start));
        FaqFragment faqs = (FaqFragment) ((FragmentActivity) start.top()).getSupportFragmentManager().findFragmentByTag("FragSearchFAQS");
        EditText search = start.top().findViewById(R.id.textSearch);

        search.setText("book"); // both questions hold it
        start.await(() -> faqs.searchAdapter.getItemCount() == 2);
        assertEquals(List.of("How do I book?", "Can I book for my children?"), questions(start, faqs));
        assertEquals(View.VISIBLE, faqs.recyclerView.getVisibility());
        assertEquals(View.GONE, faqs.subcategoryList.getVisibility());
        search.setText("invoice");
        start.await(() -> faqs.searchAdapter.getItemCount() == 0);
        assertEquals(List.of(), questions(start, faqs));
        search.setText("");
        start.settle();
        assertEquals(View.GONE, faqs.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, faqs.subcategoryList.getVisibility());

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

    @Test
    public void theSpecialitiesOptionListsThemAndOpensOne() throws Exception {
        AppStart start = help(R.id.seccionOpcional);
        assertEquals(start.top().getString(R.string.especialidades), title(start));
        FaqFragment specialities = (FaqFragment) ((FragmentActivity) start.top()).getSupportFragmentManager().findFragmentByTag("FragSearchEspec");
        start.await(() -> specialities.faqAdapter.getCount() == 2);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < 2; i++) listed.addAll(AppStart.texts(specialities.faqAdapter.getView(i, null, specialities.faqList)));
        assertEquals(List.of("Cardiology", "Dermatology"), listed);

        specialities.faqList.getWrappedList().performItemClick(null, 0, 0);
        start.settle();
        HelpDetailFragment detail = (HelpDetailFragment) ((FragmentActivity) start.top()).getSupportFragmentManager().findFragmentByTag("FragDetalleAyuda");
        start.await(() -> detail.bodyView.getText().toString().startsWith("Heart")); // RECUPERAR_ESPECIALIDADES_DETALLE's reply
        assertEquals("Cardiology", detail.titleView.getText().toString());
        assertEquals("Heart and blood vessel care.", detail.bodyView.getText().toString());

        start.top().findViewById(R.id.detailBack).performClick(); // the header's back
        start.settle();
        start.await(() -> specialities.faqAdapter.getCount() == 2);
        assertEquals(null, ((FragmentActivity) start.top()).getSupportFragmentManager().findFragmentByTag("FragDetalleAyuda"));
        assertTrue(specialities.faqList.isShown());
        assertEquals(start.top().getString(R.string.especialidades), title(start));
    }

    @Test
    public void aFaqOpenedFromTheSearchIsSharedAndCanBePrinted() throws Exception {
        AppStart start = help(R.id.seccionComun);
        FaqFragment faqs = (FaqFragment) ((FragmentActivity) start.top()).getSupportFragmentManager().findFragmentByTag("FragSearchFAQS");
        ((EditText) start.top().findViewById(R.id.textSearch)).setText("children");
        start.await(() -> faqs.searchAdapter.getItemCount() == 1);
        start.item(R.id.recyclerview, 0).performClick();
        start.settle();
        HelpDetailFragment detail = (HelpDetailFragment) ((FragmentActivity) start.top()).getSupportFragmentManager().findFragmentByTag("FragDetalleAyuda");
        start.await(() -> detail.shareButton.isEnabled()); // MOSTRAR_DETALLE_FAQS's reply
        assertEquals("Can I book for my children?", detail.titleView.getText().toString());
        assertEquals("Yes, for each insured person of your policy.", detail.bodyView.getText().toString());
        assertTrue(detail.shareButton.isEnabled());
        assertTrue(detail.printButton.isEnabled());

        int left = start.left.size();
        detail.shareButton.performClick();
        start.settle();
        assertEquals(left + 1, start.left.size());
        assertEquals(Intent.ACTION_CHOOSER, start.left.get(left).getAction());
    }

    @Test
    public void aFaqOpenedFromItsCategoryCanBeSharedAndPrintedEachTime() throws Exception {
        AppStart start = help(R.id.seccionComun);
        ListView categories = start.top().findViewById(R.id.listContainer);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        start.settle();
        FragmentActivity questions = (FragmentActivity) start.top();
        for (int opening = 1; opening <= 2; opening++) { // the second one finds the answer cached already
            ListView list = ((FaqListFragment) questions.getSupportFragmentManager().findFragmentByTag("fragCategoriaPregunta")).lv;
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            start.settle();
            HelpDetailFragment detail = (HelpDetailFragment) questions.getSupportFragmentManager().findFragmentByTag("fragDetallePregunta");
            start.await(() -> detail.shareButton.isEnabled()); // MOSTRAR_DETALLE_FAQS's reply, cached
            assertEquals("opening " + opening, "How do I book?", detail.titleView.getText().toString());
            assertEquals("From the app's home.", detail.bodyView.getText().toString());
            assertTrue(detail.shareButton.isEnabled());
            assertTrue(detail.printButton.isEnabled());
            questions.onBackPressed();
            start.settle();
        }
    }
}
