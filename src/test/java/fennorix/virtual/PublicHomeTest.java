package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.StandInBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * The public home's job, from the app's start: with the terms accepted, the home's help card opens
 * the help and its doctor-search card opens the search; its sub-header shows the contact phones
 * and its contact card opens the contact screen, both from the labels the start caches; a link row
 * leaves the app with its link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicHomeTest {

    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    /** Starts the app, accepts the terms and returns on the public home. */
    private static AppStart home() {
        AppStart start = new AppStart().launch();
        start.top().findViewById(R.id.view_01d9).performClick();
        start.settle();
        assertEquals("MainActivity", last(start));
        return start;
    }

    private static String last(AppStart start) {
        return start.screens.get(start.screens.size() - 1);
    }

    /** Waits for the labels that the start loads from the stand-in (its data file's phones and contact items). */
    private static void awaitLabels(AppStart start) throws InterruptedException {
        start.await(() -> AppUtils.loadEtiquetasCached(start.top()).idText_TelefonoPrivado != null);
    }

    /** Taps a view of the home and returns the screen reached. */
    private static String tap(AppStart start, View view) {
        view.performClick();
        start.settle();
        return last(start);
    }

    @Test
    public void helpCardOpensTheHelp() {
        AppStart start = home();
        View card = start.item(R.id.main_recyclerview, 1);
        assertEquals("AyudaActivity", tap(start, card.findViewById(R.id.seccionComun)));
    }

    @Test
    public void doctorSearchCardOpensTheSearch() {
        AppStart start = home();
        View card = start.item(R.id.main_recyclerview, 0);
        assertEquals("NuevaBusquedaMedico2Activity", tap(start, card.findViewById(R.id.cha_comment_edit)));
    }

    @Test
    public void subHeaderShowsTheContactPhones() throws Exception {
        AppStart start = home();
        awaitLabels(start);
        start.top().findViewById(R.id.home_header_sub_layout).performClick();
        start.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_panel_telefonoprivados).getVisibility());
        assertEquals("900 100 200", ((TextView) dialog.findViewById(R.id.labelTelefonoPrivado)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.labelTipoTelefonoPrivado)).getText().toString().startsWith("Private"));
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_panel_telefonodental).getVisibility());
    }

    /**
     * The contact screen shows the labels the start cached from the backend; its phone,
     * mail and link taps leave the app with the phone number, the address and the link.
     */
    @Test
    public void contactCardOpensTheContactScreen() throws Exception {
        AppStart start = home();
        awaitLabels(start);
        View card = start.item(R.id.main_recyclerview, 3);
        assertEquals("ContactoActivity", tap(start, card.findViewById(R.id.titleText)));
        assertEquals("Call us", ((TextView) start.top().findViewById(R.id.tituloItem1)).getText().toString());
        assertEquals("900 100 200", ((TextView) start.top().findViewById(R.id.item1Linea1)).getText().toString());
        assertEquals("Follow us", ((TextView) start.top().findViewById(R.id.tituloItem4)).getText().toString());
        shadowOf(start.top().getApplication()).grantPermissions(StringDecryptor.decrypt(-2115677438982934171L)); // the user lets it call
        int left = start.left.size();
        start.top().findViewById(R.id.iconoItem1SubTitulo1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAceptar).performClick();
        start.settle();
        assertTrue(start.left.get(left).getDataString().endsWith("900 100 200"));
        start.top().findViewById(R.id.item1SubTitulo2).performClick();
        start.settle().top().findViewById(R.id.iconoItem4).performClick();
        start.settle();
        assertTrue(start.left.get(left + 1).getDataString().endsWith("help@example.org"));
        assertEquals("https://example.org/fennorix", start.left.get(left + 2).getDataString());
    }

    /** A contact item whose phones the labels lack shows the default line in their place. */
    @Test
    public void aContactItemWithoutItsPhonesShowsTheDefault() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInBackend.DATA.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("labels").remove("idText_ContactoItem2SubTitulo1");
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppStart.backend().load(file);
        AppStart start = home();
        awaitLabels(start);
        assertEquals("ContactoActivity", tap(start, start.item(R.id.main_recyclerview, 3).findViewById(R.id.titleText)));
        assertEquals(StringDecryptor.decrypt(-2116453268990381723L), ((TextView) start.top().findViewById(R.id.item2Linea1)).getText().toString());
    }

    @Test
    public void aLinkRowLeavesTheAppWithItsLink() {
        AppStart start = home();
        start.item(R.id.main_recyclerview, 2).findViewById(R.id.option_1).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(StringDecryptor.decrypt(-2116137683383406235L), link.getDataString());
    }
}
