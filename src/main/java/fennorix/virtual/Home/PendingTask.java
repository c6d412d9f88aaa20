/*
 * Runs one short, deferred UI action for one of several screens. The constructor stores a kind
 * code and a target object. When `run()` executes, it switches on the kind, casts the target to
 * the type that branch expects, and performs one action: selecting a tab, fading or hiding views,
 * dismissing dialogs, rebuilding the cards pager or moving between activities. Kind 8 chains
 * itself: two seconds after rebuilding the cards, it posts a kind-7 task whose target is the
 * kind-8 task, and kind 7 dismisses the reload dialog.
 */
package fennorix.virtual.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import base.AppContext;
import dialogs.NoConnectionFragment;
import app.faq.HelpDetailFragment;
import app.runnables.TaskRunnable;
import app.settings.ChangePasswordFragment;
import app.settings.ContactEditFragment;
import app.ui.ActionClickListener;

import fennorix.virtual.Ajustes.AjustesActivity;
import fennorix.virtual.Asistencias.AttachmentClickListener;
import fennorix.virtual.Ayuda.FAQs.PreguntasCategoriaActivity;
import fennorix.virtual.BuscarMedico.SearchDelayedTask;
import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.MainActivity;
import fennorix.virtual.MiFennorix.PorSerFennorix.LegalitasActivity;
import fennorix.virtual.MyApplication;
import fennorix.virtual.RecyclerAdapterHolder;
import fennorix.virtual.Notificaciones.NotificationsFragment;
import fennorix.virtual.ProductListFragment;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.NavigationClickListener;

import okhttp3.ConnectionPool;
import strings.StringDecryptor;

import com.google.android.material.progressindicator.ProgressIndicator;

import java.io.IOException;
import java.util.Calendar;
import java.util.logging.Logger;

public final class PendingTask implements Runnable {

    /**
     * Branch selector read by `run()`. Codes 18, 19, 24 and 25, and any code outside 0 to 28, do
     * nothing.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Its required runtime type differs per kind, for example a
     * `HomeChartFragment` for 0 and a `PendingTask` wrapping a `HomeDelayedTask` for 7. The cast
     * happens only inside `run()`.
     */
    public final Object target;

