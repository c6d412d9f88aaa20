package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.SearchRequests;
import backend.StandInBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import strings.StringDecryptor;

import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;

/**
 * The doctor search, from the public home's doctor-search card: typing a place and a speciality
 * shows the directory's suggestions (each row its name), and the search opens the results with the matching providers;
 * a search that matches nothing shows the app's no-result message. From the private home's
 * favourites card, the search's tabs are the user's policy networks. A result opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorSearchTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /**
     * From the public home's doctor-search card: picks the first suggestion for the place and for
     * the speciality, types the centre or name if given, and searches.
     */
    static AppStart search(String place, String speciality, String centre) throws Exception {
        return search(open(), place, speciality, centre);
    }

    /** Opens the doctor search from the public home's doctor-search card. */
    static AppStart open() {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        start.item(R.id.main_recyclerview, 0).findViewById(R.id.cha_comment_edit).performClick();
        return start.settle();
    }

    /** On the doctor search: the same picks and search. */
    static AppStart search(AppStart start, String place, String speciality, String centre) throws Exception {
        NuevaBusquedaMedico2Activity search = (NuevaBusquedaMedico2Activity) start.top();
        pick(start, (EditText) search.findViewById(R.id.queryView), place, search.centerResultsList);
        pick(start, (EditText) search.findViewById(R.id.centerSearchField), speciality, search.serviceResultsList);
        if (centre != null) ((EditText) search.findViewById(R.id.serviceSearchField)).setText(centre);
        start.settle();
        search.resultsCounter.performClick();
        return start.settle();
    }

    /** Types the text and taps the first suggestion the list shows, whose row shows the name it fills in. */
    static void pick(AppStart start, EditText field, String text, ListView suggestions) throws Exception {
        field.setText(text);
        start.await(() -> suggestions.getAdapter() != null);
        View row = suggestions.getAdapter().getView(0, null, suggestions);
        suggestions.performItemClick(row, 0, 0);
        start.settle();
        assertEquals(java.util.List.of(field.getText().toString()), AppStart.texts(row));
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

    /** From the private home's favourites card: the tabs are the user's policy networks, and the search finds that network's providers. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void searchFromThePrivateHomeShowsTheNetworksProviders() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> start.item(R.id.recyclerView, 3) != null
                && AppUtils.getPolizasVisibilidad().stream().anyMatch(p -> ((PolizaVisibilidad) p).NetworkName != null));
        start.item(R.id.recyclerView, 3).findViewById(R.id.actionButton_066a).performClick();
        NuevaBusquedaMedico2Activity search = (NuevaBusquedaMedico2Activity) start.settle().top();
        TabLayout tabs = search.findViewById(R.id.tabs_0504);
        assertEquals(1, tabs.getTabCount());
        assertEquals(AppUtils.toCamelCase("HEALTH NETWORK"), tabs.getTabAt(0).getText().toString());
        search(start, "madr", "derma", null).await(() -> start.top() instanceof ResultadoBusquedaMedico2Activity);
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

    /**
     * A result opens its detail with the provider's name and address. The search is by a centre
     * picked from the suggestions, whose name holds the hidden text without which the results
     * screen keeps no search request.
     */
    @Test
    public void aResultOpensItsDetail() throws Exception {
        addAtCentre(backend, "{ProviderId: '5005', Name: 'DR. LUIS GIL', SpecialityName: 'DERMATOLOGIA',"
                + " SpecialityId: 12, NetworkId: '1', ProvinceId: 28, ParentId: '903', AddressType: 'CALLE', AddressName: 'PRINCESA',"
                + " Number: '3', PostalCode: '28008', City: 'MADRID', Phone1: '910 999 000', Latitude: 40.427, Longitude: -3.714, ProviderTypeId: 1}", "CLINICA OESTE");
        AppStart start = open();
        NuevaBusquedaMedico2Activity search = (NuevaBusquedaMedico2Activity) start.top();
        pick(start, (EditText) search.findViewById(R.id.queryView), "madr", search.centerResultsList);
        ((EditText) search.findViewById(R.id.serviceSearchField)).setText("oeste");
        start.await(() -> search.networkResultsList.getAdapter() != null);
        search.networkResultsList.performItemClick(null, 1, 1);
        start.settle();
        search.resultsCounter.performClick();
        start.settle().await(() -> start.top() instanceof ResultadoBusquedaMedico2Activity);
        String texts = openFirstResult(start);
        assertTrue(texts, texts.contains("Dr. luis gil") && texts.contains("princesa"));
    }

    /**
     * Puts a provider (the data file's fields) in the directory at a centre of this name followed by
     * the hidden text without which the results screen keeps no search request.
     */
    static void addAtCentre(StandInBackend backend, String providerJson, String centre) {
        JsonObject provider = JsonParser.parseString(providerJson).getAsJsonObject();
        provider.addProperty("ParentName", centre + " " + StringDecryptor.decrypt(-2116252831456611995L));
        SearchRequests.addProvider(backend, provider);
    }

    /** On the results, taps the first result (under the list's header); its detail opens. Returns the detail's texts. */
    static String openFirstResult(AppStart start) {
        ((ResultadoBusquedaMedico2Activity) start.top()).gridView.performItemClick(null, 1, 1);
        start.settle();
        assertEquals(InfoMedico2Activity.class, start.top().getClass());
        return AppStart.texts(start.top().getWindow().getDecorView()).toString();
    }
}
