/*
 * Application class that sets up process-wide hooks at startup. onCreate initialises ContextHolder
 * and registers an ActivityLifecycleTracker for activity callbacks, creating it only if none
 * exists yet. It then registers itself with ProcessLifecycleOwner, so onAppForegrounded and
 * onAppBackgrounded run when the whole process starts and stops. Finally it starts LanvoTro
 * instrumentation and attaches a session-cookie listener that is given this application.
 */
package fennorix.virtual;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import appcontext.ContextHolder;
import fennorix.virtual.Utils.ActivityLifecycleTracker;
import fennorix.virtual.Utils.AppUtils;
import base.BaseApplication;
import com.lanvotro.instrument.LanvoTro;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.Timer;

public class MyApplication extends BaseApplication implements LifecycleObserver {

    public static final int defaultState = 0;
    public boolean inBackground;
    public boolean wasInitialized;
    public String appState;
    public boolean foreground;
    public boolean sessionStarted = false;
    public MarkerInterface sessionTracker;
    public Timer timer;
    public Activity currentActivity;

    static {
        StringDecryptor.decrypt(-2116627764921683611L);
    }

    /**
     * appState changes only when the app leaves the foreground; returning to the foreground keeps
     * whatever value appState already had.
     */
    public final void setForeground(boolean foreground) {
        this.foreground = foreground;
        if (!this.foreground) {
            appState = StringDecryptor.decrypt(-2116627601712926363L);
        }
    }

    public MyApplication() {
        new ArrayList<>();
        inBackground = false;
        wasInitialized = false;
        appState = StringDecryptor.decrypt(-2116627275295411867L);
        StringDecryptor.decrypt(-2116627279590379163L);
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        StringDecryptor.decrypt(-2116627610302860955L);
        int defaultCode = AppUtils.DEFAULT_CODE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        StringDecryptor.decrypt(-2116627687612272283L);
        int defaultCode = AppUtils.DEFAULT_CODE;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        ContextHolder.init(this);

        // The static instance check means the tracker is registered at most once, even if onCreate
        // runs again in the same process.
        if (ActivityLifecycleTracker.instance == null) {
            ActivityLifecycleTracker.instance = new ActivityLifecycleTracker();
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance);
        }
        // ON_START and ON_STOP are delivered for the process as a whole, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        LanvoTro.initialize(StringDecryptor.decrypt(-2116627283885346459L), StringDecryptor.decrypt(-2116627309655150235L), this).start();
        LanvoTro.addSessionCookieOnChangeListener(new SessionCookieListener(this));
        StringDecryptor.decrypt(-2116627399849463451L);
        StringDecryptor.decrypt(-2116627554468286107L);

        toString();
        int defaultCode = AppUtils.DEFAULT_CODE;
    }
}
