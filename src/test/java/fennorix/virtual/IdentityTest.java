/*
 * Drives the app through AppStart against the backend that `startBackend` rebuilds before each
 * test, and checks identity-confirmation requests. Each test opens the private home, then waits
 * for the home's popup, which it reaches through the home's `cardsManager`. It opens the drawer's
 * `flCount` item to reach `ConsultaPeticionesIdentificacionActivity` and waits for that screen's
 * `resultsLayout` before reading any cards. The third test edits the backend's user record before
 * launching, so that change has to come before `AppStart.home()`.
 */
package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;

import backend.StandInBackend;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Patient identity confirmation over WSLince: the request that a provider left pending
 * for the user's policy shows as the private home's popup and in the drawer's list; confirming it
 * from the popup, or from its card in the list, confirms it at the service, and it no longer shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {
    /**
     * Lets a test change the backend's user data before the app asks for it; only the third test
     * uses it.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    /**
     * Returns null while the home has no `cardsManager` yet, so the await conditions can call it
     * before the cards exist without failing; `view1` is looked up in the cards manager's root
     * view, not in the activity.
     */
    private static View popup(HomeActivity home) {
        return home.cardsManager == null ? null : home.cardsManager.rootView.findViewById(R.id.view1);
    }

    @Test
    public void aPendingRequestIsListedAndConfirmedFromTheHome() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        // Both checks are needed because the pending request reaches the home only after the home
        // has opened.
        start.await(() -> popup(home) != null && popup(home).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, popup(home).getVisibility());
        // The texts passed as the message show what the popup did hold if the provider's name is
        // missing.
        assertTrue(AppStart.texts(popup(home)).toString(), AppStart.texts(popup(home)).toString().contains("Clinica norte"));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.flCount, 0);
        // Waits for the screen switch and for the results layout together, because the list is
        // filled after the reply comes; checking the activity alone could read an empty container.
        start.settle().await(() -> start.top() instanceof ConsultaPeticionesIdentificacionActivity
                && ((ConsultaPeticionesIdentificacionActivity) start.top()).resultsLayout.getVisibility() == View.VISIBLE);
        String list = AppStart.texts(start.top().findViewById(R.id.A_2_linearLayoutFilaContenidoCebecera)).toString();
        assertTrue(list, list.contains("Clinica norte") && list.contains("Traumatology"));
        start.top().findViewById(R.id.header_iconImaButtonBack).performClick();
        start.settle();

        // `home` is still the same activity object, so after Back its popup is reached again
        // without a new lookup.
        popup(home).findViewById(R.id.view_0209).performClick();
        // The wait only needs the popup to stop being visible; the assertion below then requires
        // GONE rather than INVISIBLE.
        start.await(() -> popup(home).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, popup(home).getVisibility());
    }

    @Test
    public void aPendingRequestIsConfirmedFromTheList() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> popup(home) != null && popup(home).getVisibility() == View.VISIBLE);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.flCount, 0);
        start.settle().await(() -> start.top() instanceof ConsultaPeticionesIdentificacionActivity
                && ((ConsultaPeticionesIdentificacionActivity) start.top()).resultsLayout.getVisibility() == View.VISIBLE);
        ConsultaPeticionesIdentificacionActivity list = (ConsultaPeticionesIdentificacionActivity) start.top();
        ViewGroup cards = list.findViewById(R.id.A_2_linearLayoutFilaContenidoCebecera);
        // One card, for the single request the provider left pending.
        assertEquals(1, cards.getChildCount());

        cards.getChildAt(0).findViewById(R.id.REdFformBOLSrw2866).performClick();
        // Confirming reloads the list, so the wait covers both the emptied cards and the results
        // layout shown again.
        start.await(() -> cards.getChildCount() == 0 && list.resultsLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, cards.getChildCount()); // listed again from the service, it is no longer pending
        assertEquals(View.VISIBLE, list.findViewById(R.id.A_2_linearLayoutSinElementos).getVisibility());
    }

    @Test
    public void aUserWithoutAHealthPolicySeesNoRequests() throws Exception {
        // Must run before `AppStart.home()` so the app reads the trimmed list of policies.
        backend.user(AppStart.EMAIL).getAsJsonArray("ramos").remove(0); // only the dental policy is left
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        // Waits until the user's policy visibility list is loaded, so the list screen is opened
        // with the policies known.
        start.await(() -> User.getInstance().listapolizasvisibilidad != null);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.flCount, 0);
        start.settle().await(() -> start.top() instanceof ConsultaPeticionesIdentificacionActivity
                && ((ConsultaPeticionesIdentificacionActivity) start.top()).resultsLayout.getVisibility() == View.VISIBLE);
        ConsultaPeticionesIdentificacionActivity list = (ConsultaPeticionesIdentificacionActivity) start.top();
        assertEquals(View.VISIBLE, list.resultsLayout.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.A_2_linearLayoutSinElementos).getVisibility());
    }
}
