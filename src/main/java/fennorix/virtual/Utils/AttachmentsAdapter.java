package fennorix.virtual.Utils;

import android.animation.Animator;
import android.widget.TextView;

/**
 * Second half of AppUtils2.fadeOutText: once the text has faded out, it takes the new text and
 * fades back in to full size over 200 ms.
 */
public final class AttachmentsAdapter implements Animator.AnimatorListener {
    public final TextView textView;
    public final String newText;

    public AttachmentsAdapter(TextView textView, String newText) {
        this.textView = textView;
        this.newText = newText;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        textView.setText(newText);
        textView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).setListener(null);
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
