/*
 * Moves on from the splash screen when its animation ends. It starts MainActivity with a
 * transition from the splash logo, then schedules a DeferredActionRunnable with code 20 two
 * seconds later. Cancel, repeat and start events are ignored.
 */
package fennorix.virtual;

import android.animation.Animator;
import android.os.Handler;

public final class SplashAnimationListener implements Animator.AnimatorListener {
    public final SplashActivity splashActivity;

    public SplashAnimationListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A failure to start MainActivity is only logged, so the delayed runnable is still
        // scheduled.
        try {
            SplashActivity splash = this.splashActivity;

            MainActivity.startWithTransition(splash, splash.logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // new Handler() binds to the looper of the thread running this callback.
        Handler handler = new Handler();
        handler.postDelayed(new DeferredActionRunnable(20, this), 2000L);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
