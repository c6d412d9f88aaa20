package fennorix.virtual;

import android.view.View;

/**
 * Settling step of AnchorSheetBehavior. Mode 0 moves the sheet to the state once the view is laid
 * out; mode 1 keeps the drag helper's slide going frame by frame and sets the state when it stops.
 */
public final class SettleRunnable implements Runnable {
    public final AnchorSheetBehavior behavior;
    public final View view;
    public final int state;
    public final int mode;

    public SettleRunnable(AnchorSheetBehavior behavior, View view, int state, int mode) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            behavior.settleToState(view, state);
            return;
        }
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else {
            behavior.updateState(state);
        }
    }
}
