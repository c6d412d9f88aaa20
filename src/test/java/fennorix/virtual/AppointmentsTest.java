package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.StandInBackend;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Online appointments against the stand-in booking service: from the private home's video
 * consultation card the user picks the policy, a speciality with video consultations, the doctor
 * and a free slot, and confirms it on the detail screen; the booking service then holds the
 * appointment with its meeting link, and the confirmation screen shows it; back on the home, the
 * online appointments that the home stores hold it. A slot that another booking takes meanwhile
 * ends in the booking screen's error message. The ordinary booking from
 * the appointments card reaches the providers of the chosen place and speciality. A booking from
 * a provider's detail goes from the policy to that provider's free slots and on to the
 * confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppointmentsTest {
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /** From the home's video card to the detail screen of the first free slot. */
    private static AppStart toSlotDetail() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> videoCard(start) != null);
        videoCard(start).nameText.performClick();
        start.settle();
        ListView policies = start.top().findViewById(R.id.lvSelector);
        policies.performItemClick(policies.getAdapter().getView(0, null, policies), 0, 0);
        start.settle();
        ((EditText) start.top().findViewById(R.id.buscar_campo)).setText("Derm");
        start.await(() -> count(start, R.id.list) > 0);
        click(start.top().findViewById(R.id.list), 0);
        start.settle().await(() -> count(start, R.id.listViewPacientes) > 0);
        click(start.top().findViewById(R.id.listViewPacientes), 0);
        start.settle().await(() -> {
            ExpandableListView slots = start.top().findViewById(R.id.slotlist);
            return slots != null && slots.getCount() > 1;
        });
        click(start.top().findViewById(R.id.slotlist), 1);
        return start.settle();
    }

    /** The home's video consultation card (card 18 of the product's card list), scrolled into view. */
    private static CentroViewHolder videoCard(AppStart start) {
        for (RecyclerView list : lists(start.top().getWindow().getDecorView())) {
            for (int i = 0; list.getAdapter() instanceof HomeCardsAdapter && i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) != 18) continue;
                // The card list is laid out tall enough to hold every card.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder instanceof CentroViewHolder) return (CentroViewHolder) holder;
            }
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View view) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (view instanceof RecyclerView) out.add((RecyclerView) view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.addAll(lists(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static int count(AppStart start, int listId) {
        ListView list = start.top().findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getCount();
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** Books the slot shown in its detail and gives the confirmation screen's texts, lower-cased. */
    private static String confirm(AppStart start) throws InterruptedException {
        start.top().findViewById(R.id.estoy_perdido).performClick();
        start.await(() -> start.screens.contains("ConfimacionCitaOnlineActivity"));
        return AppStart.texts(start.top().getWindow().getDecorView()).toString().toLowerCase();
    }

    @Test
    public void aVideoConsultationIsBookedFromTheHome() throws Exception {
        AppStart start = toSlotDetail();
        assertEquals("DetalleCitaOnlineActivity", start.screens.get(start.screens.size() - 1));
        assertTrue(AppStart.texts(start.top().getWindow().getDecorView()).toString().toLowerCase().contains("dr. luna"));
        // The booking goes on to the confirmation screen with the booked doctor, speciality and
        // time (its map is the host's part: without Play services it draws nothing).
        String confirmation = confirm(start);
        assertTrue(confirmation, confirmation.contains("dr. luna") && confirmation.contains("dermatology") && confirmation.contains("1000"));
        // The booking service holds the slot now: booking it again is refused as taken.
        assertTrue(post(StringDecryptor.decrypt(-2116469632815779483L), session(), "{\"provider_session_id\":\"S3\",\"resourceid\":\"R2\"}")
                .contains(StringDecryptor.decrypt(-2116471423817141915L)));
    }

    /**
     * A booking from a provider's detail (the home's favourites card): the policy, then that
     * provider's free slots, the detail and the confirmation.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void aBookingFromAProvidersDetailReachesTheConfirmation() throws Exception {
        AppStart start = ProviderDetailTest.detail("Dra. lucia prado");
        start.await(() -> start.top().findViewById(R.id.labelView) != null
                && start.top().findViewById(R.id.labelView).getVisibility() == View.VISIBLE);
        start.top().findViewById(R.id.labelView).performClick();
        click(start.settle().top().findViewById(R.id.lvSelector), 0);
        // The provider's doctor is found, so the booking goes on to that doctor's free slots (step 4).
        start.settle().await(() -> {
            ExpandableListView slots = start.top().findViewById(R.id.slotlist);
            return ((PedirCitaOnlineActivity) start.top()).stepMode == 4 && slots != null && slots.getCount() > 1;
        });
        click(start.top().findViewById(R.id.slotlist), 1);
        String confirmation = confirm(start.settle());
        assertTrue(confirmation, confirmation.contains("lucia prado") && confirmation.contains("dr. vega") && confirmation.contains("0900"));
        // The booking service holds the slot now: booking it again is refused as taken.
        assertTrue(post(StringDecryptor.decrypt(-2116469632815779483L), session(), "{\"provider_session_id\":\"S1\",\"resourceid\":\"R1\"}")
                .contains(StringDecryptor.decrypt(-2116471286378188443L)));
    }

    /**
     * The ordinary booking from the home's appointments card: the policy, then the place and the
     * speciality, whose search lists the providers there, the one who books online with its
     * booking link. (Its tap can't go on here: the results screen keeps no search request, see
     * the README.)
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void theOrdinaryBookingListsTheProvidersOfThePlaceAndSpeciality() throws Exception {
        AppStart start = AppStart.home();
        start.await(() -> start.item(R.id.recyclerView, 1) != null
                && start.item(R.id.recyclerView, 1).findViewById(R.id.actionButton_066a).getVisibility() == View.VISIBLE);
        start.item(R.id.recyclerView, 1).findViewById(R.id.actionButton_066a).performClick();
        start.settle();
        click(start.top().findViewById(R.id.lvSelector), 0);
        start.settle();
        ((EditText) start.top().findViewById(R.id.searchProvinceEdit)).setText("Madr");
        start.await(() -> count(start, R.id.provinceListView) > 0);
        click(start.top().findViewById(R.id.provinceListView), 0);
        ((EditText) start.settle().top().findViewById(R.id.searchAddressEdit)).setText("Derm");
        start.await(() -> count(start, R.id.addressListView) > 0);
        click(start.top().findViewById(R.id.addressListView), 0);
        start.settle().top().findViewById(R.id.bottomLabel).performClick();
        start.await(() -> start.screens.contains("ResultadoBusquedaMedico2Activity"));
        GridView results = start.top().findViewById(R.id.gridView);
        View first = results.getAdapter().getView(1, null, results); // after the header row
        assertTrue(AppStart.texts(first).toString().toLowerCase().contains("lucia prado"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.web).getVisibility());
    }

    /** After a booking, back on the home, the online appointments that the home stores hold the new one. */
    @Test
    public void afterABookingTheHomeStoresTheNewAppointment() throws Exception {
        AppStart start = toSlotDetail();
        confirm(start);
        for (int i = 0; i < 10 && !(start.top() instanceof HomeActivity); i++) {
            start.top().onBackPressed();
            start.settle();
        }
        // The booked slot (S3 of the video doctor) is among them.
        start.await(() -> storedAppointments(start).contains("\"provider_session_id\":\"S3\""));
        assertTrue(storedAppointments(start), storedAppointments(start).contains("\"provider_session_id\":\"S3\""));
    }

    /** The online appointments that the home stores per policy (HomeDataLoadTask), as their JSON. */
    private static String storedAppointments(AppStart start) {
        StringBuilder stored = new StringBuilder();
        for (Map.Entry<String, ?> e : AppUtils.getEncryptedPrefs(start.top()).getAll().entrySet()) {
            if (e.getKey().startsWith(StringDecryptor.decrypt(-2116522649892081307L))) stored.append(e.getValue());
        }
        return stored.toString();
    }

    @Test
    public void aSlotTakenMeanwhileEndsInTheErrorMessage() throws Exception {
        AppStart start = toSlotDetail();
        // Another booking (from another device) takes the same slot first.
        post(StringDecryptor.decrypt(-2116469632815779483L), session(), "{\"provider_session_id\":\"S3\",\"resourceid\":\"R2\"}");
        start.top().findViewById(R.id.estoy_perdido).performClick();
        start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(2131297738) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(start.top().getString(R.string.string2), ((TextView) dialog.findViewById(2131297738)).getText().toString());
        assertEquals("DetalleCitaOnlineActivity", start.screens.get(start.screens.size() - 1));
    }

    /** A booking-service session of the data file's user, as the app asks for one. */
    private String session() throws Exception {
        return post(StringDecryptor.decrypt(-2115668810393636507L), "", "{\"email\":\"" + AppStart.EMAIL + "\"}")
                .replaceAll(".*\"sessionid\":\"([^\"]+)\".*", "$1");
    }

    private String post(String hiddenUrl, String session, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/rest?u="
                + URLEncoder.encode(hiddenUrl, "UTF-8")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Session", session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
