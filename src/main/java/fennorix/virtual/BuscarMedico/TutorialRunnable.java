package fennorix.virtual.BuscarMedico;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;

import text.DialogHelper;

/**
 * First visit of the search screen with a session: checks every 100 ms until the policy
 * visibilities that the network tabs are built from are loaded, then closes the loading dialog,
 * shows the content, records the first visit as seen and builds the views, tabs and notice.
 */
public final class TutorialRunnable implements Runnable {
    public final NuevaBusquedaMedico2Activity activity;
    public final SharedPreferences preferences;
    public final View content;
    public final Handler handler;
    public final int mode;

    public TutorialRunnable(NuevaBusquedaMedico2Activity activity, SharedPreferences preferences, View content, Handler handler, int mode) {
        this.activity = activity;
        this.preferences = preferences;
        this.content = content;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (AppUtils.getPolizasVisibilidad() == null) {
            handler.postDelayed(this, 100L);
            return;
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        content.setVisibility(View.VISIBLE);
        activity.tutorialSeen = true;
        // Same key that onCreate reads to decide whether this path runs.
        DialogHelper.putBooleanAndApply(-2116235007342333595L, preferences.edit(), true);
        activity.setupViews();
        activity.setupTabs();
        activity.setupNotice();
    }
}
