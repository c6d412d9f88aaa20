/*
 * Drives the logged-in home through its payments tab with Robolectric and checks what the receipts
 * and copayments pages show against the backend's data for the user. Most tests start the home,
 * switch tabs with payments(), and wait for the fragment and its adapter, which appear later than
 * the fragment itself. They then read row texts and tap a row to check the detail screen that
 * opens. One test rewrites the user's receipts in the backend, which has to happen before
 * AppStart.home() starts the app. The reimbursement test registers activities with the package
 * manager to control which app an intent resolves to, then reads the last intent that left the
 * app.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fennorix.virtual.Home.CopagoFragment;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.HomeChartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import strings.StringDecryptor;

/**
 * Receipts, copayments and reimbursement from the private home: its
 * payments tab (receipts, then copayments on its second page) against the stand-in's receipts and
 * copayments of the user, and the Dental product's reimbursement card. The screen is tall so that the home's pages get room (as in AgendaTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class ReceiptsTest {
    /**
     * Backend whose user JSON the tests read, and in one test edit, to set up and check the app's
     * data.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so any edit to this backend's user data comes before the app is
        // launched.
        backend = AppStart.backend();
    }

    /** Logs in and opens the home's payments tab. */
    private static HomeActivity payments(AppStart start) throws InterruptedException {
        HomeActivity home = (HomeActivity) start.top();
        // The tab layout is set up after the activity opens, so waiting here avoids calling
        // getTabAt on null.
        start.await(() -> home.tabLayout != null);
        // Clicking the tab's own view selects it the way a user tap does, including its listeners.
        home.tabLayout.getTabAt(HomeActivity.TAB_POLICIES).view.performClick();
        // Lets the tab switch and its fragment transactions run before callers start polling the
        // records section's fields.
        start.settle();
        return home;
    }

    @Test
    public void theReceiptsOfTheMonthOpenWithTheirIndividualReceipts() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = payments(start);
        // Both are checked because the fragment exists before its adapter is set; reading the list
        // earlier would find no adapter.
        start.await(() -> home.recordsSection.receiptsFragment != null && home.recordsSection.receiptsFragment.adapter != null);
        HomeChartFragment chart = home.recordsSection.receiptsFragment;
        // The month tab's label comes from the dates of the user's receipts in the backend data.
        assertTrue(AppStart.texts(chart.tabLayout).contains("2026-11"));
        ListView list = chart.listView;
        // November holds two receipts, so the list has two rows.
        assertEquals(2, list.getAdapter().getCount());
        String rows = AppStart.texts(list.getAdapter().getView(0, null, list)) + "" + AppStart.texts(list.getAdapter().getView(1, null, list));
        // Both rows are joined and searched together, so the test passes whichever row holds 9001
        // and whichever holds 9002.
        assertTrue(rows, rows.contains("9001") && rows.contains("9002"));

        // Simulates a tap on row 0, the same path a user tap takes through the list's item click
        // listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        start.settle();
        assertEquals(ConsultaReciboActivity.class, start.top().getClass());
        // The detail screen fills its parent view after it opens; two children means both
        // individual receipts of the tapped receipt were added.
        start.await(() -> ((ViewGroup) start.top().findViewById(R.id.receipt_parent_view)).getChildCount() == 2);
        String detail = AppStart.texts(start.top().getWindow().getDecorView()).toString();
        // Each individual receipt's number and amount must show, for example 9101 with 52.25 and
        // 9102 with 32.25.
        assertTrue(detail, detail.contains("9101") && detail.contains("52.25") && detail.contains("9102") && detail.contains("32.25"));
    }

    @Test
    public void aReceiptWithNoCopaymentLeavesTheOtherReceiptsCharted() throws Exception {
        // For each product an October receipt with no copayment amount, served before its November one.
        JsonArray receipts = backend.user(AppStart.EMAIL).getAsJsonArray("receipts");
        // The existing receipts are drained and re-added after the new ones, because JsonArray has
        // no insert-at-index, and the October entries must come first.
        List<JsonElement> rest = new ArrayList<>();
        while (receipts.size() > 0) rest.add(receipts.remove(0));
        // One October receipt for each of products "1" and "2", numbered "8001" and "8002", with
        // no copayment field set.
        for (String ramo : new String[] {"1", "2"}) {
            JsonObject october = new JsonObject();
            for (String[] field : new String[][] {{"COD_RAMO", ramo}, {"COD_SUBRAMO", ramo}, {"COD_RECIBO_UNICO", "800" + ramo},
                    {"NUM_DC_RECIBO_UNIC", "7"}, {"FEC_EXPEDICION", "2026-10-01"}, {"FEC_VENCIMIENTO", "2026-10-31"},
                    {"IMP_IMPORTE_RECIBO", "10.00"}, {"IMP_IMPORTE_TOTAL", "10.00"}}) {
                october.addProperty(field[0], field[1]);
            }
            // An empty list of individual receipts, so these receipts carry nothing to open.
            october.add("individualReceipts", new JsonArray());
            receipts.add(october);
        }
        // Puts the original receipts back after the October ones, in their original order.
        rest.forEach(receipts::add);

        AppStart start = AppStart.home();
        HomeActivity home = payments(start);
        start.await(() -> home.recordsSection.receiptsFragment != null && home.recordsSection.receiptsFragment.adapter != null);
        HomeChartFragment chart = home.recordsSection.receiptsFragment;
        // November must still be charted even though receipts without a copayment were served
        // before it; the tab texts are the failure message.
        assertTrue(AppStart.texts(chart.tabLayout).toString(), AppStart.texts(chart.tabLayout).contains("2026-11"));
        // November's two rows are unchanged: the added October receipts don't leak into its list.
        assertEquals(2, chart.listView.getAdapter().getCount());
    }

    @Test
    public void theCopaymentsOfTheMonthOpenOneCopayment() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = payments(start);
        // Two tabs means both pages exist; page index 1 is the copayments page.
        start.await(() -> home.recordsSection.tabLayout.getTabCount() == 2);
        home.recordsSection.tabLayout.getTabAt(1).view.performClick();
        // The bottom fragment and its adapter appear only after the second tab is selected and the
        // data loads.
        start.settle().await(() -> home.recordsSection.bottomFragment != null && home.recordsSection.bottomFragment.adapter != null);
        CopagoFragment copagos = home.recordsSection.bottomFragment;
        // One month with copayments, "12/2026", whose total is 12.0.
        assertEquals(Arrays.asList("12/2026"), copagos.dates);
        assertEquals(Arrays.asList(12.0), copagos.totals);
        // The month's bar chart gets a positive height thanks to the tall screen the class
        // configures.
        assertTrue("the month's chart has room", copagos.tabLayout2.getTabAt(0).getCustomView().findViewById(R.id.simplebarchart).getLayoutParams().height > 0);
        ListView list = copagos.listView;
        assertEquals(1, list.getAdapter().getCount());
        String row = AppStart.texts(list.getAdapter().getView(0, null, list)).toString();
        // The single row shows the copayment's description and its product line.
        assertTrue(row, row.contains("Specialist visit") && row.contains("HEALTH"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        start.settle();
        // Tapping the copayment opens the copayment detail screen.
        assertEquals(ConsultaDetalleCopagoActivity.class, start.top().getClass());
        String detail = AppStart.texts(start.top().getWindow().getDecorView()).toString();
        // The detail shows the copayment's number 7001 and its description.
        assertTrue(detail, detail.contains("7001") && detail.contains("Specialist visit"));
    }

    /** The reimbursement card on the Dental product's cards. */
    private static View reimbursementCard(HomeActivity home) {
        // The cards manager's second fragment is taken as the Dental product's card list.
        ProductListFragment dental = home.cardsManager.fragments.get(1);
        // Returns null until the list has its items and its view, so await can poll this method
        // until the card exists.
        if (dental.menuItems == null || dental.recyclerView == null) return null;
        int position = dental.menuItems.indexOf(17);
        // Scrolls first because findViewHolderForAdapterPosition only finds holders that are laid
        // out.
        dental.recyclerView.scrollToPosition(position);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = dental.recyclerView.findViewHolderForAdapterPosition(position);
        // The holder's image view is what the test taps.
        return holder == null ? null : ((ImageViewHolder) holder).image;
    }

    @Test
    public void theReimbursementCardOpensTheRefundsAppOrItsStorePage() throws Exception {
        // A browser shows the store page (the host's part).
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        // The default category and https scheme let the store page's https intent resolve to this
        // browser activity.
        IntentFilter web = new IntentFilter(StringDecryptor.decrypt(-2116148596895305371L));
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // The activity is registered before its filter is added, since the filter is attached to
        // that component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        // Waits until the Dental cards are built and the reimbursement card has a holder.
        start.await(() -> reimbursementCard(home) != null);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an intent that no app takes fails, as on a device
        // No refunds app is registered yet, so the card falls back to the store page that only the
        // browser handles.
        reimbursementCard(home).performClick();
        start.settle();
        // start.left records intents that left the app; the last one must carry the store page's
        // address.
        assertEquals("https://play.example.org/store/apps/details?id=org.example.refunds", start.left.get(start.left.size() - 1).getDataString());

        // Once the refunds app is installed, the card opens it.
        ComponentName refunds = new ComponentName("org.example.refunds", "org.example.refunds.Main");
        IntentFilter refund = new IntentFilter(StringDecryptor.decrypt(-2116148450866417307L));
        refund.addCategory(Intent.CATEGORY_DEFAULT);
        // The refunds app answers the fennorixrefunds scheme, so the card's intent now resolves to
        // it.
        refund.addDataScheme("fennorixrefunds");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(refunds);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(refunds, refund);
        // The same card is tapped again on the same home, now with the refunds app installed.
        reimbursementCard(home).performClick();
        start.settle();
        // Only the prefix is checked, so whatever follows "refund/" does not matter.
        assertTrue(start.left.get(start.left.size() - 1).getDataString().startsWith("fennorixrefunds://refund/"));
    }
}
