/*
 * Scroller whose scroll durations are scaled by a factor.
 */
package fennorix.virtual;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {
   public double durationScale;

   @Override
   public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // The duration is multiplied and truncated to int: 250 × 1.5 gives 375; an unset factor is
      // 0.0, giving 0.
      super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationScale));
   }

   public ScaledScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
   }
}
