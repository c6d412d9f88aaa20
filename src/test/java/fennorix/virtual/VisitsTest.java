package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Asistencias.AsistenciasMedicasActivity;
import fennorix.virtual.Asistencias.VisitCommentFragment;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Medical visits (job 21): the private home's visits tab shows the visits card, whose link opens
 * the visits of the insured; a visit's comment is read and changed. The screen is tall so that the
 * home's pages get room (as in AgendaTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class VisitsTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    private static VisitCommentFragment comment(AppStart start) {
        Object f = ((androidx.fragment.app.FragmentActivity) start.top()).getSupportFragmentManager().findFragmentById(R.id.mapLayout);
        return f instanceof VisitCommentFragment ? (VisitCommentFragment) f : null;
    }

    /** The visits card's link to the visits, on the home's visits tab. */
    private static View link(HomeActivity home) {
        if (home.appointmentsSection.getView() == null) return null;
        RecyclerView cards = home.appointmentsSection.getView().findViewById(R.id.my_recycler_view);
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(0);
        return card == null ? null : card.itemView.findViewById(R.id.textViewSubtitle);
    }

    @Test
    public void aVisitsCommentIsChanged() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null);
        home.tabLayout.getTabAt(HomeActivity.TAB_ASSISTANCE).view.performClick();
        start.settle().await(() -> link(home) != null && link(home).getVisibility() == View.VISIBLE);
        link(home).performClick();
        start.settle();
        assertEquals(AsistenciasMedicasActivity.class, start.top().getClass());
        ListView visits = start.top().findViewById(R.id.list);
        assertTrue(visits.getAdapter().getCount() >= 1);

        // The visit's comment: read, then changed (saved when the keyboard closes).
        visits.getAdapter().getView(0, null, visits).performClick();
        start.await(() -> comment(start) != null && comment(start).comentarioInput != null);
        VisitCommentFragment fragment = comment(start);
        assertEquals("Follow-up in three months.", fragment.comentarioInput.getText().toString());
        fragment.comentarioInput.setText("Follow-up in two months.");
        View root = start.top().getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        root.layout(0, 0, w, h + 800); // the keyboard opens ...
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        root.layout(0, 0, w, h); // ... and closes
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        start.settle().await(() -> "Follow-up in two months.".equals(User.getInstance().listaasistencias.get(0).Comentario_obtenido));
        assertEquals("Follow-up in two months.", User.getInstance().listaasistencias.get(0).Comentario_obtenido);
    }
}
