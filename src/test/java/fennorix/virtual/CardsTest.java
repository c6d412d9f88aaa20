package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.google.android.material.navigation.NavigationView;

import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The insurance cards: the home's cards tab shows each insured's card from the backend;
 * a tap flips the card to its back. A card of the profile opens the cards screen on that card,
 * with the card's office in its bottom sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void theCardsTabShowsEachInsuredsCard() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null);
        home.tabLayout.getTabAt(1).select();
        start.await(() -> home.cardsReady);
        start.settle();
        // Each insured of the user's policies has a card, the first one shown with its number.
        assertEquals(3, home.cardsSection.tarjetas.size());
        assertTrue(AppStart.texts(home.cardsSection.rootView).contains("9100200300"));
        // Tapping the card flips it to its back.
        ViewFlipper card = home.cardsSection.rootView.findViewById(R.id.viewSwitcher);
        card.performClick();
        assertEquals(1, card.getDisplayedChild());
    }

    @Test
    public void aProfileCardOpensTheCardsWithItsOffice() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null);
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.buttonNavHeaderPerfil).performClick();
        start.settle();
        // The profile's second card opens the cards screen on that card.
        ((ViewGroup) start.top().findViewById(R.id.container_card)).getChildAt(1).performClick();
        start.settle();
        TarjetasActivity cards = (TarjetasActivity) start.top();
        start.await(() -> cards.listFragment.viewPager != null);
        assertEquals(1, cards.listFragment.viewPager.getCurrentItem());
        // The card's office (its delegation code from the backend) shows in the bottom sheet.
        View sheet = cards.listFragment.rootView.findViewById(R.id.bottom_sheet);
        start.await(() -> AppStart.texts(sheet).contains("OFICINA CENTRAL"));
        assertTrue(AppStart.texts(sheet).contains("9100200301"));
        assertTrue(AppStart.texts(sheet).contains("OFICINA CENTRAL"));
    }
}
