/*
 * A ViewPager whose user paging is off by default and whose page animations can be slowed or sped
 * up. Touch and key events reach ViewPager only while swipeEnabled is true, and
 * setCurrentItem(int) always jumps without animation. The constructor uses reflection to replace
 * ViewPager's internal scroller with a ScaledScroller, which setScrollDurationFactor then adjusts.
 */
package fennorix.virtual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import strings.StringDecryptor;

import java.lang.reflect.Field;

public class ViewPagerNoSwipe extends ViewPager {
    public ScaledScroller scroller = null;
    public boolean swipeEnabled = false;

    public ViewPagerNoSwipe(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Replace the pager's scroller with one whose duration can be scaled
        try {
            // Both private field names come from StringDecryptor, and the second field is read as
            // a static Interpolator for the new scroller. If any reflection step fails, the
            // failure is ignored, scroller stays null and the default scroller stays in place.
            Field declaredField = ViewPager.class.getDeclaredField(StringDecryptor.decrypt(-2115706769314598555L));
            declaredField.setAccessible(true);
            Field declaredField2 = ViewPager.class.getDeclaredField(StringDecryptor.decrypt(-2115706812264271515L));
            declaredField2.setAccessible(true);
            ScaledScroller scaledScroller = new ScaledScroller(getContext(), (Interpolator) declaredField2.get(null));
            // A scale of 1.0 keeps the normal duration until setScrollDurationFactor changes it.
            scaledScroller.durationScale = 1.0d;
            this.scroller = scaledScroller;
            declaredField.set(this, scaledScroller);
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean executeKeyEvent(KeyEvent keyEvent) {
        // Returning false drops keyboard paging while swiping is off.
        if (this.swipeEnabled) {
            return super.executeKeyEvent(keyEvent);
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false means the pager never intercepts, so drags stay with child views.
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.swipeEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int i) {
        // Programmatic page changes through this overload snap to the page instead of animating.
        setCurrentItem(i, false);
    }

    public void setScrollDurationFactor(double d) {
        // Changes the duration scale of the ScaledScroller installed by the constructor. This
        // works only if the reflection there succeeded.
        this.scroller.durationScale = d;
    }

    public void setSwipeEnabled(boolean z) {
        this.swipeEnabled = z;
    }
}
