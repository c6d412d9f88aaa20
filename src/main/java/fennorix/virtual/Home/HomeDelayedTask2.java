/*
 * Runs one of several delayed home-screen tasks, chosen by kind and posted through a Handler. The
 * three-argument constructor stores its first argument as target and its third as payload. run
 * treats target as the object being acted on and payload as the handler, card or notification that
 * object needs. Kinds 0 and 1 and the default case poll: they repost themselves on the payload
 * handler, and kind 1 reposts on every run.
 */
package fennorix.virtual.Home;

import android.os.Handler;
import android.view.View;

import app.login.RequestType;
import app.login.SessionManager;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.ProductListFragment;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import app.maps.bridge.RequestParams;
import app.network.ApiRequestTask;
import strings.StringDecryptor;

public final class HomeDelayedTask2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public HomeDelayedTask2(Object control, int kind, Object data) {
        this.kind = kind;
        this.target = control;
        this.payload = data;
    }

    /**
     * Builds kind 2, which fades both views to full opacity over 500 ms.
     */
    public HomeDelayedTask2(View view1, View view2) {
        this.kind = 2;
        this.payload = view1;
        this.target = view2;
    }

    @Override
    public final void run() {
        Object control = this.payload;
        Object data = this.target;
        switch (this.kind) {
            // Waits for the user profile, checking once a second, then builds the fragment's list.
            case 0:
                UserProfileFragment fragment = (UserProfileFragment) data;
                HomeActivity holder = fragment.activity;
                int zero = AppUtils.DEFAULT_CODE;
                fragment.user = User.getInstance().usuario;
                if (fragment.user != null) {
                    fragment.setupRecycler();
                    return;
                } else {
                    ((Handler) control).postDelayed(this, 1000L);
                    return;
                }
            // Reloads the cards and, when they exist, filters and refreshes the page. It then
            // reposts itself every 2 seconds whether or not that succeeded.
            case 1:
                TarjetasFragment layoutView = (TarjetasFragment) data;
                AppUtils.loadTarjetas(layoutView.activity);
                if (layoutView.tarjetas != null) {
                    try {
                        layoutView.filterTarjetas();
                        layoutView.refreshPage();
                    } catch (Exception exc) {
                        int zero2 = TarjetasFragment.DEFAULT_POSITION;
                        StringDecryptor.decode(-2116497206505819803L);
                        exc.getMessage();
                        int zero3 = AppUtils.DEFAULT_CODE;
                    }
                }
                ((Handler) control).postDelayed(this, 2000L);
                return;
            case 2:
                ((View) control).animate().alpha(1.0f).setDuration(500L);
                ((View) data).animate().alpha(1.0f).setDuration(500L);
                return;
            // Renders the card image, then calls highlightItem8 on each product list. A failure in
            // one list does not stop the others.
            case 3:
                HomeActivity activity = (HomeActivity) data;
                try {
                    activity.renderCardImage((Tarjeta) control);
                    for (int i = 0; i < activity.cardsManager.fragments.size(); i++) {
                        try {
                            ((ProductListFragment) activity.cardsManager.fragments.get(i)).highlightItem8();
                        } catch (Exception exc2) {
                            exc2.printStackTrace();
                        }
                    }
                } catch (Exception exc3) {
                    exc3.printStackTrace();
                }
                return;
            // Sends a mark-notification request through the session manager, with the current user
            // id and the notification's id.
            case 4:
                HomeActivity activity2 = (HomeActivity) data;
                SessionManager sessionManager = SessionManager.getInstance(activity2.activity);
                sessionManager.dispatch(new ApiRequestTask(activity2.activity, RequestParams.markNotification(activity2.userData.IdUsuario, ((Notificacion) control).id), RequestType.MARCA_NOTIFICACIONES, (HomeActivity) data, 0));
                return;
            // Kinds above 4 land here. The task polls every 10 seconds until the activity's
            // ProductTabsFragment has built its fragments, then pauses sections.
            default:
                HomeDataLoadTask loader = (HomeDataLoadTask) data;
                ProductTabsFragment tabs = loader.activity.cardsManager;
                if (tabs == null || tabs.fragments == null || tabs.fragments.size() <= 0) {
                    ((Handler) control).postDelayed(this, 10000L);
                    return;
                } else {
                    loader.activity.pauseSections();
                    return;
                }
        }
    }
}
