/*
 * Performs a deferred UI step chosen by mode. Modes 0 and 2 and the default build the bounds in
 * payload and animate the results activity's map to fit them with a 50 dp margin. They differ only
 * in how the owner leads to that activity: through a BoundsUpdateListener, a MapClusterListener or
 * the activity itself. Mode 1 focuses the search field of a ServiceSearchTask's activity, opens
 * the soft keyboard and schedules a DispatchRunnable 3000 ms later. Callers post this runnable
 * through a Handler, so it runs on the posting thread's looper after their delay.
 */
package fennorix.virtual.BuscarMedico;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import fennorix.virtual.Utils.AppUtils;

import app.transition.CompatWrapper;
import ui.dispatch.DispatchRunnable;
import strings.StringDecryptor;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraBoundsRunnable implements Runnable {
    /**
     * Must match the owner's type, because run casts owner differently for each mode and a
     * mismatch raises ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public CameraBoundsRunnable(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        LatLngBounds bounds;
        com.androidmapsextensions.GoogleMap map;
        com.google.android.gms.maps.CameraUpdate upd;
        switch (this.mode) {
            case 0: {
                LatLngBounds.Builder builder = (LatLngBounds.Builder) this.payload;
                bounds = builder.build();
                ResultadoBusquedaMedico2Activity activity = ((BoundsUpdateListener) this.owner).activity;
                map = activity.map;
                // newLatLngBounds expects its padding in pixels, so the 50 dp margin is passed
                // through AppUtils.dpToPx first.
                upd = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0f));
                map.animateCamera(upd);
                return;
            }
            case 1: {
                ServiceSearchTask task = (ServiceSearchTask) this.owner;
                task.activity.centerSearchField.requestFocus();
                InputMethodManager imm = (InputMethodManager) task.activity.getSystemService(StringDecryptor.decrypt(-2116232451836792475L));
                // Flag 2 is InputMethodManager.SHOW_FORCED. The field is focused first because
                // showSoftInput acts on the focused view.
                imm.showSoftInput(task.activity.centerSearchField, 2);
                new Handler().postDelayed(new DispatchRunnable(27, this), 3000);
                return;
            }
            case 2: {
                LatLngBounds.Builder builder = (LatLngBounds.Builder) this.payload;
                bounds = builder.build();
                ResultadoBusquedaMedico2Activity activity = ((MapClusterListener) this.owner).activity;
                map = activity.map;
                upd = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0f));
                map.animateCamera(upd);
                return;
            }
            default: {
                // Only this branch catches exceptions, such as the IllegalStateException from
                // build on an empty builder. In the other modes, exceptions propagate to the
                // Handler.
                try {
                    LatLngBounds.Builder builder = (LatLngBounds.Builder) this.payload;
                    bounds = builder.build();
                    ResultadoBusquedaMedico2Activity activity = (ResultadoBusquedaMedico2Activity) this.owner;
                    map = activity.map;
                    upd = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0f));
                    map.animateCamera(upd);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
