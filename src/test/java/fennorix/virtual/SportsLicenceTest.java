/*
 * Drives the sports-licence app with Robolectric, from the login's sports link through
 * HomeDeportivasActivity's tabs, and checks the backend's licence "L1" through SportsRequests.
 * logIn fills the licence number, picks the birth date and taps log in. On the home, tab index 1
 * holds the licences and tab index 2 the doctor search. The photo step goes through the
 * PickedImages provider: the test writes a PNG to the cache, registers the provider, and hands its
 * content URI to the capture screen's onActivityResult. Each licence option is chosen by its list
 * position: 0 for the photo, 1 for the e-mail and phone, 2 for deleting the photo. The
 * doctor-search tests reuse DoctorSearchTest's helpers to fill the fields and open a result.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import backend.SportsRequests;
import backend.StandInBackend;
import fennorix.virtual.BuscarMedico.DoctorSearchFragment;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Home.LicenseFragment;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.RespuestaLicencia;
import strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sports-licence app: from the login screen's sports link, a licence holder of the
 * stand-in backend logs in with licence number and birth date and reaches HomeDeportivasActivity;
 * the licence and the centre of the holder's delegation show; a photo picked from the gallery is
 * sent and then deleted; the licence's e-mail and phone change; the doctor search tab finds the
 * sports network's providers, and a result opens its detail as the sports user's. A number
 * the backend doesn't hold is refused with its message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportsLicenceTest {
    /**
     * Backend whose licences and providers the tests read, and in one test extend, through the
     * request helpers.
     */
    private StandInBackend backend;

    /** The host's media store: serves the picked image, whatever mode it is opened in. */
    public static class PickedImages extends ContentProvider {
        static File image;

        /**
         * Both the URI and the requested mode are ignored: any URI under the authority opens the
         * same file, read-only.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Returning true reports the provider as created.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining operations return null or zero, so the provider only serves the file and
         * its type.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        /**
         * Every URI is reported as a PNG image.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so the later backend additions and reads go to this backend.
        backend = AppStart.backend();
    }

    /** From the start through the login's sports link, the licence number and a birth date picked, to the log-in tap. */
    private static AppStart logIn(String number) {
        // Starts the app from its first screen.
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle().top().findViewById(R.id.home_header_layout).performClick();
        // This link on the login screen opens the sports login.
        start.settle().top().findViewById(R.id.recuerdame_text).performClick();
        Activity login = start.settle().top();
        ((EditText) login.findViewById(R.id.number)).setText(number);
        // The date field opens a picker instead of taking typed text.
        login.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so (1990, 5, 15) is 15 June 1990.
        picker.updateDate(1990, 5, 15);
        // The picker's positive button writes the chosen date into the login form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        start.settle();
        // Taps log in; callers wait for the home or for an error dialog.
        login.findViewById(R.id.goLogin).performClick();
        return start.settle();
    }

    /** On the home reached, the doctor search tab with its place picked. */
    private static DoctorSearchFragment doctorSearch(AppStart start) throws Exception {
        // The home opens after the login request returns, so the test waits for it before casting
        // the top screen.
        start.await(() -> start.screens.contains("HomeDeportivasActivity"));
        HomeDeportivasActivity home = (HomeDeportivasActivity) start.top();
        // Tab index 2 holds the doctor search.
        home.tabLayout.getTabAt(2).select();
        DoctorSearchFragment search = home.doctorSearchFragment;
        // The place field is filled with "madr" and a match is chosen from the first result list.
        DoctorSearchTest.pick(start.settle(), search.firstSearchField, "madr", search.firstResults);
        return search;
    }

    /** Taps the licence's options row and picks the option at this position. */
    private static void option(AppStart start, LicenseFragment licences, int position) {
        // The options row opens a list dialog of actions on the licence.
        licences.rootView.findViewById(R.id.ly_lower_alternatives).performClick();
        // Picks the list item at the given position, as a tap on it would.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        start.settle();
    }

    @Test
    public void aHolderSeesTheLicenceAndChangesPhotoAndContact() throws Exception {
        // "77712345" is a licence number the backend holds for this birth date.
        AppStart start = logIn("77712345");
        start.await(() -> start.screens.contains("HomeDeportivasActivity"));
        HomeDeportivasActivity home = (HomeDeportivasActivity) start.top();
        home.tabLayout.getTabAt(1).select();
        LicenseFragment licences = home.licenseFragment;
        // The home's centre info is set once the holder's centre has loaded; the licence pages
        // read it.
        start.await(() -> home.centerInfo != null);
        // Page 1 shows the licence number; scrolling is off so the page changes at once.
        licences.pager.setCurrentItem(1, false);
        start.settle();
        assertEquals("FB-0001", ((TextView) licences.rootView.findViewById(R.id.license_number)).getText().toString());
        // Page 0 shows the holder's centre.
        licences.pager.setCurrentItem(0, false);
        start.settle();
        assertEquals("Sports Clinic North", ((TextView) licences.rootView.findViewById(R.id.center_name)).getText().toString());
        // Back on the licence page, whose options row the photo steps use.
        licences.pager.setCurrentItem(1, false);

        // The photo: the camera screen's gallery button, the picker's result handed back as the host would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(-2116257749194165915L));
        // Option 0 opens the capture screen.
        option(start, licences, 0);
        CapturaLicenciaActivity2 capture = (CapturaLicenciaActivity2) start.top();
        // This button takes the gallery path rather than the camera's.
        capture.findViewById(R.id.captureView).performClick();
        // A 60 by 40 PNG written to the cache becomes the image the provider serves.
        PickedImages.image = new File(capture.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(PickedImages.image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the provider under the authority that the picked URI below uses.
        Robolectric.setupContentProvider(PickedImages.class, "media.picked");
        // The URI's authority, media.picked, routes the capture screen's read to PickedImages.
        capture.onActivityResult(222, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.picked/1")));
        start.settle();
        capture.findViewById(R.id.retryButton).performClick(); // keeps the crop
        capture.findViewById(R.id.okButton).performClick(); // sends it
        // Waits until the sent photo is stored on licence L1.
        start.settle().await(() -> SportsRequests.licence(backend, "L1").has("ImgLicencia"));
        // Sending the photo returns to the home.
        assertTrue(start.top() instanceof HomeDeportivasActivity);
        assertTrue(SportsRequests.licence(backend, "L1").has("ImgLicencia"));
        // The home's own copy of the licence also receives the image.
        start.await(() -> ((RespuestaLicencia) home.sportsLicenses.get(0)).ImgLicencia != null);
        assertNotNull(((RespuestaLicencia) home.sportsLicenses.get(0)).ImgLicencia);

        // Option 2 deletes the photo.
        option(start, licences, 2); // delete the photo
        // The photo is removed from the backend's licence.
        start.await(() -> !SportsRequests.licence(backend, "L1").has("ImgLicencia"));
        assertFalse(SportsRequests.licence(backend, "L1").has("ImgLicencia"));
        // The home's copy is cleared to match.
        start.await(() -> ((RespuestaLicencia) home.sportsLicenses.get(0)).ImgLicencia == null);
        assertNull(((RespuestaLicencia) home.sportsLicenses.get(0)).ImgLicencia);

        // Option 1 opens the contact dialog fragment.
        option(start, licences, 1); // e-mail and phone
        // The dialog is looked up by its fragment tag in the home's fragment manager.
        androidx.fragment.app.DialogFragment contact = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(StringDecryptor.decrypt(-2116503245229837979L));
        ((EditText) contact.getView().findViewById(2131297021)).setText(AppStart.EMAIL);
        ((EditText) contact.getView().findViewById(2131297050)).setText("44");
        ((EditText) contact.getView().findViewById(2131297058)).setText("612345678");
        // Taps the dialog's send control, found by resource id like its fields.
        contact.getView().findViewById(2131296878).performClick();
        // Waits until the backend holds the new phone.
        start.await(() -> "612345678".equals(SportsRequests.licence(backend, "L1").get("Telefono").getAsString()));
        assertEquals(AppStart.EMAIL, SportsRequests.licence(backend, "L1").get("Email").getAsString());
        assertEquals("612345678", SportsRequests.licence(backend, "L1").get("Telefono").getAsString());
        // The licence page shows the new e-mail once the app has reloaded the licence.
        start.await(() -> AppStart.EMAIL.equals(((TextView) licences.rootView.findViewById(R.id.mail)).getText().toString()));
        assertEquals(AppStart.EMAIL, ((TextView) licences.rootView.findViewById(R.id.mail)).getText().toString());
    }

    @Test
    public void theDoctorSearchFindsTheSportsNetworksProviders() throws Exception {
        // Logs in with the same licence holder as the photo test.
        AppStart start = logIn("77712345");
        DoctorSearchFragment search = doctorSearch(start);
        // Fills the speciality field with "trauma" and chooses from the second result list.
        DoctorSearchTest.pick(start, search.secondSearchField, "trauma", search.secondResults);
        // The results counter opens the results screen.
        search.resultsCounter.performClick();
        start.settle().await(() -> start.top() instanceof ResultadoBusquedaMedico2Activity);
        ResultadoBusquedaMedico2Activity results = (ResultadoBusquedaMedico2Activity) start.top();
        // Only one sports-network provider matches the place and speciality.
        assertEquals(1, results.providers.size());
        assertEquals("DR. ANA TORRES", ((DatosProvider) results.providers.get(0)).Name);
    }

    /** A result of a search by a centre whose name holds the results screen's hidden text opens its detail, as the sports user's. */
    @Test
    public void aResultOpensItsDetailForTheSportsUser() throws Exception {
        // Adds a provider at "CLINICA ESTADIO" before launching, so the search finds that centre.
        DoctorSearchTest.addAtCentre(backend, "{ProviderId: '5105', Name: 'DR. EVA SOLER', SpecialityName: 'TRAUMATOLOGIA', SpecialityId: 30,"
                + " NetworkId: '13', ProvinceId: 28, ParentId: '915', City: 'MADRID', Latitude: 40.45, Longitude: -3.69, ProviderTypeId: 1}", "CLINICA ESTADIO");
        AppStart start = logIn("77712345");
        DoctorSearchFragment search = doctorSearch(start);
        // Lowercase text still has to find the uppercase centre name.
        search.thirdSearchField.setText("estadio");
        // Waits for the centre field's results to arrive.
        start.await(() -> search.thirdResults.getAdapter() != null);
        search.thirdResults.performItemClick(null, 1, 1); // the centre, after the one standing for all found
        search.resultsCounter.performClick();
        start.settle().await(() -> start.top() instanceof ResultadoBusquedaMedico2Activity);
        // Opens the first result's detail and returns its visible texts.
        String texts = DoctorSearchTest.openFirstResult(start);
        // The detail screen is marked as opened for the sports user.
        assertTrue(((InfoMedico2Activity) start.top()).isSportsUser);
        // The name shows as "Dr. eva soler", re-cased from the backend's "DR. EVA SOLER".
        assertTrue(texts, texts.contains("Dr. eva soler"));
    }

    @Test
    public void aNumberTheBackendDoesNotHoldIsRefused() throws Exception {
        // "99900000" is a licence number the backend doesn't hold.
        AppStart start = logIn("99900000");
        // Waits for the error dialog that carries a message view.
        start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.labelMessage) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.labelMessage);
        // The backend's refusal text is shown in the dialog.
        assertTrue(message.getText().toString(), message.getText().toString().contains("No licence with this number and birth date"));
        // The sports login stays on top: no home was opened.
        assertEquals("LoginDeportivoActivity", start.screens.get(start.screens.size() - 1));
    }
}
