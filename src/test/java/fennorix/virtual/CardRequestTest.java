package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.HomeClickHandler;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The duplicate card: from a card of the home's card pager (the drawer row whose listener
 * loads it), the request screen: a reason, the delivery address with its province and town, the
 * request recorded by the backend, and the card then listed as requested. A request without a
 * reason, or with another address left empty, is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardRequestTest {
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /**
     * The drawer's cards row (mnu_autorizaciones, which HomeActivity.setupMenuItems wires to
     * HomeClickHandler kind 0 when the products hold cards): its listener, tapped.
     */
    private static void cardsRow(HomeActivity home) {
        new HomeClickHandler(home, home.findViewById(R.id.mnu_store), 0).onClick(home.findViewById(R.id.mnu_autorizaciones));
    }

    /** Logs in, opens the card pager from the drawer and taps its first card: the request screen with its reasons loaded. */
    private static SolicitudTarjetasActivity openRequest(AppStart start) throws InterruptedException {
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null && home.cardsReady);
        cardsRow(home);
        ViewPager pager = home.findViewById(R.id.pager_h);
        start.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.viewSwitcher).performClick();
        start.settle();
        SolicitudTarjetasActivity request = (SolicitudTarjetasActivity) start.top();
        start.await(() -> request.motivos != null && request.direccionObtenida);
        return request;
    }

    private static void type(SolicitudTarjetasActivity request, int id, String text) {
        ((EditText) request.findViewById(id)).setText(text);
    }

    private static void pick(AppStart start, int listId, int position) {
        ((StickyListHeadersListView) ShadowDialog.getLatestDialog().findViewById(listId)).getWrappedList().performItemClick(null, position, 0);
        start.settle();
    }

    /** The contact's name, surname, phone and postal code, and the first province picked. */
    private static void contactAndProvince(AppStart start, SolicitudTarjetasActivity request) {
        type(request, R.id.tx_nombre, "Ana");
        type(request, R.id.tx_apellido, "Sol");
        type(request, R.id.tx_telefono, "600111222");
        type(request, R.id.tx_cp, "28013");
        request.findViewById(R.id.view_0250).performClick();
        pick(start, R.id.list_0410, 0);
    }

    @Test
    public void aDuplicateCardIsRequestedAndListed() throws Exception {
        AppStart start = AppStart.home();
        SolicitudTarjetasActivity request = openRequest(start);
        assertTrue(((TextView) request.findViewById(R.id.lb_tipo_tarjeta)).getText().toString().contains("Calle mayor 1, 28013 madrid"));
        // The reason, then another address: street, postal code, province and its town, contact.
        ((ListView) request.findViewById(R.id.motivosList)).performItemClick(null, 0, 0);
        request.findViewById(R.id.addressText_055a).performClick();
        type(request, R.id.message_et, "Gran Via 2");
        type(request, R.id.notestext, "Madrid");
        type(request, R.id.firstInput, "Gran Via 2");
        type(request, R.id.secondInput, "28013");
        contactAndProvince(start, request);
        start.await(() -> request.lugares != null && request.lugares.size() == 2);
        request.findViewById(R.id.secondaryButton).performClick();
        pick(start, R.id.list_0413, 1);
        assertEquals("28079", request.lugarPoblacion.Codigo);
        request.findViewById(R.id.sendLayout_0133).performClick();
        JsonObject card = backend.user(AppStart.EMAIL).getAsJsonArray("cards").get(0).getAsJsonObject();
        start.await(() -> card.getAsJsonArray("ListaSolicitudes").size() == 1
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_entendido) != null);
        assertEquals("Gran Via 2", card.getAsJsonArray("ListaSolicitudes").get(0).getAsJsonObject().get("direccion").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_entendido).performClick();
        start.settle();

        // Back on the home, the cards load again: the cards tab shows the card's request date.
        HomeActivity home = (HomeActivity) start.top();
        cardsRow(home);
        home.tabLayout.getTabAt(1).select();
        String requested = home.getString(R.string.listado_tarjetas_descargar_tarjeta_request_date);
        start.await(() -> AppStart.texts(home.cardsSection.rootView).contains(requested));
        assertTrue(AppStart.texts(home.cardsSection.rootView).contains(requested));
    }

    @Test
    public void aRequestWithoutAReasonOrAddressIsRefused() throws Exception {
        AppStart start = AppStart.home();
        SolicitudTarjetasActivity request = openRequest(start);
        // The contact and a province fill the form, which shows the request button; no reason is chosen.
        contactAndProvince(start, request);
        assertEquals(View.VISIBLE, request.findViewById(R.id.sendLayout_0133).getVisibility());
        request.findViewById(R.id.sendLayout_0133).performClick();
        start.settle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.labelMessage);
        assertTrue(message.getText().toString().startsWith(request.getString(R.string.motivo_title)));
        ShadowDialog.getLatestDialog().dismiss();

        // With a reason but another address left empty, the address field shows its error.
        ((ListView) request.findViewById(R.id.motivosList)).performItemClick(null, 0, 0);
        request.findViewById(R.id.addressText_055a).performClick();
        request.findViewById(R.id.sendLayout_0133).performClick();
        start.settle();
        assertEquals(request.getString(R.string.no_vacio), ((TextInputLayout) request.findViewById(R.id.tilirection)).getError().toString());
        assertTrue(backend.user(AppStart.EMAIL).getAsJsonArray("cards").get(0).getAsJsonObject().getAsJsonArray("ListaSolicitudes").isEmpty());
    }
}
