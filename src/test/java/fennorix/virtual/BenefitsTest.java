/*
 * Covers the benefits reached from the home's drawer. Benefit codes are given to the backend user
 * before the home starts. The test then moves from the drawer's club row to the benefits screen
 * and through its buttons, naming each screen reached by its activity's simple class name. The
 * second test follows the first club offer to the club page, then taps the offer's link and
 * expects it as the last intent that left the app. Both tests navigate through the shared tap
 * helper.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BenefitRequests;
import backend.StandInBackend;

/**
 * Member benefits: a user whose policies carry legal assistance, ASPAD and the club finds
 * the benefits in the home's drawer; the benefits screen shows both sections and opens the legal
 * assistance, ASPAD and club screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BenefitsTest {
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a fresh backend, so the benefits given in one test do not carry into the
        // other.
        backend = AppStart.backend();
    }

    /** Taps a view of the top screen and returns the screen reached. */
    private static String tap(AppStart start, int id) {
        start.top().findViewById(id).performClick();
        // Settling lets the click's navigation finish before the top activity is read; a simple
        // name is returned so screens compare as strings.
        start.settle();
        return start.top().getClass().getSimpleName();
    }

    @Test
    public void theBenefitsOpenFromTheDrawer() throws Exception {
        // The benefits are given before the home is launched.
        BenefitRequests.give(backend, AppStart.EMAIL, 14, 15, 17);
        AppStart start = AppStart.home();
        // performClick does nothing on a view without a listener, so the test waits until the
        // drawer row has one.
        start.await(() -> start.top().findViewById(R.id.mnu_clubasisa).hasOnClickListeners());
        assertEquals("PorserdeasisaActivity", tap(start, R.id.mnu_clubasisa));
        assertEquals(View.VISIBLE, start.top().findViewById(R.id.por_legalitas).getVisibility());
        assertEquals(View.VISIBLE, start.top().findViewById(R.id.por_rentas_atrasadas_final).getVisibility());
        assertEquals("LegalitasActivity", tap(start, R.id.por1_button_website_site));
        start.top().onBackPressed();
        start.settle();
        assertEquals("AspadActivity", tap(start, R.id.por1_button_website));
        start.top().finish();
        start.settle();
        assertEquals("ClubFennorixActivity", tap(start, R.id.por1_button_aspad));
    }

    @Test
    public void anOfferOpensOnTheClubPageAndItsLinkLeavesTheApp() throws Exception {
        BenefitRequests.give(backend, AppStart.EMAIL, 17);
        AppStart start = AppStart.home();
        start.await(() -> start.top().findViewById(R.id.mnu_clubasisa).hasOnClickListeners());
        tap(start, R.id.mnu_clubasisa);
        // The list's first item exists only after the offers load.
        start.await(() -> start.item(R.id.por_recyclerview_list, 0) != null);
        start.item(R.id.por_recyclerview_list, 0).findViewById(2131297216).performClick();
        start.settle();
        assertEquals("ClubFennorixActivity", start.top().getClass().getSimpleName());
        // The offers list is the container's first child.
        RecyclerView offers = (RecyclerView) ((ViewGroup) start.top().findViewById(2131297103)).getChildAt(0);
        View offer = offers.findViewHolderForAdapterPosition(0).itemView;
        // The first three texts of the offer row are its partner, title and discount.
        assertEquals(Arrays.asList("Partner", "Member offer", "10%"), AppStart.texts(offer).subList(0, 3));
        offer.findViewById(2131296860).performClick();
        // settle returns the AppStart, whose left list holds the intents that left the app; the
        // last one carries the offer link.
        List<Intent> left = start.settle().left;
        assertEquals("https://example.com/offer", left.get(left.size() - 1).getDataString());
    }
}
