/*
 * Runnable posted by DrawerNavigationListener that performs the navigation for a selected drawer
 * item after the delay. It maps the item's resource id to an action. Most ids start one activity
 * with the owner's activity as context, and some add boolean or int extras. One id shows an info
 * dialog, one opens a custom tab at a decrypt address, and unknown ids do nothing. The two
 * AyudaActivity ids read the application's foreground flag when the runnable fires, not when the
 * item was tapped.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.content.Intent;
import android.view.MenuItem;

import fennorix.virtual.Ayuda.AyudaActivity;
import fennorix.virtual.CentrosActivity;
import fennorix.virtual.CondicionesLegalesActivity;
import fennorix.virtual.ConsultaPeticionesIdentificacionActivity;
import fennorix.virtual.ConsultarDocumentosActivity;
import fennorix.virtual.ContactoActivity;
import fennorix.virtual.Login.LoginDeportivoActivity;
import fennorix.virtual.MisConsultasDrVirtualActivity;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.PorserdeasisaActivity;

public final class NavigationItemRunnable implements Runnable {
    /**
     * Supplies the activity used as context for every intent and dialog below.
     */
    public final DrawerNavigationListener owner;
    public final MenuItem item;

    @Override
    public final void run() {
        DrawerNavigationListener drawerNavigationListener = this.owner;
        // The running activity's simple class name. One item below uses it to do nothing when
        // chosen from the activity whose name matches.
        String simpleName = drawerNavigationListener.activity.getClass().getSimpleName();
        decrypt(-2115683009555517083L);
        decrypt(-2115683052505190043L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        Intent intent;
        // The ids are integer literals, so they must equal the resource ids of the menu items; any
        // id with no case falls to the default and does nothing.
        switch (item.getItemId()) {
            case 2131297345:
                intent = new Intent(drawerNavigationListener.activity, MisConsultasDrVirtualActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297341:
                // Opens the same activity as the 2131297340 item, but without its boolean extra
                // and without the name check.
                intent = new Intent(drawerNavigationListener.activity, CentrosActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297346:
                intent = new Intent(drawerNavigationListener.activity, ConsultarDocumentosActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297344:
                intent = new Intent(drawerNavigationListener.activity, ContactoActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297342:
                AppUtils2.showInfoDialog(drawerNavigationListener.activity);
                return;
            case 2131297347:
                // Opens the address returned by decrypt in a custom tab rather than in an activity
                // of the app.
                AppUtils2.openCustomTab(drawerNavigationListener.activity, decrypt(-2115683331678064283L));
                return;
            case 2131297350:
                // This item and the next both open CondicionesLegalesActivity and differ only in
                // which extra key is set to true.
                intent = new Intent(drawerNavigationListener.activity, CondicionesLegalesActivity.class);
                intent.putExtra(decrypt(-2115683447642181275L), true);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297349:
                intent = new Intent(drawerNavigationListener.activity, CondicionesLegalesActivity.class);
                intent.putExtra(decrypt(-2115683486296886939L), true);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297338:
                intent = new Intent(drawerNavigationListener.activity, AyudaActivity.class);
                // Passes int 0 under one key and the application's foreground flag under another;
                // the 2131297339 item does the same with its own keys.
                intent.putExtra(decrypt(-2115683211418979995L), 0);
                intent.putExtra(decrypt(-2115683245778718363L), ((MyApplication) drawerNavigationListener.activity.getApplicationContext()).foreground);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297352:
                intent = new Intent(drawerNavigationListener.activity, PorserdeasisaActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297340:
                // Not opened again from the activity whose name matches
                if (!simpleName.contentEquals(decrypt(-2115683116929699483L))) {
                    intent = new Intent(drawerNavigationListener.activity, CentrosActivity.class);
                    intent.putExtra(decrypt(-2115683185649176219L), true);
                    drawerNavigationListener.activity.startActivity(intent);
                    return;
                }
                return;
            case 2131297343:
                intent = new Intent(drawerNavigationListener.activity, ConsultaPeticionesIdentificacionActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297353:
                intent = new Intent(drawerNavigationListener.activity, LoginDeportivoActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297351:
                intent = new Intent(drawerNavigationListener.activity, NotificacionesActivity.class);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            case 2131297339:
                intent = new Intent(drawerNavigationListener.activity, AyudaActivity.class);
                intent.putExtra(decrypt(-2115683271548522139L), 0);
                intent.putExtra(decrypt(-2115683305908260507L), ((MyApplication) drawerNavigationListener.activity.getApplicationContext()).foreground);
                drawerNavigationListener.activity.startActivity(intent);
                return;
            // Unmatched ids end here with no action. This includes 2131297355, which
            // DrawerNavigationListener handles itself.
            default:
                return;
        }
    }

    /**
     * Each selection gets its own runnable holding the owner and the item.
     */
    public NavigationItemRunnable(DrawerNavigationListener drawerNavigationListener, MenuItem menuItem) {
        this.owner = drawerNavigationListener;
        this.item = menuItem;
    }
}
