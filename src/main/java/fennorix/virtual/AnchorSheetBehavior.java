/*
 * Positions one CoordinatorLayout child as a vertically draggable sheet with three resting tops
 * (expandedOffset, halfExpandedOffset, collapsedOffset) plus parentHeight, which is used for
 * states 5 and 7. onLayoutChild has to run first. It computes those offsets from the parent and
 * child heights, places the child for the current state, creates the ViewDragHelper and stores
 * weak references to the child and its first nested-scrolling descendant, which the touch and
 * nested-scroll handlers then read. Direct touches go through onInterceptTouchEvent and
 * onTouchEvent into the drag helper, while scrolls of the inner view move the sheet in
 * onNestedPreScroll. onStopNestedScroll and settleToState pick a target top, and each state change
 * is reported to the SheetCallback through updateState.
 */
package fennorix.virtual;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import compat.ViewSupport;
import behavior.SheetCallback;

// Sheet states: 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden (only when hideable),
// 6 anchored at halfExpandedOffset, 7 moved below the parent.
public class AnchorSheetBehavior<V extends View> extends CoordinatorLayout.Behavior {
    /**
     * Id of the pointer that went down inside the nested scrolling child, or -1 when the current
     * gesture did not start there; -1 is what lets onInterceptTouchEvent mark a touch outside the
     * sheet as ignored.
     */
    public int activePointerId;
    public SheetCallback callback;
    public int collapsedOffset;
    /**
     * Handed to ViewDragHelper.create in onLayoutChild, so drags captured by the helper are routed
     * back to this behavior.
     */
    public final SheetDragCallback dragCallback = new SheetDragCallback(0, this);
    public boolean fitToContents;
    public int halfExpandedOffset;
    /**
     * Fraction of parentHeight used for the half-expanded top; with 0.5 on a 2000 px parent the
     * sheet rests at y = 1000 unless expandedOffset is lower.
     */
    public float halfExpandedRatio = 0.5F;
    public boolean hideable;
    /**
     * Y of the last ACTION_DOWN; both touch handlers compare later moves against it and the drag
     * helper's touch slop.
     */
    public int initialY;
    /**
     * Set when a gesture starts outside both the sheet and the scrolling child, or the sheet is
     * not shown; while set, the sheet neither intercepts nor consumes that gesture.
     */
    public boolean ignoreEvents;
    public int expandedOffset;
    /**
     * Last dy seen in onNestedPreScroll; its sign decides in onStopNestedScroll whether the sheet
     * settles upward or downward.
     */
    public int lastNestedScrollDy;
    public float maximumFlingVelocity;
    public int minHeight;
    public boolean nestedScrolled;
    public WeakReference nestedScrollingChildRef;
    public int parentHeight;
    public int peekHeight;
    public boolean skipCollapsed;
    /**
     * Starts collapsed, so the first onLayoutChild places the sheet at collapsedOffset.
     */
    public int state = 4;
    public boolean touchingScrollingChild;
    public VelocityTracker velocityTracker;
    public androidx.customview.widget.ViewDragHelper viewDragHelper;
    public WeakReference viewRef;

    public AnchorSheetBehavior() {}

