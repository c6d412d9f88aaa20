package app.anim;

import android.view.animation.Interpolator;

/**
 * The easing curve of the home header's entry animation, by kind. Kind 1, the one the header
 * uses, decelerates: fast at the start, slowing to a stop (1 - (1 - t)^2). Any other kind is
 * linear.
 */
public class CurveInterpolator implements Interpolator {
    final int kind;

    public CurveInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 1) {
            return 1.0f - (1.0f - t) * (1.0f - t);
        }
        return t;
    }
}
