package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import ui.dispatch.DispatchRunnable;
import ui.dispatch.PanelState;

/**
 * Stand-in for the chuross ExpandableLayout view (not served by Maven Central): a vertical
 * LinearLayout whose height scrolls between its first child's height (collapsed) and the height
 * of all its children (expanded). The settle step of each move is the app's DispatchRunnable
 * kind 0, which copies the scroller's Y into the height and sets the final state. Members the app
 * uses: the scroller g, the state h, static a(layout) (collapsed height), b() collapses,
 * c() expands, f() collapsed?, g() expanded?
 */
public class ExpandableLayout extends LinearLayout {
    public final Scroller g;
    public PanelState h = PanelState.COLLAPSED;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        g = new Scroller(context);
    }

    /** The collapsed height: the height of the first child. */
    public static int a(ExpandableLayout layout) {
        return layout.getChildCount() == 0 ? 0 : layout.getChildAt(0).getMeasuredHeight();
    }

    private int expandedHeight() {
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int spec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return total;
    }

    private void moveTo(int target) {
        int from = getHeight();
        g.startScroll(0, from, 0, target - from, 300);
        h = PanelState.MOVING;
        post(new DispatchRunnable(0, this));
    }

    /** Collapses to the first child's height. */
    public void b() {
        if (h != PanelState.COLLAPSED) moveTo(a(this));
    }

    /** Expands to show every child. */
    public void c() {
        if (h != PanelState.EXPANDED) moveTo(expandedHeight());
    }

    public boolean f() {
        return h == PanelState.COLLAPSED;
    }

    public boolean g() {
        return h == PanelState.EXPANDED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (h == PanelState.COLLAPSED && getChildCount() > 0) {
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
    }
}
