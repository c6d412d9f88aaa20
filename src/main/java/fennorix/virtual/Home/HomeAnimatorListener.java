/*
 * Hides a view once an animation ends, and the view it hides depends on kind. Kind 0 treats the
 * stored callback as a RelativeLayout and hides it directly. Any other kind treats the callback as
 * a HomeActivity and hides that activity's contentLayout. Only the end callback changes anything.
 */
package fennorix.virtual.Home;

import android.animation.Animator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class HomeAnimatorListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationEnd: 0 means callback is a RelativeLayout, any other value
     * means it is a HomeActivity.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold either a layout or the activity;
     * onAnimationEnd casts it, so a kind that does not match the object throws ClassCastException.
     */
    public final KeyEvent.Callback callback;

    public HomeAnimatorListener(KeyEvent.Callback callback, int i2) {
        this.kind = i2;
        this.callback = callback;
    }

    private final void layoutAnimationCanceled(Animator animator) {
    }

    private final void homeAnimationCanceled(Animator animator) {
    }

    private final void layoutAnimationRepeated(Animator animator) {
    }

    private final void homeAnimationRepeated(Animator animator) {
    }

    private final void layoutAnimationStarted(Animator animator) {
    }

    private final void homeAnimationStarted(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // 8 is View.GONE, so the hidden view also gives up its layout space instead of only
        // turning invisible.
        switch (this.kind) {
            case 0:
                RelativeLayout relativeLayout = (RelativeLayout) this.callback;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                    return;
                }
                return;
            default:
                // contentLayout is read when the animation ends, not when the listener is built,
                // so a field that is null at that moment is simply skipped.
                View view = ((HomeActivity) this.callback).contentLayout;
                if (view != null) {
                    view.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
    }
}
