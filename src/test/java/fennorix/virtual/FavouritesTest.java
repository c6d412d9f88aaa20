package fennorix.virtual;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosProvider;

/**
 * Favourite providers: in a favourite's detail the heart takes it out through the
 * favourites request and a second tap adds it again; back on the home the favourites card lists
 * it; the card's edit mode removes it from the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class FavouritesTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    /** Whether the favourites the app holds (as the backend last gave them) have this name. */
    private static boolean held(String name) {
        List<DatosProvider> favourites = User.getInstance().listamedicosfavoritos;
        return favourites.stream().anyMatch(p -> name.equals(p.Name) && p.idFavorito != null);
    }

    @Test
    public void aFavouriteRemovedAndAddedIsListedThenRemovedFromTheList() throws Exception {
        AppStart start = ProviderDetailTest.detail("Clinica norte");
        start.top().findViewById(R.id.imageviewFavorite).performClick();
        start.await(() -> !held("Clinica Norte"));
        assertFalse(held("Clinica Norte"));
        start.top().findViewById(R.id.imageviewFavorite).performClick();
        start.await(() -> held("Clinica Norte"));
        assertTrue(held("Clinica Norte"));

        start.top().onBackPressed();
        start.settle().await(() -> ProviderDetailTest.favourite(start, "Clinica norte") != null);
        assertNotNull(ProviderDetailTest.favourite(start, "Clinica norte"));

        start.item(R.id.recyclerView, 3).findViewById(R.id.actionText_056d).performClick();
        start.settle();
        ProviderDetailTest.favourite(start, "Clinica norte").findViewById(R.id.item_img_gt).performClick();
        start.settle().await(() -> ProviderDetailTest.favourite(start, "Clinica norte") == null);
        assertNull(ProviderDetailTest.favourite(start, "Clinica norte"));
        assertNotNull(ProviderDetailTest.favourite(start, "Dr. jorge vidal"));
    }
}