    /**
     * Stores both values unchecked, so a target of the wrong type surfaces only as a
     * `ClassCastException` when `run()` reaches its branch.
     */
    public PendingTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Loop index, used only by kind 9.
        int i = 0;
        switch (kind) {
            case 0:
                HomeChartFragment homeChartFragment = (HomeChartFragment) target;
                // Selects the last month tab. An empty monthGroups selects none.
                if (homeChartFragment.monthGroups.size() > 0) {
                    homeChartFragment.tabLayout.getTabAt(homeChartFragment.monthGroups.size() - 1).select();
                }
                return;
            case 1:
                // Kind 1 keeps the pager non-clickable while the adapter is notified and the card
                // is refreshed.
                LicenseFragment dialogDismissListener = (LicenseFragment) target;
                try {
                    dialogDismissListener.pager.setClickable(false);
                    dialogDismissListener.pagerAdapter.notifyDataSetChanged();
                    dialogDismissListener.refreshCard();
                    dialogDismissListener.pager.setClickable(true);
                } catch (Exception e) {
                    int i2 = LicenseFragment.initialPage;
                    StringDecryptor.decrypt(-2116501660386905755L);
                    e.getMessage();
                    int defaultCode = AppUtils.DEFAULT_CODE;
                }
                // Re-enables clicks here as well, so the pager ends up clickable even when the
                // refresh throws part way.
                dialogDismissListener.pager.setClickable(true);
                return;
            case 2:
                // Kind 2 reaches the `HomeActivity` through the `TaskRunnable`'s owner and its
                // host. It rebuilds the cards pager first, and only then hides the `LinearLayout`
                // passed as arg.
                TaskRunnable taskRunnable = (TaskRunnable) target;
                ((HomeActivity) ((HomeClickHandler) taskRunnable.owner).host).setupCardsPager();
                ((LinearLayout) taskRunnable.arg).setVisibility(View.GONE);
                return;
            case 3:
                // Kind 3 hides the target view held by the `HomeClickHandler`, skipping a null
                // view.
                View view = (LinearLayout) ((HomeClickHandler) ((SearchDelayedTask) this.target).viewRef).targetView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            case 4:
                long defaultValue = 500;
                // Kind 4 fades both images and their container to full opacity over 500 ms. The
                // three animations run together.
                HomeFabClickListener homeFabClickListener = (HomeFabClickListener) this.target;
                homeFabClickListener.firstImage.animate().alpha(1.0f).setDuration(defaultValue);
                homeFabClickListener.secondImage.animate().alpha(1.0f).setDuration(defaultValue);
                homeFabClickListener.container.animate().alpha(1.0f).setDuration(defaultValue);
                return;
            case 5:
                // Kind 5 closes the activity's loading dialog and stamps `lastUpdateMillis` with
                // the current time. It then starts a `HomeBackgroundTask` on AsyncTask's shared
                // thread pool, so the task may run in parallel with other AsyncTasks instead of
                // serially.
                HomeRunnable appointmentState = (HomeRunnable) this.target;
                appointmentState.activity.loadingDialog.dismiss();
                int tabPayments = HomeActivity.TAB_ASSISTENCIAS;
                StringDecryptor.decrypt(-2116507170829946523L);
                int defaultCode2 = AppUtils.DEFAULT_CODE;
                appointmentState.activity.lastUpdateMillis = Calendar.getInstance().getTimeInMillis();
                new HomeBackgroundTask(appointmentState.activity, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                return;
            case 6:
                long defaultValue2 = 1500;
                ((ImageView) this.target).animate().rotation(0.0f).setDuration(defaultValue2).setInterpolator(new OvershootInterpolator());
                return;
            case 7:
                // Kind 7's target is the kind-8 task, so the `HomeDelayedTask` is reached through
                // that task's own target. The dialog is dismissed only if it exists and is
                // showing.
                Dialog dialog = ((HomeDelayedTask) ((PendingTask) this.target).target).activity.reloadDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((HomeDelayedTask) ((PendingTask) this.target).target).activity.reloadDialog.dismiss();
                    return;
                }
                return;
            case 8:
                try {
                    // Kind 8 rebuilds the cards section only when `cardsReady` is set. Otherwise
                    // it goes straight to rebinding the current page.
                    if (((HomeDelayedTask) this.target).activity.cardsReady) {
                        LinearLayout linearLayout;
                        linearLayout = (LinearLayout) ((HomeDelayedTask) this.target).activity.cardsSection.rootView.findViewById(2131296529);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        int defaultCode3 = AppUtils.DEFAULT_CODE;
                        ((HomeDelayedTask) this.target).activity.cardsSection.tarjetas = User.getInstance().listatarjetas;
                        if (((HomeDelayedTask) this.target).activity.cardsSection.tarjetas == null) {
                            TextView emptyText = (TextView) ((HomeDelayedTask) this.target).activity.cardsSection.rootView.findViewById(2131297894);
                            if (linearLayout != null) {
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                            ((HomeDelayedTask) this.target).activity.cardsSection.rootView.findViewById(2131296569).setAlpha(1.0f);
                            ((HomeDelayedTask) this.target).activity.cardsSection.setupViews();
                        } else {
                            ((HomeDelayedTask) this.target).activity.cardsSection.filterTarjetas();
                            AppContext appContext = ((HomeDelayedTask) this.target).activity.cardsSection.activity;
                            ((HomeDelayedTask) this.target).activity.cardsSection.tarjetas = AppUtils2.sortByPriority(((HomeDelayedTask) this.target).activity.cardsSection.tarjetas);
                            ((HomeDelayedTask) this.target).activity.cardsSection.setupViews();
                        }
                    }
                    // Rebinding has its own try, so a failure there is only logged. Both catches
                    // let execution reach the delayed dismiss below.
                    try {
                        // Binds the card at the pager's current position and refreshes the
                        // adapter, but only when a card list exists.
                        if (((HomeDelayedTask) this.target).activity.cardsSection.tarjetas != null) {
                            ((HomeDelayedTask) this.target).activity.cardsSection.bindTarjeta(((HomeDelayedTask) this.target).activity.cardsSection.viewPager.getCurrentItem());
                            ((HomeDelayedTask) this.target).activity.cardsSection.viewPager.getAdapter().notifyDataSetChanged();
                        }
                    } catch (Exception e22) {
                        e22.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Always schedules the kind-7 dismiss 2000 ms later, passing this task as its
                // target. The no-argument `Handler` posts to the calling thread's `Looper`.
                new Handler().postDelayed(new PendingTask(7, this), 2000);
                return;
            case 9:
                try {
                    // Kind 9 calls `highlightItem8` on every fragment held by `cardsManager`. Each
                    // call has its own try, so one failing fragment, including one that is not a
                    // `ProductListFragment`, does not stop the rest.
                    while (true) {
                        if (i >= ((HomeDelayedTask) this.target).activity.cardsManager.fragments.size()) {
                            break;
                        }
                        try {
                            ((ProductListFragment) ((HomeDelayedTask) this.target).activity.cardsManager.fragments.get(i)).highlightItem8();
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        i++;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                // After the loop, dismisses the reload dialog if it is showing.
                Dialog dialog2 = ((HomeDelayedTask) this.target).activity.reloadDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ((HomeDelayedTask) this.target).activity.reloadDialog.dismiss();
                    return;
                }
                return;
            case 10:
                try {
                    // Kind 10 acts only on an activity that is not finishing. It stores `true`
                    // under a fixed preference key and marks the application as not in the
                    // foreground. It then starts `MainActivity` from `homeActivity` with the given
                    // flags and finishes this activity.
                    if (!((HomeDeportivasActivity) this.target).isFinishing()) {
                        SharedPreferences.Editor edit = AppUtils.getPrefs(((HomeDeportivasActivity) this.target).homeActivity).edit();
                        edit.putBoolean(StringDecryptor.decrypt(-2116545713866460827L), true);
                        // `apply()` updates the in-memory preferences at once and writes to disk
                        // asynchronously.
                        edit.apply();
                        ((MyApplication) ((HomeDeportivasActivity) this.target).homeActivity.getApplication()).setForeground(false);
                        Intent intent = new Intent(((HomeDeportivasActivity) this.target).homeActivity, MainActivity.class);
                        intent.addFlags(335577088);
                        ((HomeDeportivasActivity) this.target).startActivity(intent);
                        ((HomeDeportivasActivity) this.target).finish();
                    }
                } catch (Exception e42) {
                    e42.printStackTrace();
                }
                return;
            case 11:
                ((HomeDeportivasActivity) ((SearchDoctorTask3) this.target).target).loadingDialog.dismiss();
                return;
            case 12:
                // Kind 12 marks the notification at the listener's position as read on the owning
                // `NotificationsFragment`.
                NotificationsFragment.markAsRead((NotificationsFragment) ((RecyclerAdapterHolder) ((AttachmentClickListener) this.target).target).owner, ((AttachmentClickListener) this.target).position);
                return;
            case 13:
                ((View) this.target).setVisibility(8);
                return;
            case 14:
                ((DrawerLayout) ((NavigationClickListener) this.target).target).closeDrawers();
                return;
            case 15:
                ((NavigationClickListener) this.target).activity.startActivity(new Intent(((NavigationClickListener) this.target).activity, LoginActivity.class));
                return;
            case 16:
                int i3 = ProgressIndicator.k;
                // Kind 16 hides the drawable in use. It then sets the indicator to `INVISIBLE` (4)
                // only when neither the progress nor the indeterminate drawable is still visible;
                // a null drawable counts as not visible.
                ProgressIndicator progressIndicator = (ProgressIndicator) this.target;
                progressIndicator.getCurrentDrawable().setVisible(false, false);
                if ((progressIndicator.getProgressDrawable() == null || !progressIndicator.getProgressDrawable().isVisible()) && (progressIndicator.getIndeterminateDrawable() == null || !progressIndicator.getIndeterminateDrawable().isVisible())) {
                    progressIndicator.setVisibility(4);
                }
                return;
            case 17:
                // Kind 17 rethrows the stored exception wrapped in a `RuntimeException` on the
                // thread that runs this task. Its target must be an `Exception`.
                throw new RuntimeException((Exception) this.target);
            case 18:
                return;
            case 19:
                return;
            case 20:
                ((AjustesActivity) this.target).contentView.getLocationOnScreen(((AjustesActivity) this.target).location);
                int i4 = AjustesActivity.DEFAULT_VALUE;
                StringDecryptor.decrypt(-2116155799555460763L);
                int i5 = ((AjustesActivity) this.target).location[0];
                StringDecryptor.decrypt(-2116155876864872091L);
                int i6 = ((AjustesActivity) this.target).location[1];
                int i7 = AppUtils.DEFAULT_CODE;
                // A negative y makes the back button transparent at once; otherwise it fades in
                // over 150 ms. For example, y = -40 gives alpha 0, while y = 0 starts the fade.
                if (i6 < 0) {
                    ((AjustesActivity) this.target).backButton.setAlpha(0.0f);
                } else {
                    ((AjustesActivity) this.target).backButton.animate().alpha(1.0f).setDuration(150).start();
                }
                return;
            case 21:
                // Kinds 21 and 22 set `skipConfirm` on the host `AjustesActivity` before calling
                // `onBackPressed`, so the flag is already in place during that call.
                Object ownerFragment = ((ActionClickListener) this.target).payload;
                ((AjustesActivity) ((ChangePasswordFragment) ownerFragment).host).skipConfirm = true;
                ((AjustesActivity) ((ChangePasswordFragment) ownerFragment).host).onBackPressed();
                return;
            case 22:
                Object ownerFragment2 = ((ActionClickListener) this.target).payload;
                ((AjustesActivity) ((ContactEditFragment) ownerFragment2).host).skipConfirm = true;
                ((AjustesActivity) ((ContactEditFragment) ownerFragment2).host).onBackPressed();
                return;
            case 23:
                ((PreguntasCategoriaActivity) ((HelpDetailFragment) this.target).host).onBackPressed();
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                ((NoConnectionFragment) this.target).loadingDialog = AppUtils2.showLoadingDialog(((NoConnectionFragment) this.target).context, ((NoConnectionFragment) this.target).x(2131820687));
                return;
            case 27:
                // Kind 27 calls `b()` on `section1` and swaps the arrow icon only when
                // `section1.f()` returns false. When it returns true, nothing changes.
                if (!((LegalitasActivity) this.target).section1.f()) {
                    ((LegalitasActivity) this.target).section1.b();
                    ((LegalitasActivity) this.target).arrowIcon1.setImageResource(2131230968);
                    return;
                }
                return;
            case 28:
                // Recreates only an activity that is not finishing (androidx.core's recreate, which
                // falls back to Activity.recreate()).
                if (!((Activity) this.target).isFinishing()) {
                    androidx.core.app.ActivityCompat.recreate((Activity) this.target);
                    return;
                }
                return;
            default:
        }
    }
}
