/*
 * Drives the app's authorisations flows through its real screens under Robolectric and checks both
 * what the screens show and what the backend's user record for AppStart.EMAIL holds afterwards.
 * The @Before step takes the backend from AppStart.backend(); each test then reaches the private
 * home with AppStart.home and goes on through consult, for the list, or toPrescriptionStep and
 * toSummary, for a request. Between taps, AppStart.settle and await run the main looper until the
 * next screen or value appears. Gallery serves the QR prescription photo that prescription draws,
 * and shownList walks the view tree for the visible authorisations list.
 */
package fennorix.virtual;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.authorizations.ui.AuthorizationCommentFragment;
import app.dialogs.AlertDialogFragment;

import backend.StandInBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Authorisations from the private home's authorisations card. Consulting them: its total
 * opens the user's authorisations (OBTENER_AUTORIZACIONES_PRESCRIPCIONES), an authorisation's letter
 * (DESCARGA_VOLANTES), its rating (AUTORIZACIONES_ALTA_COMENT) and the provider chosen among the
 * recommended ones (ACTUALIZAR_REALIZADOR). Requesting one: its title opens the request,
 * sent with the prescription's photo and code (SOLICITAR_AUTORIZACION_DOCUMENTOV2).
 * The screen is tall so that the home's card list gets room under its many header rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class AuthorisationsTest {
    /**
     * The tests edit this backend's user JSON before opening screens and read it again after the
     * app has sent something, to check what reached it.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    @Test
    public void theConsultListsTheUsersAuthorisations() throws Exception {
        AppStart start = AppStart.home();
        ListView list = consult(start);
        String row = AppStart.texts(list.getChildAt(0)).toString();
        assertTrue(row, row.contains("Knee") && row.contains("A1001") && row.contains("Authorised"));

        // Pulled down, the list is filled again and its spinner stops. The pull ends in the
        // layout's refresh listener once its spinner's animation has run on drawn frames.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection so the
        // refresh runs without a drag gesture; getDeclaredField throws NoSuchFieldException if the
        // field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Calling the listener directly does not switch the spinner on by itself, so this checks
        // that the app's own listener turns it on; settle then lets the reload finish and turn it
        // off.
        assertTrue(swipe.isRefreshing());
        start.settle();
        assertFalse("the spinner stops", swipe.isRefreshing());
        assertTrue(AppStart.texts(list.getChildAt(0)).toString().contains("A1001"));
    }

    @Test
    public void anAuthorisationWithNoRequestDateIsListedToo() throws Exception {
        JsonObject user = backend.user(AppStart.EMAIL);
        // Gson's deepCopy keeps the change below off the original A1001 entry, so the user ends up
        // with two separate authorisations.
        JsonObject undated = user.getAsJsonArray("authorisations").get(0).getAsJsonObject().deepCopy();
        undated.addProperty("NUMERO_AUTORIZACION", "A1000");
        undated.addProperty("FEC_SOLICITUD", "");
        JsonArray authorisations = new JsonArray();
        authorisations.add(undated); // the older one
        authorisations.addAll(user.getAsJsonArray("authorisations"));
        user.add("authorisations", authorisations);
        ListView list = consult(AppStart.home());
        // The undated A1000 is first in the backend's array, yet the test expects it as the second
        // row; the empty FEC_SOLICITUD must neither drop the row nor stop the list from showing.
        String row = AppStart.texts(list.getChildAt(1)).toString();
        assertTrue(row, row.contains("Knee") && row.contains("A1000") && row.contains("Authorised"));
    }

    @Test
    public void theLetterOpensAndTheRatingAndProviderAreSaved() throws Exception {
        AppStart start = AppStart.home();
        ListView list = consult(start);
        list.getChildAt(0).findViewById(R.id.header_layout).performClick();
        Intent viewer = null;
        // Polls up to 100 times, 200 ms apart (about 20 seconds), idling the main looper each
        // round so the download has time to finish and the viewer to start; if none starts, viewer
        // stays null and the next assertion throws NullPointerException.
        for (int i = 0; i < 100 && (viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The viewer renders with the framework's PDF renderer, which is native (the host's part):
        // the test checks that the letter it is asked to show is the one downloaded.
        assertEquals(VisorVolanteActivity.class.getName(), viewer.getComponent().getClassName());
        // Only the file name of the path the viewer receives is kept and joined to the external
        // cache dir plus a fixed sub-path, so the check reads the file the app wrote there.
        File letter = new File(start.top().getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116178558587162267L),
                new File(viewer.getStringExtra(StringDecryptor.decrypt(-2116179490595065499L))).getName());
        // The expected bytes are the backend's own file, read relative to the working directory,
        // so the letter must arrive unchanged byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/letter-A1001.pdf").toPath()), Files.readAllBytes(letter.toPath()));

        list.getChildAt(0).findViewById(R.id.arrow_img).performClick();
        start.settle();
        ((SimpleRatingBar) comment(start).findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) comment(start).findViewById(R.id.comment_field)).setText("Quick and kind");
        comment(start).findViewById(R.id.sendLayout).performClick();
        JsonObject authorisation = backend.user(AppStart.EMAIL).getAsJsonArray("authorisations").get(0).getAsJsonObject();
        // The authorisation object was fetched before sending, so the wait only ends if the
        // backend writes the comment into that same object; once it does, the rating 4 must have
        // been stored as the string "4".
        start.await(() -> "Quick and kind".equals(authorisation.get("OBSERVACIONES").getAsString()));
        assertEquals("4", authorisation.get("COD_OPINION").getAsString());
        start.settle();
        // The thanks is looked for as an AlertDialogFragment under its tag; going back afterwards
        // closes it before the provider step.
        assertTrue(((FragmentActivity) start.top()).getSupportFragmentManager() // the thanks for it
                .findFragmentByTag(StringDecryptor.decrypt(-2116182780540014235L)) instanceof AlertDialogFragment);
        start.top().onBackPressed();
        start.settle();

        list.getChildAt(0).findViewById(R.id.actions_layout).performClick();
        start.settle();
        RecyclerView providers = start.top().findViewById(R.id.lista);
        // The recommended providers are two rows; the second, index 1, is the one chosen.
        start.await(() -> providers.getAdapter() != null && providers.getChildCount() == 2);
        assertEquals("Centro Sur", ((TextView) providers.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        providers.getChildAt(1).performClick();
        start.top().findViewById(R.id.statusText).performClick();
        start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel) != null);
        // After the dialog's bt_cancel tap, both the list row and the backend's
        // NOMBRE_COMPLETO_REALIZADOR are expected to name the chosen provider.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        start.settle();
        // The list is found again through shownList rather than reusing list, since the screen may
        // show a rebuilt list after the update.
        String row = AppStart.texts(shownList(start.top().getWindow().getDecorView()).getChildAt(0)).toString();
        assertTrue(row, row.contains("Centro Sur"));
        assertEquals("Centro Sur", authorisation.get("NOMBRE_COMPLETO_REALIZADOR").getAsString());
    }

    /** The rating and comment panel shown. */
    private static View comment(AppStart start) {
        // findFirst().get() throws NoSuchElementException when no AuthorizationCommentFragment is
        // attached, so this must only be called after the arrow tap has opened the panel.
        return ((FragmentActivity) start.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AuthorizationCommentFragment).findFirst().get().getView();
    }

    @Test
    public void aRequestWithThePrescriptionsPhotoIsSentAndListed() throws Exception {
        AppStart start = AppStart.home();
        SolicitarAutorizacionActivity request = toPrescriptionStep(start);
        // The picture is set before the provider is registered under gallery.test, because query
        // and openFile read it and would fail on null.
        Gallery.picture = prescription("000000123456");
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        request.findViewById(R.id.continuar_fotografiar).performClick();
        start.settle();
        // Answers the last intent recorded in start.left with RESULT_OK and the gallery URI, as if
        // a photo had been picked there.
        shadowOf(request).receiveResult(start.left.get(start.left.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/prescription")));
        // The free-text field appears only once the picked photo has been taken in, so it marks
        // that the next step has opened.
        start.await(() -> request.findViewById(R.id.edittext) != null);
        toSummary(start, request);
        assertEquals("000000123456", ((TextView) request.findViewById(R.id.infoText_0187)).getText().toString());
        request.findViewById(R.id.actionText_0253).performClick();
        JsonArray authorisations = backend.user(AppStart.EMAIL).getAsJsonArray("authorisations");
        start.await(() -> authorisations.size() == 2);
        // Index 1 is the new request after the original one; its VSS equals the code drawn into
        // the photo's QR code, and it carries exactly one image.
        assertEquals("000000123456", authorisations.get(1).getAsJsonObject().get("VSS").getAsString());
        assertEquals(1, authorisations.get(1).getAsJsonObject().getAsJsonArray("images").size());
        // The result screen is not reached: on success the request screen reads volanteValidation,
        // which no present code assigns, before it adds AutorizacionFragment2.
        request.finish();
        // With the request screen finished, consult reopens the list from the home, where the new
        // A1002, still Pending, is expected in the first row.
        start.settle();
        String row = AppStart.texts(consult(start).getChildAt(0)).toString();
        assertTrue(row, row.contains("Knee") && row.contains("A1002") && row.contains("Pending"));
    }

    @Test
    public void aRequestWithNoPhotoAndNoCodeIsRefused() throws Exception {
        AppStart start = AppStart.home();
        SolicitarAutorizacionActivity request = toPrescriptionStep(start);
        request.findViewById(R.id.tablet_fotografiar).performClick();
        start.settle();
        // The tablet button opens the capture screen; backing out of it leaves the request with no
        // photo.
        assertEquals(CapturaVolanteEspecialActivity2.class, start.top().getClass());
        start.top().onBackPressed(); // no picture taken
        start.settle();
        toSummary(start, request);
        request.findViewById(R.id.actionText_0253).performClick();
        start.settle();
        // Not sent: the message offers the screen where the prescription's code is typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeButton_0232).performClick();
        start.settle();
        assertEquals(EscaneoVolanteActivity2.class, start.top().getClass());
        assertEquals(1, backend.user(AppStart.EMAIL).getAsJsonArray("authorisations").size());
    }

    /** From the home's authorisations card (its title): the policy, the service searched, up to the prescription's step. */
    private static SolicitarAutorizacionActivity toPrescriptionStep(AppStart start) throws InterruptedException {
        // Position 5 of the home's recyclerView is the authorisations card; the wait lasts until
        // its title is visible, since the card's data loads after the home opens.
        start.await(() -> start.item(R.id.recyclerView, 5) != null
                && start.item(R.id.recyclerView, 5).findViewById(R.id.tv_title).getVisibility() == View.VISIBLE);
        start.item(R.id.recyclerView, 5).findViewById(R.id.tv_title).performClick();
        start.settle();
        SolicitarAutorizacionActivity request = (SolicitarAutorizacionActivity) start.top();
        ListView policies = request.findViewById(R.id.poliza_list);
        // Clicking the row view the adapter builds, instead of performItemClick, relies on the
        // adapter putting the click listener on the row itself.
        policies.getAdapter().getView(0, null, policies).performClick();
        start.settle();
        ((EditText) request.findViewById(R.id.inputFilter)).setText("Knee");
        start.settle();
        ListView services = request.findViewById(R.id.prestaciones_list);
        services.getAdapter().getView(0, null, services).performClick();
        request.findViewById(R.id.footer_button).performClick();
        start.settle();
        return request;
    }

    /** The free text, then the summary with the contact e-mail. */
    private static void toSummary(AppStart start, SolicitarAutorizacionActivity request) {
        ((EditText) request.findViewById(R.id.edittext)).setText("Knee pain after a fall");
        request.findViewById(R.id.continue_textview).performClick();
        start.settle();
        ((EditText) request.findViewById(R.id.notesEdit)).setText(AppStart.EMAIL);
    }

    /** A photo of a prescription that carries its code as a QR code. */
    private static File prescription(String code) throws Exception {
        // The code is encoded as a 400 by 400 QR matrix and copied pixel by pixel into a bitmap,
        // black for set cells and white otherwise.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = File.createTempFile("prescription", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 95, matching the image/jpeg type that Gallery reports for
            // it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The gallery's part (the host's): the picked photo and its path, as the media store gives them. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates sees the photo the test set; it
         * must be set before any query or openFile.
         */
        static File picture;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor ignores the URI and selection and holds one row with one value, the
            // photo's path, so the caller must ask for exactly one column: MatrixCursor rejects a
            // row whose length differs from the columns'.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {picture.getPath()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Insert, delete and update change nothing, so the request screen can only read the photo.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Opens the consult from the home's authorisations card (its total) and waits for its list. */
    private static ListView consult(AppStart start) throws InterruptedException {
        // The consult is opened from the same card as the request, through its total, once that
        // total is shown.
        start.await(() -> start.item(R.id.recyclerView, 5) != null
                && start.item(R.id.recyclerView, 5).findViewById(R.id.tvTotal).getVisibility() == View.VISIBLE);
        start.item(R.id.recyclerView, 5).findViewById(R.id.tvTotal).performClick();
        start.settle();
        assertEquals(ConsultarAutorizacionesActivity.class, start.top().getClass());
        // Waits until the shown list has at least one child, since the authorisations are loaded
        // after the screen opens.
        start.await(() -> shownList(start.top().getWindow().getDecorView()) != null
                && shownList(start.top().getWindow().getDecorView()).getChildCount() > 0);
        return shownList(start.top().getWindow().getDecorView());
    }

    /** The authorisations list of the person shown. */
    private static ListView shownList(View view) {
        // Hidden views and their whole subtrees are skipped, so where several authorisations lists
        // exist only the visible one is returned, the first found depth first.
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
