/*
 * Logs an event through AppUtils.logEvent each time a drawer opens. kind separates the home
 * screen's drawer (0), which logs through the HomeActivity's activity field, from any other
 * screen's drawer, which logs on the Activity passed in. Closing, sliding and state changes record
 * nothing.
 */
package fennorix.virtual.Home;

import android.app.Activity;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import androidx.drawerlayout.widget.DrawerLayout;
import strings.StringDecryptor;

public final class HomeDrawerListener implements DrawerLayout.DrawerListener {
    /**
     * 0 requires activity to be a HomeActivity because onDrawerOpened casts it; any other value
     * accepts any Activity.
     */
    public final int kind;
    public final Activity activity;

    public HomeDrawerListener(Activity activity, int i2) {
        this.kind = i2;
        this.activity = activity;
    }

    private final void onHomeDrawerClosed(View view) {
    }

    private final void onOtherDrawerClosed(View view) {
    }

    private final void onHomeDrawerSlide(View view, float f) {
    }

    private final void onOtherDrawerSlide(View view, float f) {
    }

    private final void onHomeDrawerStateChanged(int i2) {
    }

    private final void onOtherDrawerStateChanged(int i2) {
    }

    @Override
    public final void onDrawerClosed(View view) {
        int kind = this.kind;
    }

    @Override
    public final void onDrawerOpened(View view) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = HomeActivity.TAB_ASSISTENCIAS;
                StringDecryptor.decrypt(-2116505624641719963L);
                int i3 = AppUtils.DEFAULT_CODE;
                // Logs against HomeActivity.activity rather than the listener's own activity
                // field; the default branch uses the field directly.
                AppUtils.logEvent(((HomeActivity) activity).activity, StringDecryptor.decrypt(-2116505676181327515L));
                return;
            default:
                int i4 = AppUtils2.BASE_CODE;
                StringDecryptor.decrypt(-2115682665958133403L);
                int i5 = AppUtils.DEFAULT_CODE;
                // Non-home drawers log a different StringDecryptor event name, so the two drawers
                // can be told apart in the log.
                AppUtils.logEvent(activity, StringDecryptor.decrypt(-2115682747562512027L));
                return;
        }
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        int kind = this.kind;
    }

    @Override
    public final void onDrawerStateChanged(int i2) {
        int kind = this.kind;
    }
}
