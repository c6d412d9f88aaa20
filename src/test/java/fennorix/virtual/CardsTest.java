package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ViewFlipper;

import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The insurance cards (job 7): the home's cards tab shows each insured's card from the backend;
 * a tap flips the card to its back.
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
}
