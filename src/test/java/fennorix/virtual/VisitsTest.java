package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.StandInBackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fennorix.virtual.Asistencias.AsistenciasMedicasActivity;
import fennorix.virtual.Asistencias.AttachmentViewHolder;
import fennorix.virtual.Asistencias.VisitCommentFragment;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Medical visits: the private home's visits tab shows the visits card, whose link opens
 * the visits of the insured; a visit's comment is read and changed, added where there was none and
 * deleted by emptying it; a picked file is sent, listed, opened and deleted. The screen is tall so
 * that the home's pages get room (as in AgendaTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class VisitsTest {
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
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

    /** From the home's visits tab, through its visits card's link, to the visits of the insured. */
    private static AppStart visits() throws InterruptedException {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null);
        home.tabLayout.getTabAt(HomeActivity.TAB_ASSISTANCE).view.performClick();
        start.settle().await(() -> link(home) != null && link(home).getVisibility() == View.VISIBLE);
        link(home).performClick();
        start.settle();
        assertEquals(AsistenciasMedicasActivity.class, start.top().getClass());
        return start;
    }

    /** Taps the visit at this position of the list and waits for its comment screen. */
    private static VisitCommentFragment open(AppStart start, int position) throws InterruptedException {
        ListView visits = start.top().findViewById(R.id.list);
        visits.getAdapter().getView(position, null, visits).performClick();
        start.await(() -> comment(start) != null && comment(start).comentarioInput != null);
        return comment(start);
    }

    /** The keyboard opens and closes, which saves a changed comment. */
    private static void typed(AppStart start) {
        View root = start.top().getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        root.layout(0, 0, w, h + 800);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        root.layout(0, 0, w, h);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        start.settle();
    }

    /** The backend's visit with this invoice code. */
    private JsonObject visit(String code) {
        for (JsonElement v : backend.user(AppStart.EMAIL).getAsJsonArray("visits").get(0).getAsJsonObject().getAsJsonArray("ListaVisitas")) {
            if (v.getAsJsonObject().get("CodTalonFactura").getAsString().equals(code)) return v.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aVisitsCommentIsChanged() throws Exception {
        AppStart start = visits();
        ListView visits = start.top().findViewById(R.id.list);
        assertEquals(2, visits.getAdapter().getCount()); // each visit once

        // The visit's comment: read, then changed (saved when the keyboard closes).
        VisitCommentFragment fragment = open(start, 0);
        assertEquals("Follow-up in three months.", fragment.comentarioInput.getText().toString());
        fragment.comentarioInput.setText("Follow-up in two months.");
        typed(start);
        start.await(() -> "Follow-up in two months.".equals(User.getInstance().listaasistencias.get(0).Comentario_obtenido));
        assertEquals("Follow-up in two months.", User.getInstance().listaasistencias.get(0).Comentario_obtenido);
    }

    @Test
    public void aCommentIsAddedThenDeletedByEmptyingIt() throws Exception {
        AppStart start = visits();
        VisitCommentFragment fragment = open(start, 1); // a visit with no comment
        assertEquals("", fragment.comentarioInput.getText().toString());
        fragment.comentarioInput.setText("Bring the blood test.");
        typed(start);
        start.await(() -> visit("7002").has("Comentario"));
        assertEquals("Bring the blood test.", visit("7002").get("Comentario").getAsString());

        // Opened again it reads the comment; emptied and saved, the code deletes it.
        start.top().onBackPressed();
        start.settle();
        assertNull(comment(start)); // back on the visits
        fragment = open(start, 1);
        assertEquals("Bring the blood test.", fragment.comentarioInput.getText().toString());
        fragment.comentarioInput.setText("");
        typed(start);
        start.await(() -> !visit("7002").has("Comentario"));
        assertFalse(visit("7002").has("Comentario"));
    }

    @Test
    public void aPickedFileIsSentOpenedAndDeleted() throws Exception {
        AppStart start = visits();
        VisitCommentFragment fragment = open(start, 0);
        int left = start.left.size();
        fragment.attachButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_continue).performClick(); // the file picker
        start.settle();
        assertEquals(left + 1, start.left.size());

        // The picker's result, as the host hands it: a small picture file.
        File picked = new File(start.top().getCacheDir(), "scan.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((AsistenciasMedicasActivity) start.top()).onActivityResult(444, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        start.settle().await(() -> fragment.adapter != null && visit("7001").getAsJsonArray("Adjuntos").size() == 1);
        RecyclerView files = fragment.rootView.findViewById(R.id.attachment_recycler_view);
        assertEquals("scan.png", row(files).nameText.getText().toString());

        // Downloaded from the backend, it shows as the row's preview and opens in another app
        // through the FileProvider.
        start.await(() -> preview(files) != null);
        assertEquals(60 / 4, preview(files).getWidth()); // the picture sent, decoded at a quarter
        row(files).rowLayout.performClick();
        start.settle();
        Uri opened = start.left.get(left + 1).getData();
        assertEquals("content", opened.getScheme());
        assertEquals(FileProvider.class.getName(), start.top().getPackageManager().resolveContentProvider(opened.getAuthority(), 0).name);

        // A long press shows the remove buttons; removed, the backend no longer holds it.
        row(files).rowLayout.performLongClick();
        start.settle();
        row(files).removeButton.performClick();
        start.await(() -> visit("7001").getAsJsonArray("Adjuntos").size() == 0 && fragment.attachmentsLabel.getVisibility() == View.VISIBLE);
        assertEquals(0, visit("7001").getAsJsonArray("Adjuntos").size());
        assertEquals(0, fragment.adapter.getItemCount());
    }

    private static Bitmap preview(RecyclerView files) {
        Drawable shown = row(files).previewImage.getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    private static AttachmentViewHolder row(RecyclerView files) {
        return (AttachmentViewHolder) files.findViewHolderForAdapterPosition(0);
    }
}
