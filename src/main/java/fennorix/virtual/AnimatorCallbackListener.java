/*
 * Implements Animator.AnimatorListener around one integer state fixed at construction. Each of the
 * four callbacks copies that state into a local and returns without acting on the animator.
 */
package fennorix.virtual;

import android.animation.Animator;

public class AnimatorCallbackListener implements Animator.AnimatorListener {
    /**
     * Set once in the constructor and read by every callback.
     */
    public final int state;

    public AnimatorCallbackListener(int state) {
        this.state = state;
    }

    private final void markStart(Animator anim) {
    }

    private void markEnd(Animator anim) {
    }

    private final void markCancel(Animator anim) {
    }

    private void resetState(Animator anim) {
    }

    private final void notifyStart(Animator anim) {
    }

    private final void notifyEnd(Animator anim) {
    }

    private final void notifyCancel(Animator anim) {
    }

    private final void notifyRepeat(Animator anim) {
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        int state = this.state;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        int state = this.state;
    }

    @Override
    public void onAnimationCancel(Animator anim) {
        int state = this.state;
    }

    @Override
    public final void onAnimationRepeat(Animator anim) {
        int state = this.state;
    }
}
