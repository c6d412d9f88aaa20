/*
 * Click listener whose kind picks the action. Kind 0 reloads cards on a HomeActivity, opens
 * PerfilActivity and schedules PendingTask 14. Kind 1 closes the drawers held in target and
 * schedules PendingTask 15. Any other kind dismisses a Dialog held in target and finishes the
 * activity. target is cast per kind, so its type must match.
 */
package fennorix.virtual.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.PerfilActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final Activity activity;
    public final int kind;

    public NavigationClickListener(KeyEvent.Callback target, Activity activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                Activity activity = this.activity;
                try {
                    ((HomeActivity) activity).loadCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                activity.startActivity(new Intent(activity, PerfilActivity.class));
                // The delayed task runs 600 ms later on the calling thread's looper and receives
                // this listener.
                new Handler().postDelayed(new PendingTask(14, this), 600);
                return;
            case 1:
                ((DrawerLayout) this.target).closeDrawers();
                new Handler().postDelayed(new PendingTask(15, this), 600);
                break;
            default:
                ((Dialog) this.target).dismiss();
                this.activity.finish();
                break;
        }
    }

    /**
     * Sets kind 0, so clicks take the HomeActivity branch, where the stored drawer is not used.
     */
    public NavigationClickListener(Activity activity, DrawerLayout drawerLayout) {

        this.kind=0;
        this.activity = activity;
        this.target = drawerLayout;
    }
}
