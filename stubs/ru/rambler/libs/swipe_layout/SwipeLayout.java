package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for the rambler SwipeLayout view (not served by Maven Central): a FrameLayout that
 * lays out its children. The app uses its drag helper field a (null until a drag helper is set:
 * this stand-in has no swipe gesture), the static state o and animateReset.
 */
public class SwipeLayout extends FrameLayout {
    /** Idle state. */
    public static int o = 0;
    /** The drag helper that settles the swipe. */
    public ViewDragHelper a;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the swipe: moves every child back to its unswiped left edge. */
    public void animateReset() {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            child.offsetLeftAndRight(getPaddingLeft() - child.getLeft());
        }
        invalidate();
    }
}
