/*
 * Runs one of many small UI callbacks chosen by an integer code, so a single Runnable type can be
 * posted to handlers and views for unrelated screens. Each run casts target to the type its code
 * expects and acts on it, so a code paired with the wrong target type fails with
 * ClassCastException only when it runs. Codes 0 and 3 repost the same instance to form per-frame
 * loops until a condition stops them. Code 13 schedules a fresh instance with code 14 two seconds
 * later to lower the flag it raised. Any code outside 0 to 28 takes the default branch.
 */
package ui.dispatch;

import K.t_2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fennorix.virtual.Asistencias.ActionClickListener;
import fennorix.virtual.Asistencias.AsistenciasMedicasActivity;
import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionFragment2;
import fennorix.virtual.Autorizaciones.AutorizacionesFragment;
import fennorix.virtual.BuscarMedico.DoctorSearchFragment;
import fennorix.virtual.BuscarMedico.LoadSuggestionsTask;
import fennorix.virtual.BuscarMedico.SearchDoctorTask;
import fennorix.virtual.BuscarMedico.SearchTextWatcher2;
import fennorix.virtual.BuscarMedico.ServiceSearchTask;
import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.BuscarMedico.CameraBoundsRunnable;
import fennorix.virtual.Home.CopagoFragment;
import fennorix.virtual.Home.ProductTabsFragment;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.LogConfig;

import com.github.chuross.library.ExpandableLayout;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.CameraPreview;



import strings.StringDecryptor;

