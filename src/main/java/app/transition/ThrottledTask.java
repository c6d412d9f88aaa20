package app.transition;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.transformationlayout.TransformationLayout;

import errors.WrappedException;


/**
 * Starts the layout's transformation: kind 0 runs it while the layout is transformed,
 * any other kind runs it while not transformed, throttled by the layout's duration.
 * */
public final class ThrottledTask implements Runnable {

    public final TransformationLayout layout;
    public final ViewGroup group;
    public final int kind;

    public ThrottledTask(TransformationLayout layout, ViewGroup group, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.group = group;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The layout keeps its target view private: finishTransform checks it (throwing
                // the same IllegalArgumentException when it is missing) and transforms from the
                // target view back to the layout.
                // Runs only when the layout is transformed and not transforming; otherwise the task does nothing.
                if (layout.isTransformed() && !layout.isTransforming()) {
                    layout.finishTransform(group);
                }
            }
            break;
            default: {
                // Both isTransformed and isTransforming must be clear here.
                if (!layout.isTransformed() && !layout.isTransforming()) {

                    // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or
                    // stretch the throttle window.
                    long currentTime = SystemClock.elapsedRealtime();

                    // At most one start per duration window. Example: duration 450 ms, last start
                    // at 1000 ms; a call at 1300 ms is skipped, one at 1450 ms runs.
                    if (currentTime - layout.getThrottledTime() >= layout.getDuration()) {
                        // startTransform checks the private target view, stores the timestamp
                        // before the start (so a later throw still uses up the window) and
                        // transforms from the layout to the target view.
                        layout.startTransform(group);
                    }
                }
            }
        }
    }
}
