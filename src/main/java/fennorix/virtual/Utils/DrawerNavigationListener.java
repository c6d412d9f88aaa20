/*
 * Handles drawer menu selections. It schedules a NavigationItemRunnable for every selected item,
 * 600 ms later. It then either closes the drawers or, for one item id, shows a contact-phones
 * dialog chosen by publico. It returns true in every case, which marks the item as handled.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.app.Activity;
import android.os.Handler;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final Activity activity;
    final DrawerLayout drawerLayout;
    final boolean publico;
    public DrawerNavigationListener(Activity activity, DrawerLayout drawerLayout, boolean publico) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.publico = publico;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Posted before the id check, so the runnable also fires for the special item; for that id
        // it reaches its default case and does nothing.
        new Handler().postDelayed(new NavigationItemRunnable(this, menuItem), 600);
        // For the one special id the drawers stay open and a dialog is shown instead.
        if (menuItem.getItemId() != 2131297355) {
            this.drawerLayout.closeDrawers();
            return true;
        }
        int i = AppUtils2.screenWidth;
        decrypt(-2115683524951592603L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        // True shows showContactPhonesDialog and false shows showContactPhonesByProduct, both with
        // the same activity.
        if (publico) {
            AppUtils2.showContactPhonesDialog(activity);
        } else {
            AppUtils2.showContactPhonesByProduct(activity);
        }
        return true;
    }
}
