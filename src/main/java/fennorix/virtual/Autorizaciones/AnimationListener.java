package fennorix.virtual.Autorizaciones;

import android.animation.Animator;
import android.view.View;

/**
 * End of a header fade-out on the authorizations screen: the faded view is taken out of the
 * layout. Modes 0 and 3 fade the back arrow, modes 1 and 2 the subtitle.
 */
public final class AnimationListener implements Animator.AnimatorListener {
    public final ConsultarAutorizacionesActivity activity;
    public final int mode;

    public AnimationListener(ConsultarAutorizacionesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (mode == 0 || mode == 3) {
            activity.arrowImage.setVisibility(View.GONE);
        } else {
            activity.subtitleText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
