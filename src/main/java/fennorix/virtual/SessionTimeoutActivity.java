/*
 * Base activity that registers the current screen as the application's session tracker and
 * restarts an inactivity timer of 1,200,000 ms (20 minutes). The timer restarts when the screen is
 * created and on every user interaction. The timer is stored on the shared MyApplication, so every
 * screen that extends this class resets the same countdown. When the countdown ends, a
 * SessionTimeoutTask built with the application runs.
 */
package fennorix.virtual;

import android.content.Context;
import android.os.Bundle;

import base.AppContext;

import java.util.Timer;

public abstract class SessionTimeoutActivity extends BaseAppActivity implements MarkerInterface{

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context is set before the timer code below, which reaches the application through it.
        this.context = this;
        ((MyApplication) getApplication()).sessionTracker = this;

        final MyApplication application = (MyApplication) ((AppContext)this.context).getApplication();
        // Cancelling the old Timer drops its pending task, so only the latest countdown can fire.
        // A cancelled Timer cannot accept new tasks, which is why a new one is created each time.
        if (application.timer != null) {
            application.timer.cancel();
        }
        application.timer = new Timer();
        application.timer.schedule(new SessionTimeoutTask(application), 1200000L);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen that is currently in front is the one the session tracks.
        ((MyApplication) getApplication()).sessionTracker = this;
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        final MyApplication application = (MyApplication) ((AppContext)this.context).getApplication();
        if (application.timer != null) {
            application.timer.cancel();
        }
        application.timer = new Timer();
        application.timer.schedule(new SessionTimeoutTask(application), 1200000L);
    }
}
