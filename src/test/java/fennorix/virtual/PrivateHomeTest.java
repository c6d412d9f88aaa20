package fennorix.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import strings.StringDecryptor;

/**
 * The private home after log-in: the backend's policies with their features build the
 * product tabs and the bottom tabs; the bottom tabs switch the page; the drawer shows the
 * features the user's policies have and hides the one they lack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateHomeTest {
    @Before
    public void startBackend() throws Exception {
        AppStart.backend();
    }

    @Test
    public void theHomeShowsTheUsersProductsAndFeatures() throws Exception {
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.tabLayout != null);
        // One product tab per ramo of the user's policies, titled by the ramo.
        TabLayout products = home.findViewById(2131297540);
        assertEquals(2, products.getTabCount());
        assertTrue(AppStart.texts(products).toString(), AppStart.texts(products).toString().contains("Dental"));

        // The bottom tabs switch the page.
        assertEquals(5, home.tabLayout.getTabCount());
        home.tabLayout.getTabAt(3).select();
        start.settle();
        assertEquals(3, home.viewPager.getCurrentItem());

        // The drawer shows the features the policies have (documents) and hides those they lack.
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.menu_documentacion).isVisible());
        assertFalse(menu.findItem(R.id.menu_asistenciavirtual).isVisible());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mnu_documentos).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mnu_clubasisa).getVisibility());
    }

    @Test
    public void aSavedCardOrderShowsNoCardTheProductLacks() throws Exception {
        // An order saved earlier for the Health product (type 1, user 1) that holds the
        // reimbursement card (17), which only the Dental product has.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringDecryptor.decrypt(-2116676980951928475L) + "1" + "1", "[17,5]").commit();
        AppStart start = AppStart.home();
        HomeActivity home = (HomeActivity) start.top();
        start.await(() -> home.cardsManager != null && home.cardsManager.fragments.size() == 2
                && home.cardsManager.fragments.get(0).adapter != null);
        ProductListFragment health = home.cardsManager.fragments.get(0);
        assertEquals(1, health.tipoProducto);
        assertTrue(health.menuItems.toString(), health.menuItems.contains(5));
        assertFalse(health.menuItems.toString(), health.menuItems.contains(17));
    }
}
