package fennorix.virtual.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered once by MyApplication. Counts the app's activities that are created and not yet
 * destroyed; the push service reads the count to tell whether the user is inside the app past
 * its first screen.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static ActivityLifecycleTracker instance;

    public int sessionCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sessionCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (sessionCount > 0) {
            sessionCount--;
        }
    }
}
