/*
 * Lists the signed-in user's notifications in two tabs. onCreate takes the user from the User
 * singleton and merges two stored lists into notifications, saved push entries first. It builds
 * two NotificationsFragment instances that differ only in an int argument, 0 or 1, adds two tabs
 * and shows the first fragment. TabSwitchListener later swaps between firstTabFragment and
 * secondTabFragment, so both must be assigned before it is attached.
 */
package fennorix.virtual.Notificaciones;

import strings.StringDecryptor;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.SessionTimeoutActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import listeners.IndexedClickListener;


public class NotificacionesActivity extends SessionTimeoutActivity {
    public NotificacionesActivity activity;
    public DatosUsuario currentUser;
    /**
     * Stays null when no user is signed in; otherwise it holds saved push entries followed by the
     * other stored list.
     */
    public ArrayList<Notificacion> notifications;
    public NotificationsFragment firstTabFragment, secondTabFragment;

    static {
        StringDecryptor.decrypt(-2116633498703023771L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493166);
        if (getString(2131821353).equals(StringDecryptor.decrypt(-2116633262479822491L))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        this.activity = this;
        AppUtils.logEvent(this, StringDecryptor.decrypt(-2116633288249626267L));
        this.currentUser = User.getInstance().usuario;
        // With no user an error dialog is shown, but the tabs and fragments below are still built.
        if (this.currentUser != null) {
            this.notifications = new ArrayList<>();
            List<Notificacion> nots = AppUtils.loadNotificaciones(this.activity, this.currentUser.IdUsuario);
            List<Notificacion> notsPush = AppUtils.loadNotificacionesGuardadas(this.activity, this.currentUser.IdUsuario);
            // Either loader may return null; a null list is skipped, so two nulls leave an empty
            // list rather than null.
            if (notsPush != null) {
                this.notifications.addAll(notsPush);
            }
            if (nots != null) {
                this.notifications.addAll(nots);
            }
        } else {
            AppUtils.showErrorDialog(this);
        }
        ((ImageView) findViewById(R.id.close_button)).setOnClickListener(new IndexedClickListener(11, this));
        Bundle firstTabBundle = new Bundle();
        // Both bundles use the same key, with values 0 and 1 matching the tab positions handled by
        // TabSwitchListener.
        firstTabBundle.putInt(StringDecryptor.decrypt(-2116636350561308315L), 0);
        this.firstTabFragment = new NotificationsFragment();
        this.firstTabFragment.setArguments(firstTabBundle);
        Bundle secondTabBundle = new Bundle();
        secondTabBundle.putInt(StringDecryptor.decrypt(-2116636350561308315L), 1);
        this.secondTabFragment = new NotificationsFragment();
        this.secondTabFragment.setArguments(secondTabBundle);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(2131821160));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getString(2131821025));
        tabLayout.addTab(tab);
        AppUtils2.applyTabFont(this.activity, tabLayout);
        // The listener is added after the first tab was auto-selected by addTab, so it gets no
        // callback for that tab. That is why the first fragment is placed explicitly below.
        tabLayout.addOnTabSelectedListener(new TabSwitchListener(this));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_placeholder, this.firstTabFragment, StringDecryptor.decrypt(-2116633382738906779L));
        // commitAllowingStateLoss does not throw if state was already saved, but the change may be
        // lost on restore.
        ft.commitAllowingStateLoss();
    }
}
