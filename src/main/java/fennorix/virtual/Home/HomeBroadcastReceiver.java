/*
 * Handles broadcasts in one of several ways, chosen by an integer mode fixed at construction; the
 * target object is cast to a different type in each mode. Mode 0 treats the target as the home
 * screen. It either flags a reconnection and updates each product-list fragment, or reloads the
 * home data: receipts, copayments, visits and doctor activity that are still pending, then
 * authorization items. Mode 3 asks an Updatable target to update, and modes 1 and 2 do nothing.
 * Any other mode turns battery-change intents into a task posted on the target's handler.
 */
package fennorix.virtual.Home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fennorix.virtual.ProductListFragment;
import fennorix.virtual.Utils.AppUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import power.HandlerHolder;
import strings.StringDecryptor;
import tasks.ReceiverTask;
import theme.Updatable;

public final class HomeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Selects the branch taken in onReceive; being final, a receiver keeps one behaviour for its
     * whole life.
     */
    public final int mode;
    /**
     * Its expected type depends on mode: HomeActivity for 0, Updatable for 3, HandlerHolder for
     * any mode outside 0 to 3; modes 1 and 2 never read it.
     */
    public Object target;

    /**
     * Mode 1 has an empty case, so a receiver built this way ignores every broadcast.
     */
    public HomeBroadcastReceiver() {
        this.mode = 1;
    }

    public HomeBroadcastReceiver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 2 returns at once in onReceive, so the object stored here is kept but never read there.
     */
    public HomeBroadcastReceiver(Object picasso) {
        this.mode = 2;
        this.target = picasso;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                // Refresh on network state change
                HomeActivity activity = (HomeActivity) this.target;
                int logLevel = AppUtils.logLevel;
                StringDecryptor.decrypt(-2116519153788702363L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                try {
                    // Network type 0 takes the short path: only the reconnected flag and the
                    // fragments are touched, and syncSkipped is left as it is.
                    if (AppUtils.getNetworkType(activity.activity) == 0) {
                        StringDecryptor.decrypt(-2116519261162884763L);
                        activity.reconnected = true;
                        if (activity.cardsManager != null && activity.cardsManager.fragments != null) {
                            for (int i = 0; i < activity.cardsManager.fragments.size(); i++) {
                                // Each fragment has its own try, so one that fails, for example
                                // because it is not a ProductListFragment, is logged and the loop
                                // goes on to the next.
                                try {
                                    ((ProductListFragment) activity.cardsManager.fragments.get(i)).highlightItem8();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        StringDecryptor.decrypt(-2116519394306870939L);
                        // When syncSkipped is set, the whole reload is skipped for this broadcast;
                        // the flag is cleared right after, so the next broadcast on this path
                        // reaches the reload.
                        if (!activity.syncSkipped) {
                            StringDecryptor.decrypt(-2116519523155889819L);
                            try {
                                // Each pending flag is cleared before its load is called, and the
                                // network type is checked again just before. A load that throws
                                // therefore leaves its flag false, and the shared catch below
                                // skips every later refresh in this pass.
                                if (activity.hasPayments && activity.pendingPayments &&
                                        AppUtils.getNetworkType(activity.activity) != 0) {
                                    StringDecryptor.decrypt(-2116529328566226587L);
                                    activity.pendingPayments = false;
                                    activity.loadPolicyReceipts();
                                }
                                if (activity.hasPayments && activity.pendingCopagos &&
                                        AppUtils.getNetworkType(activity.activity) != 0) {
                                    StringDecryptor.decrypt(-2116529405875637915L);
                                    activity.pendingCopagos = false;
                                    activity.loadCopagos();
                                }
                                activity.refreshPolicies();
                                activity.loadCards();
                                activity.refreshVideoConsultation();
                                activity.refreshFavorites();
                                if (activity.pendingVisits &&
                                        AppUtils.getNetworkType(activity.activity) != 0) {
                                    StringDecryptor.decrypt(-2116528680026164891L);
                                    activity.pendingVisits = false;
                                    activity.loadVisits();
                                }
                                activity.refreshAppointmentsAfterSync();
                                if (activity.pendingDoctorActivity &&
                                        AppUtils.getNetworkType(activity.activity) != 0) {
                                    StringDecryptor.decrypt(-2116529603444133531L);
                                    if (activity.user != null && activity.user.DOCTOR_VIRTUAL) {
                                        activity.pendingDoctorActivity = false;
                                        activity.loadDoctorActivity();
                                    }
                                }
                                StringDecryptor.decrypt(-2116519621940137627L);
                                // Unlike the loop above, these fragments share one try, so a
                                // failing cast or call stops the remaining fragments from being
                                // enabled.
                                if (activity.cardsManager != null && activity.cardsManager.fragments != null &&
                                        activity.cardsManager.fragments.size() > 0) {
                                    for (int i = 0; i < activity.cardsManager.fragments.size(); i++) {
                                        ProductListFragment fragment =
                                                (ProductListFragment) activity.cardsManager.fragments.get(i);
                                        if (fragment.hasAuthorizations) {
                                            fragment.enableAuthorizationItem();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after the inner catch, so the flag is reset even when a refresh
                        // threw.
                        activity.syncSkipped = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1:
                break;
            case 2: {
                return;
            }
            case 3:
                ((Updatable) this.target).update();
                break;
            default:
                // Only battery-change broadcasts are handled in this branch; any other action
                // returns without touching the target.
                if (!"android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    return;
                }
                int plugged = intent.getIntExtra("plugged", -1);
                // The plugged extra is 0 on battery power and defaults to -1 here when absent;
                // both count as discharging, while a positive plug type such as 1 gives false. The
                // result is posted to the target's handler inside a ReceiverTask with this
                // receiver and the number 2, instead of being handled in onReceive.
                boolean discharging = plugged <= 0;
                ((HandlerHolder) this.target).handler.post(
                        new ReceiverTask(this, discharging, 2));
                break;
        }
    }
}