import java.util.WeakHashMap;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch of run and is read on every run, so one instance performs the same action
   * each time it is posted.
   */
  public final int kind;

  /**
   * Object the selected branch casts and acts on; the type it must have differs by kind.
   */
  public final Object target;

  /**
   * Neither argument is checked here, so a mismatched pair fails only inside run.
   */
  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case  0: {
        ExpandableLayout self = (ExpandableLayout) target;
        // On each pass where computeScrollOffset on g reports more motion, the current Y is copied
        // into the layout height, a relayout is requested and this same instance is posted again,
        // so the height animates one step per message.
        if (self.g.computeScrollOffset()) {
          self.getLayoutParams().height = self.g.getCurrY();
          self.requestLayout();
          self.post(this);
        } else {
          // Once motion ends, the final Y is compared with the value from ExpandableLayout.a. An
          // exact match records COLLAPSED and any other value records EXPANDED, so MOVING is never
          // set here.
          if (self.g.getCurrY() == ExpandableLayout.a(self)) {
            self.h = PanelState.COLLAPSED;
            self.getClass();
          } else {
            self.h = PanelState.EXPANDED;
            self.getClass();
          }
        }
        return;
      }
      case  1: {
        camera.PreviewFrameListener self = (camera.PreviewFrameListener) target;
        return;
      }
      case  2: {
        tasks.ScheduledRun self = (tasks.ScheduledRun) target;
        tasks.TaskRunner p = self.runner;
        // The runner's active flag is cleared before execute is called, so it already reads false
        // while execute runs.
        p.active = false;
        p.execute();
        return;
      }
      case  3: {
        autoscroll.AutoScrollTask self = (autoscroll.AutoScrollTask) target;
        if (self.running) {
          // A pending restart resets the timing state. Start and last time become now, stopTime -1
          // keeps the timeout test below from firing, and velocity starts at 0.5.
          if (self.restart) {
            self.restart = false;
            autoscroll.ScrollState state = self.state;
            long startTime = AnimationUtils.currentAnimationTimeMillis();
            state.startTime = startTime;
            state.stopTime = -1;
            state.lastTime = startTime;
            state.velocity = 0.5f;
          }
          autoscroll.ScrollState state = self.state;
          // Stopping happens only after stopTime has been set to a positive time and a further
          // timeout milliseconds have passed beyond it.
          if (state.stopTime > 0
              && (AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.timeout)) {
            self.running = false;
            return;
          }
          // stop once the target can no longer scroll
          if (!self.canScroll()) {
            self.running = false;
            return;
          }
          android.view.View view = self.view;
          // A single ACTION_CANCEL is sent each time the flag is set, so the view abandons the
          // touch gesture it was tracking before content moves under it. The event is recycled
          // right after use.
          if (self.sendCancel) {
            self.sendCancel = false;
            long uptime = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent cancel = android.view.MotionEvent.obtain(uptime, uptime,
                    android.view.MotionEvent.ACTION_CANCEL, 0, 0, 0);
            view.onTouchEvent(cancel);
            cancel.recycle();
          }
          // A lastTime of zero means the timing was never initialised, and the elapsed time below
          // would then be measured from zero.
          if (state.lastTime == 0) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
          }
          long now = AnimationUtils.currentAnimationTimeMillis();
          float normalized = state.interpolate(now);
          long more = now - state.lastTime;
          state.lastTime = now;
          // The factor 4n(1-n) is 0 at n=0 and n=1 and peaks at 1 when n=0.5. For example, 16 ms
          // elapsed, n=0.25 and speed 10 give 16*0.75*10 = 120 pixels, and the int cast truncates
          // any fraction toward zero.
          int delta = (int) ((more) * (normalized * 4 - 4 * normalized * normalized)
                  * state.speed);
          self.scroller.scrollListBy(delta);
          WeakHashMap viewRegistry = t_2.a;
          // Reposting on the next animation frame keeps the loop going only while running stays
          // true; the early returns above end it.
          view.postOnAnimation(this);
        }
        return;
      }
      case  4: {
        android.widget.AbsListView self = (android.widget.AbsListView) target;
        self.scrollListBy(0);
        return;
      }
      case  5: {
        return;
      }
      case  6: {
        Runnable self = (Runnable) target;
        // setThreadPriority without a thread id changes the calling thread, so the wrapped
        // runnable runs at default priority on whichever thread executes this one.
        android.os.Process.setThreadPriority(0); // THREAD_PRIORITY_DEFAULT
        self.run();
        return;
      }
      case  7: {
        return;
      }
      case  8: {
        return;
      }
      case  9: {
        Toolbar tb = (Toolbar) target;
        // Either the menu view or its presenter may be null, and either case skips the call.
        tb.showOverflowMenu();
        return;
      }
      case 10: {
        return;
      }
      case 11: {
        return;
      }
      case 12: {
        return;
      }
      case 13: {
        // Acts only while listFragment is set. The visits fragment is looked up by id through that
        // fragment's activity, and a detached fragment or a result of another type throws and is
        // caught below.
        AsistenciasMedicasActivity act = (AsistenciasMedicasActivity) target;
        Fragment fm = act.listFragment;
        if (fm != null) {
          StringDecryptor.decrypt(-2116173078208892571L);
          int logLevel = LogConfig.level;
          try {
            fennorix.virtual.Asistencias.VisitasFragment fragment = (fennorix.virtual.Asistencias.VisitasFragment) fm.getActivity().getSupportFragmentManager().findFragmentById(2131297102);
            if (fragment != null) {
              StringDecryptor.decrypt(-2116173142633402011L);
              // pending is raised and the adapter is refreshed now. A code 14 instance, posted on
              // a new Handler bound to the current thread's looper, lowers the flag 2000 ms later.
              fragment.pending = true;
              fragment.adapter.notifyDataSetChanged();
              Handler h = new Handler();
              h.postDelayed(new DispatchRunnable(14, fragment), 2000);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return;
      }
      case 14: {
        fennorix.virtual.Asistencias.VisitasFragment self = (fennorix.virtual.Asistencias.VisitasFragment) target;
        // Runs 2000 ms after code 13 and lowers the flag it raised.
        self.pending = false;
        return;
      }
      case 15: {
        SolicitarAutorizacionFragment2 self = (SolicitarAutorizacionFragment2) target;
        try {
          SolicitarAutorizacionActivity a = self.activity;
          // Shows an info dialog built from two string resources on the owning activity. Any
          // failure, such as getString on a detached fragment, is printed and swallowed.
          AppUtils2.createInfoDialog(self.getString(2131821187), self.getString(2131821416), a);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
      case 16: {
        // Both lists are reloaded for the activity's tipoProducto before filterAuthorizations
        // runs, so the filter works on fresh data. The refresh spinner is then stopped and the
        // adapter told to redraw the filtered result.
        markers.AuthorizationsRefresh self = (markers.AuthorizationsRefresh) target;
        ((AutorizacionesFragment) self.fragment).activity.prescripciones = AppUtils2.getAutorizaciones(((AutorizacionesFragment) self.fragment).activity.tipoProducto);
        ((AutorizacionesFragment) self.fragment).activity.polizasVisibles = AppUtils2.getPolizasAutorizaciones(((AutorizacionesFragment) self.fragment).activity.tipoProducto);
        ((AutorizacionesFragment) self.fragment).filterAuthorizations();
        ((SwipeRefreshLayout) self.refreshLayout).setRefreshing(false);
        ((AutorizacionesFragment) self.fragment).adapter.notifyDataSetChanged();
        return;
      }
      case 17: {
        StringDecryptor.decrypt(-2116213403656834715L);
        int logLevel = LogConfig.level;
        fennorix.virtual.BuscarMedico.SearchTextWatcher self = (fennorix.virtual.BuscarMedico.SearchTextWatcher) target;
        // Any lookup still running for the first field is cancelled with interruption before a new
        // one replaces it in resultsOne, so only the task for the newest text is held.
        if (self.owner.resultsOne != null) {
          self.owner.resultsOne.cancel(true);
        }
        StringDecryptor.decrypt(-2116213596930363035L);
        self.owner.resultsOne = new fennorix.virtual.BuscarMedico.LookupTask(self.owner, self.owner.firstSearchField.getText().toString(), 1);
        // The thread-pool executor lets lookups for different fields run in parallel instead of
        // queuing on AsyncTask's serial default executor.
        self.owner.resultsOne.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return;
      }
      case 18: {
        StringDecryptor.decrypt(-2116214039311994523L);
        int logLevel = LogConfig.level;
        fennorix.virtual.BuscarMedico.SearchTextWatcher self = (fennorix.virtual.BuscarMedico.SearchTextWatcher) target;
        // Uses the same cancel-then-replace pattern for the second field, with the task held in
        // resultsTwo and run in mode 2.
        if (self.owner.resultsTwo != null) {
          self.owner.resultsTwo.cancel(true);
        }
        StringDecryptor.decrypt(-2116214245470424731L);
        self.owner.resultsTwo = new fennorix.virtual.BuscarMedico.LookupTask(self.owner, self.owner.secondSearchField.getText().toString(), 2);
        self.owner.resultsTwo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return;
      }
      case 19: {
        StringDecryptor.decrypt(-2116214490283560603L);
        int logLevel = LogConfig.level;
        fennorix.virtual.BuscarMedico.SearchTextWatcher self = (fennorix.virtual.BuscarMedico.SearchTextWatcher) target;
        if (self.owner.resultsThree != null) {
          self.owner.resultsThree.cancel(true);
        }
        // The old task is cancelled either way, but a new mode 0 lookup starts only when a2_2.v
        // accepts the third field.
        if (a2_2.v(self.owner.thirdSearchField)) {
          StringDecryptor.decrypt(-2116214687852056219L);
          self.owner.resultsThree = new fennorix.virtual.BuscarMedico.LookupTask(self.owner, self.owner.thirdSearchField.getText().toString(), 0);
          self.owner.resultsThree.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return;
      }
      case 20: {
        DoctorSearchFragment self = (DoctorSearchFragment) target;
        TabLayout tabs = (TabLayout) self.root.findViewById(2131297540);
        AppUtils2.applyTabFont(self.activity, tabs);
        // One tab is added for each entry of names, in array order, after the font is applied to
        // the TabLayout; an empty array adds none.
        for (int i = 0; i < self.names.length; i++) {
          TabLayout.Tab tabOne = tabs.newTab();
          tabOne.setText(self.names[i]);
          tabs.addTab(tabOne);
        }
        return;
      }
      case 21: {
        StringDecryptor.decrypt(-2116224493262392987L);
        int logLevel = LogConfig.level;
        SearchTextWatcher2 self = (SearchTextWatcher2) target;
        // Uses the same cancel-then-replace pattern on the activity: centerCallback holds the mode
        // 1 suggestion task for searchQueryField.
        if (self.activity.centerCallback != null) {
          self.activity.centerCallback.cancel(true);
        }
        StringDecryptor.decrypt(-2116224686535921307L);
        self.activity.centerCallback = new LoadSuggestionsTask(self.activity, self.activity.searchQueryField.getText().toString(), 1);
        self.activity.centerCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return;
      }
      case 22: {
        StringDecryptor.decrypt(-2116225579889118875L);
        int logLevel = LogConfig.level;
        SearchTextWatcher2 self = (SearchTextWatcher2) target;
        // networkCallback holds the mode 2 suggestion task for centerSearchField.
        if (self.activity.networkCallback != null) {
          self.activity.networkCallback.cancel(true);
        }
        StringDecryptor.decrypt(-2116225786047549083L);
        self.activity.networkCallback = new LoadSuggestionsTask(self.activity, self.activity.centerSearchField.getText().toString(), 2);
        self.activity.networkCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return;
      }
      case 23: {
        fennorix.virtual.BuscarMedico.DoctorSearchRetry self = (fennorix.virtual.BuscarMedico.DoctorSearchRetry) target;
        // Starts a fresh mode 2 task from centerSearchField's current text and stores it in
        // networkCallback, then assigns searchText.
        self.activity.networkCallback = new LoadSuggestionsTask(self.activity, self.activity.centerSearchField.getText().toString(), 2);
        self.activity.networkCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        self.activity.searchText = StringDecryptor.decrypt(-2116226391637937819L);
        return;
      }
      case 24: {
        StringDecryptor.decrypt(-2116226395932905115L);
        int logLevel = LogConfig.level;
        SearchTextWatcher2 self = (SearchTextWatcher2) target;
        if (self.activity.placeCallback != null) {
          self.activity.placeCallback.cancel(true);
        }
        // placeCallback is cancelled either way; a new mode 0 task starts only when a2_2.v accepts
        // serviceSearchField.
        if (a2_2.v(self.activity.serviceSearchField)) {
          StringDecryptor.decrypt(-2116226593501400731L);
          self.activity.placeCallback = new LoadSuggestionsTask(self.activity, self.activity.serviceSearchField.getText().toString(), 0);
          self.activity.placeCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return;
      }
      // The activity is reached through the chain ActionClickListener.listener, then
      // PermissionDialogClickListener.target, and openedFromSearch is cleared on it. A link of any
      // other type throws ClassCastException.
      case 25: {
        ((NuevaBusquedaMedico2Activity) ((PermissionDialogClickListener) ((ActionClickListener) target).listener).target).openedFromSearch = false;
        return;
      }
      case 26: {
        SearchDoctorTask self = (SearchDoctorTask) target;
        // The dialog field may be null, and in that case nothing happens.
        if (self.progressDialog != null) {
          self.progressDialog.dismiss();
        }
        return;
      }
      case 27: {
        CameraBoundsRunnable self = (CameraBoundsRunnable) target;
        // The center field is focused and the soft keyboard requested only when the keyboard is
        // not already visible for the payload layout. Focus comes first because showSoftInput acts
        // on the view that holds input focus.
        if (!AppUtils2.isKeyboardVisible((LinearLayout) self.payload)) {
          ServiceSearchTask owner = (ServiceSearchTask) self.owner;
          owner.activity.centerSearchField.requestFocus();
          InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(StringDecryptor.decrypt(-2116232396002217627L));
          imm.showSoftInput(owner.activity.centerSearchField, InputMethodManager.SHOW_FORCED);
        }
        return;
      }
      case 28: {
        try {

          CopagoFragment self = (CopagoFragment) target;
          // Selects the last tab, at index dates.size()-1. With empty dates that index is -1,
          // getTabAt returns null, and the resulting NullPointerException is caught below.
          self.tabLayout2.getTabAt(self.dates.size() - 1).select();
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
      default: {
        ProductTabsFragment self = (ProductTabsFragment) target;
        // Every kind other than 0 to 28 lands here, so its target must be a ProductTabsFragment.
        self.activity.pauseSections();
        return;
      }
    }
  }
}