    /**
     * Depth-first, pre-order search: the view itself wins if nested scrolling is enabled on it,
     * otherwise the first match among its children in child order; returns null when nothing in
     * the subtree scrolls.
     */
    public final View findScrollingChild(View view) {
        WeakHashMap viewMap = ViewSupport.viewMap;
        if (view.isNestedScrollingEnabled()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View scrollingChild = findScrollingChild(viewGroup.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    public final void notifyPositionChanged(int top) {
        View view = (View) this.viewRef.get();
    }

    /**
     * Decides on hiding by projecting the top 0.1 s ahead with the fling velocity (px/s). Example:
     * top 1600, collapsedOffset 1500, velocity 2000, peekHeight 200 gives |200 + 100| / 200 = 1.5
     * > 0.5, so it hides. A sheet above collapsedOffset never hides here, and skipCollapsed always
     * hides.
     */
    public final boolean shouldHide(View view, float velocity) {
        boolean skip = this.skipCollapsed;
        if (skip)
            return true;
        if (view.getTop() < this.collapsedOffset)
            return false;
        return Math.abs(velocity * 0.1F + view.getTop() - this.collapsedOffset) / this.peekHeight > 0.5F;
    }

    /**
     * Stores the state even when the child is gone, but only notifies the callback for a real
     * change while the child is alive; viewRef is read without a null check, so this relies on
     * onLayoutChild having run.
     */
    public final void updateState(int newState) {
        if (state == newState)
            return;
        state = newState;
        if ((View) viewRef.get() != null) {
            SheetCallback listener = this.callback;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }
    }

    /**
     * Fixes the ratio at 0.52 and recomputes the half-expanded top from the current parentHeight,
     * never above expandedOffset; a 2000 px parent gives 1040. Later layouts keep using the stored
     * ratio.
     */
    public final void setHalfExpandedRatio() {
        halfExpandedRatio = 0.52F;
        halfExpandedOffset = ((int) Math.max(parentHeight * 0.52F, expandedOffset));
    }

    /**
     * -1 switches to fit-to-contents, where onLayoutChild derives the peek from the parent size;
     * any other value is stored (clamped at 0) and collapsedOffset is recomputed from the current
     * parentHeight. Unchanged input returns early. A relayout is only requested while collapsed,
     * because only then does the collapsed top decide where the sheet rests.
     */
    public final void setPeekHeight(int newPeekHeight) {
        if (newPeekHeight == -1) {
            if (fitToContents)
                return;
            fitToContents = true;
        } else {
            if (fitToContents || peekHeight != newPeekHeight) {
                fitToContents = false;
                peekHeight = Math.max(0, newPeekHeight);
                collapsedOffset = parentHeight - newPeekHeight;
            } else {
                return;
            }
        }
        if (state == 4) {
            Reference ref = this.viewRef;
            if (ref != null) {
                View view = (View) ref.get();
                if (view != null)
                    view.requestLayout();
            }
        }
    }

    /**
     * Before the first layout there is no view to move, so only states that onLayoutChild can
     * place are stored, and any others are silently dropped. If the parent has a layout pending,
     * the settle is posted so it runs against the offsets computed by that layout.
     */
    public final void setState(int newState) {
        if (newState == state)
            return;
        Reference ref = this.viewRef;
        if (ref == null) {
            if (newState == 4 || newState == 3 || newState == 6 || (hideable && newState == 5) || newState == 7) {
                state = newState;
            }
            return;
        }
        View child = (View) ref.get();
        if (child == null)
            return;
        ViewParent parent = child.getParent();
        if (parent != null && parent.isLayoutRequested()) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            if (child.isAttachedToWindow()) {
                child.post(new SettleRunnable(this, child, newState, 0));
                return;
            }
        }
        settleToState(child, newState);
    }

    /**
     * Maps the target state to a top; states 5 (only when hideable) and 7 both slide to
     * parentHeight, fully below the parent. Any other state, including 1, 2 and 5 on a
     * non-hideable sheet, throws. smoothSlideViewTo returns false when the child is already there,
     * so the state is set directly; otherwise the sheet reports settling (2) and a SettleRunnable
     * carrying the target state is posted on the next animation frame.
     */
    public final void settleToState(View child, int state) {
        int top;
        if (state == 6) {
            top = halfExpandedOffset;
        } else if (state == 4) {
            top = collapsedOffset;
        } else if (state == 3) {
            top = expandedOffset;
        } else {
            if ((!hideable || state != 5) && state != 7) {
                throw new IllegalArgumentException(com.google.android.gms.internal.firebase_ml.a2_2.f(state,
                        "Illegal state argument: "));
            }
            top = parentHeight;
        }
        if (viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            updateState(2);
            SettleRunnable runnable = new SettleRunnable(this, child, state, 1);
            WeakHashMap viewMap = ViewSupport.viewMap;
            child.postOnAnimation(runnable);
        } else {
            updateState(state);
        }
    }

    /**
     * Attributes are read by index from SheetStyleable.attrs. A peek value whose raw data is -1
     * and a missing dimension (default -1) both reach setPeekHeight(-1) and enable
     * fit-to-contents. parentHeight is still 0 here, so collapsedOffset stays provisional until
     * the first layout. The scaled maximum fling velocity later caps the velocity used by
     * shouldHide.
     */
    public AnchorSheetBehavior(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, SheetStyleable.attrs);
        TypedValue typedValue = typedArray.peekValue(7);
        if (typedValue == null || typedValue.data != -1) {
            setPeekHeight(typedArray.getDimensionPixelSize(7, -1));
        } else {
            setPeekHeight(typedValue.data);
        }
        this.hideable = typedArray.getBoolean(6, false);
        this.skipCollapsed = typedArray.getBoolean(9, false);
        typedArray.recycle();
        this.maximumFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    /**
     * Fails with a different message when the layout is not inside a CoordinatorLayout and when
     * its behavior is of another type.
     */
    public static AnchorSheetBehavior from(LinearLayout layout) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof AnchorSheetBehavior)
                return (AnchorSheetBehavior) behavior;
            throw new IllegalArgumentException("The view is not associated with AnchorSheetBehavior");
        }
        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout layout, View view, MotionEvent event) {
        if (!view.isShown()) {
            this.ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        // On ACTION_DOWN the tracker and pointer are reset, so velocity only covers the current
        // gesture.
        if (action == 0) {
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(event);
        if (action != 0) {
            // On UP or CANCEL an ignored gesture ends here and the flag is cleared, so the next
            // gesture is judged afresh.
            if (action == 1 || action == 3) {
                this.touchingScrollingChild = false;
                this.activePointerId = -1;
                if (this.ignoreEvents) {
                    this.ignoreEvents = false;
                    return false;
                }
            }
        } else {
            int x = (int) event.getX();
            this.initialY = (int) event.getY();
            View scrollingChild = null;
            if (this.nestedScrollingChildRef != null)
                scrollingChild = (View) this.nestedScrollingChildRef.get();
            if (scrollingChild != null && layout.isPointInChildBounds(scrollingChild, x, this.initialY)) {
                this.activePointerId = event.getPointerId(event.getActionIndex());
                this.touchingScrollingChild = true;
            }
            // A down outside the sheet that did not land on the scrolling child is ignored.
            // Example: a tap on the scrim above a collapsed sheet leaves activePointerId at -1 and
            // is outside the child, so ignoreEvents becomes true.
            this.ignoreEvents = this.activePointerId == -1 && !layout.isPointInChildBounds(view, x, this.initialY);
        }
        if (!this.ignoreEvents && this.viewDragHelper.shouldInterceptTouchEvent(event))
            return true;
        View scrollingChild = (View) this.nestedScrollingChildRef.get();
        // Also intercepts a MOVE that has passed the touch slop outside the scrolling child,
        // unless the sheet is already dragging; moves inside the child are left to nested
        // scrolling.
        return action == 2 && scrollingChild != null && !this.ignoreEvents && this.state != 1
                && !layout.isPointInChildBounds(scrollingChild, (int) event.getX(), (int) event.getY())
                && Math.abs(this.initialY - event.getY()) > this.viewDragHelper.getTouchSlop();
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout layout, View view, int layoutDirection) {
        WeakHashMap viewMap = ViewSupport.viewMap;
        if (layout.getFitsSystemWindows() && !view.getFitsSystemWindows())
            view.setFitsSystemWindows(true);
        // The top is saved before the parent lays the child out again, so a sheet in the middle of
        // a drag or settle can be put back where it was.
        int savedTop = view.getTop();
        layout.onLayoutChild(view, layoutDirection);
        this.parentHeight = layout.getHeight();
        int peek;
        if (this.fitToContents) {
            if (this.minHeight == 0)
                this.minHeight = layout.getResources().getDimensionPixelSize(2131165311);
            // Fit-to-contents peek is the parent height minus a 16:9 box of the parent width, but
            // at least minHeight. Example: 2000 x 1080 gives 2000 - 9720 / 16 = 2000 - 607 = 1393
            // (integer division).
            peek = Math.max(this.minHeight, this.parentHeight - layout.getWidth() * 9 / 16);
        } else {
            peek = this.peekHeight;
        }
        // With parent 2000, child 1500 and peek 300, the tops become expanded 500, collapsed 1700
        // and half-expanded 1000. collapsedOffset and halfExpandedOffset are clamped so they are
        // never above expandedOffset.
        this.expandedOffset = Math.max(0, this.parentHeight - view.getHeight());
        this.collapsedOffset = Math.max(this.parentHeight - peek, this.expandedOffset);
        this.halfExpandedOffset = (int) Math.max(this.parentHeight * this.halfExpandedRatio, this.expandedOffset);
        // Each resting state shifts the child down from where the parent placed it by that state's
        // offset; for dragging or settling the shift restores savedTop.
        if (this.state == 3) {
            view.offsetTopAndBottom(this.expandedOffset);
        } else if (this.state == 6) {
            view.offsetTopAndBottom(this.halfExpandedOffset);
        } else if (this.hideable && this.state == 5 || this.state == 7) {
            view.offsetTopAndBottom(this.parentHeight);
        } else if (this.state == 4) {
            view.offsetTopAndBottom(this.collapsedOffset);
        } else if (this.state == 1 || this.state == 2) {
            view.offsetTopAndBottom(savedTop - view.getTop());
        }
        if (this.viewDragHelper == null)
            this.viewDragHelper = androidx.customview.widget.ViewDragHelper.create(layout, this.dragCallback);
        // Both references are refreshed on every layout, so a replaced sheet child or inner
        // scrolling view is picked up.
        this.viewRef = new WeakReference<>(view);
        this.nestedScrollingChildRef = new WeakReference<>(findScrollingChild(view));
        return true;
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout layout, View view, View target, float velocityX, float velocityY) {
        // Flings of the tracked inner view are consumed unless the sheet is expanded, so a fling
        // moves the sheet and not the content until then.
        return target == this.nestedScrollingChildRef.get() && this.state != 3;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout layout, View view, View target, int dx, int dy,
            int[] consumed, int type) {
        if (target != (View) this.nestedScrollingChildRef.get())
            return;
        int top = view.getTop();
        int newTop = top - dy;
        // Positive dy moves the sheet up, stopping at expandedOffset. Example: top 600, expanded
        // 500, dy 150 gives newTop 450, so only 100 is consumed, the sheet stops at 500 and the
        // state becomes expanded; the remaining 50 is left to the content.
        if (dy > 0) {
            if (newTop < this.expandedOffset) {
                consumed[1] = top - this.expandedOffset;
                WeakHashMap viewMap = ViewSupport.viewMap;
                view.offsetTopAndBottom(-consumed[1]);
                updateState(3);
            } else {
                consumed[1] = dy;
                WeakHashMap viewMap = ViewSupport.viewMap;
                view.offsetTopAndBottom(-dy);
                updateState(1);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            if (newTop > this.collapsedOffset && !this.hideable) {
                consumed[1] = top - this.collapsedOffset;
                WeakHashMap viewMap = ViewSupport.viewMap;
                view.offsetTopAndBottom(-consumed[1]);
                updateState(4);
            } else {
                consumed[1] = dy;
                WeakHashMap viewMap = ViewSupport.viewMap;
                view.offsetTopAndBottom(-dy);
                updateState(1);
            }
        }
        // Recorded so onStopNestedScroll knows the sheet moved and in which direction.
        notifyPositionChanged(view.getTop());
        this.lastNestedScrollDy = dy;
        this.nestedScrolled = true;
    }

    @Override
    public final void onRestoreInstanceState(CoordinatorLayout layout, View view, Parcelable parcelable) {
        SavedState savedState = (SavedState) parcelable;
        savedState.getSuperState();
        int restoredState = savedState.state;
        // Dragging and settling are transient, so they restore as collapsed; the saved super state
        // is not applied.
        if (restoredState != 1 && restoredState != 2) {
            this.state = restoredState;
        } else {
            this.state = 4;
        }
    }

    @Override
    public final Parcelable onSaveInstanceState(CoordinatorLayout layout, View view) {
        return new SavedState(View.BaseSavedState.EMPTY_STATE, this.state);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout layout, View view, View directTargetChild,
            View target, int axes, int type) {
        this.lastNestedScrollDy = 0;
        this.nestedScrolled = false;
        // Only scrolls on the vertical axis (flag 2) are accepted; the per-gesture tracking is
        // reset for each new one.
        return ((axes & 0x2) != 0);
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout layout, View view, View target, int type) {
        int candidate = 3;
        // A sheet already at the expanded top is reported expanded even when this scroll did not
        // move it.
        if (view.getTop() == this.expandedOffset) {
            updateState(3);
            return;
        }
        Reference ref = this.nestedScrollingChildRef;
        // Only a stop from the tracked inner view after onNestedPreScroll moved the sheet leads to
        // a settle.
        if (ref == null || target != ref.get() || !this.nestedScrolled)
            return;
        int targetState = 6;
        int targetTop;
        decide: {
            // After an upward scroll the nearer of expanded and half-expanded wins, with ties
            // going to half-expanded.
            if (this.lastNestedScrollDy > 0) {
                int currentTop = view.getTop();
                if (Math.abs(currentTop - this.expandedOffset) < Math.abs(currentTop - this.halfExpandedOffset)) {
                    targetTop = this.expandedOffset;
                } else {
                    targetTop = this.halfExpandedOffset;
                    candidate = 6;
                }
                targetState = candidate;
            } else {
                // After a downward scroll a hideable sheet first checks the tracker's velocity for
                // hiding, before the nearer of half-expanded and collapsed is chosen. Example:
                // tops 500, 1000 and 1700 with the sheet at 1300 gives distances 300 and 400, so
                // it settles half-expanded.
                if (this.hideable) {
                    this.velocityTracker.computeCurrentVelocity(1000, this.maximumFlingVelocity);
                    if (shouldHide(view, this.velocityTracker.getYVelocity(this.activePointerId))) {
                        targetTop = this.parentHeight;
                        targetState = 5;
                        break decide;
                    }
                }
                if (this.lastNestedScrollDy != 0) {
                    int currentTop = view.getTop();
                    if (Math.abs(currentTop - this.halfExpandedOffset) < Math.abs(currentTop - this.collapsedOffset)) {
                        targetTop = this.halfExpandedOffset;
                    } else {
                        targetTop = this.collapsedOffset;
                        targetState = 4;
                    }
                } else {
                    // With no recorded direction the nearest of the three tops is chosen; ties
                    // resolve toward the lower (larger) offset.
                    int currentTop = view.getTop();
                    if (Math.abs(currentTop - this.halfExpandedOffset) >= Math.abs(currentTop - this.expandedOffset)) {
                        if (Math.abs(currentTop - this.expandedOffset) < Math.abs(currentTop - this.collapsedOffset)) {
                            targetTop = this.expandedOffset;
                        } else {
                            targetTop = this.collapsedOffset;
                            candidate = 4;
                        }
                    } else if (Math.abs(currentTop - this.halfExpandedOffset) < Math.abs(currentTop - this.collapsedOffset)) {
                        targetTop = this.halfExpandedOffset;
                        candidate = 6;
                    } else {
                        targetTop = this.collapsedOffset;
                        candidate = 4;
                    }
                    targetState = candidate;
                }
            }
        }
        if (this.viewDragHelper.smoothSlideViewTo(view, view.getLeft(), targetTop)) {
            updateState(2);
            SettleRunnable runnable = new SettleRunnable(this, view, targetState, 1);
            WeakHashMap viewMap = ViewSupport.viewMap;
            view.postOnAnimation(runnable);
        } else {
            updateState(targetState);
        }
        this.nestedScrolled = false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout layout, View view, MotionEvent event) {
        if (!view.isShown() || this.viewDragHelper == null)
            return false;
        int action = event.getActionMasked();
        // A new down while already dragging is consumed without reaching the drag helper, so the
        // ongoing drag keeps control.
        if (this.state == 1 && action == 0)
            return true;
        this.viewDragHelper.processTouchEvent(event);
        if (action == 0) {
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(event);
        // Once a move passes the slop, the sheet is captured explicitly for that pointer, so
        // dragging starts even when the helper did not capture the view itself.
        if (action == 2 && !this.ignoreEvents && Math.abs(this.initialY - event.getY()) > this.viewDragHelper.getTouchSlop())
            this.viewDragHelper.captureChildView(view, event.getPointerId(event.getActionIndex()));
        return !this.ignoreEvents;
    }

    /**
     * Holds only the sheet state, written after the super state and read back in the same order.
     */
    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public final int state;

        public SavedState(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
            this.state = parcel.readInt();
        }

        public SavedState(AbsSavedState superState, int state) {
            super(superState);
            this.state = state;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.state);
        }
    }
}
