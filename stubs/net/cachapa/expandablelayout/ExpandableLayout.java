package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the cachapa ExpandableLayout view (the library is not served by Maven Central).
 * A FrameLayout whose height is animated between 0 (collapsed) and its children's measured
 * height (expanded). Only the members the app calls: a() collapses, b() tells whether it is
 * expanded, c(expand, animate) expands or collapses.
 */
public class ExpandableLayout extends FrameLayout {
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Collapses with animation. */
    public void a() {
        c(false, true);
    }

    /** Whether the layout is expanded (or expanding). */
    public boolean b() {
        return animatorTarget == 1f;
    }

    /** 1 when expanded or expanding, 0 when collapsed or collapsing. */
    private float animatorTarget;

    /** Expands (expand true) or collapses, animated or at once. */
    public void c(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animatorTarget = target;
        if (!animate || target == expansion) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }
}
