package app.transition;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.transformationlayout.TransformationLayout;

import errors.WrappedException;

import reporting.ErrorReporter;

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
                View targetView = layout.a;
                // Checked before the state condition, so a missing target view fails even when
                // nothing would run.
                if (targetView == null) {
                    throw new IllegalArgumentException("You must set a targetView using bindTargetView() or transformation_targetView attribute.If you already set targetView, check you use duplicated resource id to the TransformLayout.".toString());
                }

                // Runs only when b is set and c is clear; otherwise the task does nothing.
                if (layout.b && !layout.c) {

                    if (targetView == null) {
                        WrappedException exception = new WrappedException("lateinit property targetView has not been initialized");
                        ErrorReporter.report(exception);
                        throw exception;
                    }

                    // The argument order differs from the other branch: here targetView comes
                    // before layout, there it comes after.
                    TransformationLayout.a(layout, group, targetView, layout);
                }
            }
            break;
            default: {
                if (layout.a == null) {
                    throw new IllegalArgumentException("You must set a targetView using bindTargetView() or transformation_targetView attribute.If you already set targetView, check you use duplicated resource id to the TransformLayout.".toString());
                }

                // Both b and c must be clear here.
                if (!layout.b && !layout.c) {

                    // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or
                    // stretch the throttle window.
                    long currentTime = SystemClock.elapsedRealtime();

                    // At most one start per duration window. Example: duration 450 ms, last start
                    // at 1000 ms; a call at 1300 ms is skipped, one at 1450 ms runs.
                    if (currentTime - layout.getThrottledTime() >= layout.getDuration()) {
                        // The timestamp is stored before the start, so a later throw still uses up
                        // the window.
                        layout.setThrottledTime(currentTime);

                        View targetView = layout.a;
                        if (targetView == null) {
                            WrappedException exception = new WrappedException("lateinit property targetView has not been initialized");
                            ErrorReporter.report(exception);
                            throw exception;
                        }

                        TransformationLayout.a(layout, group, layout, targetView);
                    }
                }
            }
        }
    }
}
