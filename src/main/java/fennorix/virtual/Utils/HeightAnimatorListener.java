/*
 * Animator update listener that copies each animated Integer into the view's layout height and
 * requests a layout pass, so the view resizes frame by frame; kind does not change the behaviour.
 */
package fennorix.virtual.Utils;

import android.animation.ValueAnimator;
import android.view.View;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public final int kind;

    public HeightAnimatorListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // The animator must produce Integer values, as ValueAnimator.ofInt does, or this
                // cast throws ClassCastException.
                this.view.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.view.requestLayout();
                break;
            default:
                this.view.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.view.requestLayout();
                break;
        }
    }
}
