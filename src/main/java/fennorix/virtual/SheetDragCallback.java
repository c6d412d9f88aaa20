/*
 * ViewDragHelper callback whose behaviour depends on mode and on the target object it was built
 * with. In mode 0 the target is an AnchorSheetBehavior. The callback decides which touches may
 * grab the sheet and keeps vertical drags between the expanded offset and the collapsed offset, or
 * the parent height when the sheet is hideable. It also forwards each new top to the behavior and,
 * on release, picks a resting state and animates toward it. In mode 1 the target is a
 * SlidingPaneLayout, and only view capture is handled, by making INVISIBLE children visible. Other
 * modes return the base-class answer or the view's current position.
 */
package fennorix.virtual;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import numeric.NumberHelper;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SheetDragCallback extends androidx.customview.widget.ViewDragHelper.Callback {
    // 0: AnchorSheetBehavior, 1: SlidingPaneLayout, otherwise BottomSheetBehavior. Only mode 0 is
    // created here; SlidingPaneLayout and BottomSheetBehavior run their own drag callbacks inside
    // the libraries, so modes 1 and 2 keep only the neutral answers.
    public final int mode;
    /**
     * Cast to the type that matches mode inside each callback, so a mismatched object throws
     * ClassCastException on first use.
     */
    public final Object target;

    public SheetDragCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        switch (this.mode) {
            case 0:
                // Returning the current left pins horizontal movement in every mode.
                return view.getLeft();
            default:
                return view.getLeft();
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int top, int dy) {
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) this.target;
                // The bounds passed are expandedOffset and, as the upper bound, parentHeight when
                // hideable or collapsedOffset otherwise; with offsets 100 and 800 and a parent
                // height of 1200, a hideable sheet can go down to 1200, otherwise only to 800.
                return NumberHelper.clamp(top, anchorSheetBehavior.expandedOffset, anchorSheetBehavior.hideable ? anchorSheetBehavior.parentHeight : anchorSheetBehavior.collapsedOffset);
            case 1:
                // Keeps the current top, so vertical movement is pinned.
                return view.getTop();
            default:
                return view.getTop();
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public int getViewHorizontalDragRange(View view) {
        switch (this.mode) {
            case 0:
                return super.getViewHorizontalDragRange(view);
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public int getViewVerticalDragRange(View view) {
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) this.target;
                // With expandedOffset 100, collapsedOffset 800 and parentHeight 1200, the range is
                // 1100 when hideable and 700 otherwise.
                return anchorSheetBehavior.hideable ? anchorSheetBehavior.parentHeight - anchorSheetBehavior.expandedOffset : anchorSheetBehavior.collapsedOffset - anchorSheetBehavior.expandedOffset;
            default:
                return super.getViewVerticalDragRange(view);
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        switch (this.mode) {
            // Edge drags are ignored in every mode.
            default:
                return;
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public void onViewCaptured(View view, int pointerId) {
        switch (this.mode) {
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                int childCount = slidingPaneLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = slidingPaneLayout.getChildAt(index);
                    // Values 4 and 0 are View.INVISIBLE and View.VISIBLE; GONE children are left
                    // as they are.
                    if (childAt.getVisibility() == 4) {
                        childAt.setVisibility(0);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int dragState) {
        switch (this.mode) {
            case 0:
                // ViewDragHelper reports STATE_DRAGGING as 1, and the behavior is moved to its
                // state 1; the settling state is set from onViewReleased instead.
                if (dragState == 1) {
                    ((AnchorSheetBehavior) this.target).updateState(1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        switch (this.mode) {
            case 0:
                ((AnchorSheetBehavior) this.target).notifyPositionChanged(top);
                return;
            default:
                return;
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int finalPosition;
        // 4 is kept as the state for every path that ends at collapsedOffset.
        int state = 4;
        Object source = this.target;
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) source;
                // An upward fling (negative y) goes to whichever of expandedOffset and
                // halfExpandedOffset is nearer; ties go to half because the test is strict, so top
                // 300 with offsets 100 and 500 gives half, state 6.
                if (yVelocity < 0.0f) {
                    int top = view.getTop();
                    if (Math.abs(top - anchorSheetBehavior.expandedOffset) < Math.abs(top - anchorSheetBehavior.halfExpandedOffset)) {
                        finalPosition = anchorSheetBehavior.expandedOffset;
                        state = 3;
                    } else {
                        finalPosition = anchorSheetBehavior.halfExpandedOffset;
                        state = 6;
                    }
                } else {
                    // When hideable and shouldHide agree, the sheet slides to the parent height
                    // with state 5.
                    if (anchorSheetBehavior.hideable && anchorSheetBehavior.shouldHide(view, yVelocity)) {
                        finalPosition = anchorSheetBehavior.parentHeight;
                        state = 5;
                    } else if (yVelocity == 0.0f) {
                        int top = view.getTop();
                        if (Math.abs(top - anchorSheetBehavior.expandedOffset) < Math.abs(top - anchorSheetBehavior.halfExpandedOffset)) {
                            finalPosition = anchorSheetBehavior.expandedOffset;
                            state = 3;
                        } else if (Math.abs(top - anchorSheetBehavior.halfExpandedOffset) < Math.abs(top - anchorSheetBehavior.collapsedOffset)) {
                            finalPosition = anchorSheetBehavior.halfExpandedOffset;
                            state = 6;
                        } else {
                            finalPosition = anchorSheetBehavior.collapsedOffset;
                        }
                    } else {
                        // Any downward fling that does not hide the sheet collapses it.
                        finalPosition = anchorSheetBehavior.collapsedOffset;
                    }
                }
                // settleCapturedViewAt returns true while movement remains, so the behavior enters
                // state 2 and a SettleRunnable posted on the animation frame carries the final
                // state; otherwise the state is set at once.
                if (anchorSheetBehavior.viewDragHelper.settleCapturedViewAt(view.getLeft(), finalPosition)) {
                    anchorSheetBehavior.updateState(2);
                    SettleRunnable settleRunnable = new SettleRunnable(anchorSheetBehavior, view, state, 1);
                    WeakHashMap viewMap = K.t_2.a;
                    view.postOnAnimation(settleRunnable);
                    return;
                }
                anchorSheetBehavior.updateState(state);
                return;
            default:
                return;
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int pointerId) {
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) this.target;
                int anchorState = anchorSheetBehavior.state;
                // Capture is refused in state 1 or while the touch is on a scrolling child.
                if (anchorState != 1 && !anchorSheetBehavior.touchingScrollingChild) {
                    // In state 3, with the active pointer, a nested child that can still scroll up
                    // (canScrollVertically(-1)) keeps the gesture.
                    if (anchorState == 3 && anchorSheetBehavior.activePointerId == pointerId) {
                        View scrollingChild = (View) anchorSheetBehavior.nestedScrollingChildRef.get();
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference viewReference = anchorSheetBehavior.viewRef;
                    // Only the view held by viewRef may be captured; an empty or cleared reference
                    // refuses every capture.
                    return viewReference != null && viewReference.get() == view;
                }
                return false;
            default:
                // Modes other than 0 never capture a view.
                return false;
        }
    }
}
