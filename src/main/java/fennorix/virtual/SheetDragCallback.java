package fennorix.virtual;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import numeric.NumberHelper;
import panes.PaneLayoutParams;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * One drag callback for three sheet/pane types; target is cast by mode, so mode and target type
 * must match.
 */
public final class SheetDragCallback extends androidx.customview.widget.ViewDragHelper.Callback {
    // 0: AnchorSheetBehavior, 1: SlidingPaneLayout, otherwise BottomSheetBehavior
    public final int mode;
    public final Object target;

    public SheetDragCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // drag.DragCallback
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        switch (this.mode) {
            case 0:
                // Sheets move only vertically, so horizontal position is pinned to the current
                // left.
                return view.getLeft();
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                PaneLayoutParams layoutParams = (PaneLayoutParams) slidingPaneLayout.g.getLayoutParams();
                // In RTL the allowed range is measured back from the right edge: layout width
                // 1000, pane 300, no padding or margin, j 200 gives left in [500, 700].
                if (slidingPaneLayout.c()) {
                    int maxLeft = slidingPaneLayout.getWidth() - (slidingPaneLayout.g.getWidth() + slidingPaneLayout.getPaddingRight() + layoutParams.rightMargin);
                    int minLeft = maxLeft - slidingPaneLayout.j;
                    return Math.max(Math.min(left, maxLeft), minLeft);
                }
                // LTR: padding 0, leftMargin 16, j 200 gives left in [16, 216].
                int minLeft = slidingPaneLayout.getPaddingLeft() + layoutParams.leftMargin;
                int maxLeft = slidingPaneLayout.j + minLeft;
                return Math.min(Math.max(left, minLeft), maxLeft);
            default:
                return view.getLeft();
        }
    }

    @Override // drag.DragCallback
    public final int clampViewPositionVertical(View view, int top, int dy) {
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) this.target;
                // Top stays between expandedOffset and collapsedOffset, or parentHeight when
                // hideable: expanded 100, collapsed 800, top 50 becomes 100, top 1000 becomes 800.
                return NumberHelper.clamp(top, anchorSheetBehavior.expandedOffset, anchorSheetBehavior.hideable ? anchorSheetBehavior.parentHeight : anchorSheetBehavior.collapsedOffset);
            case 1:
                return view.getTop();
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                return NumberHelper.clamp(top, bottomSheetBehavior.x(), bottomSheetBehavior.t ? bottomSheetBehavior.C : bottomSheetBehavior.r);
        }
    }

    @Override // drag.DragCallback
    public int getViewHorizontalDragRange(View view) {
        switch (this.mode) {
            case 0:
                return super.getViewHorizontalDragRange(view);
            case 1:
                return ((SlidingPaneLayout) this.target).j;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override // drag.DragCallback
    public int getViewVerticalDragRange(View view) {
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) this.target;
                // With parentHeight 1200, expandedOffset 100, collapsedOffset 800: 1100 when
                // hideable, else 700.
                return anchorSheetBehavior.hideable ? anchorSheetBehavior.parentHeight - anchorSheetBehavior.expandedOffset : anchorSheetBehavior.collapsedOffset - anchorSheetBehavior.expandedOffset;
            // Only mode 2 returns the bottom-sheet range here; other modes besides 0 get the
            // superclass value.
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                return bottomSheetBehavior.t ? bottomSheetBehavior.C : bottomSheetBehavior.r;
            default:
                return super.getViewVerticalDragRange(view);
        }
    }

    @Override // drag.DragCallback
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        switch (this.mode) {
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                // An edge drag captures slidingPaneLayout.g for this pointer, not the view under
                // the touch.
                slidingPaneLayout.o.captureView(slidingPaneLayout.g, pointerId);
                return;
            default:
                return;
        }
    }

    @Override // drag.DragCallback
    public void onViewCaptured(View view, int pointerId) {
        switch (this.mode) {
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                int childCount = slidingPaneLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = slidingPaneLayout.getChildAt(index);
                    // Children left INVISIBLE (4) are made VISIBLE (0) as soon as a drag starts,
                    // so they show while the pane slides.
                    if (childAt.getVisibility() == 4) {
                        childAt.setVisibility(0);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // drag.DragCallback
    public final void onViewDragStateChanged(int dragState) {
        switch (this.mode) {
            case 0:
                if (dragState == 1) {
                    ((AnchorSheetBehavior) this.target).updateState(1);
                    return;
                }
                return;
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                // Reads the helper's own drag state rather than the argument; acts only once
                // dragging has stopped (0).
                if (slidingPaneLayout.o.dragState == 0) {
                    if (slidingPaneLayout.h == 0.0f) {
                        slidingPaneLayout.f(slidingPaneLayout.g);
                        // 32 is TYPE_WINDOW_STATE_CHANGED, sent in both settled cases; h at
                        // exactly 0.0f decides which p value is stored.
                        slidingPaneLayout.sendAccessibilityEvent(32);
                        slidingPaneLayout.p = false;
                        return;
                    }
                    slidingPaneLayout.sendAccessibilityEvent(32);
                    slidingPaneLayout.p = true;
                    return;
                }
                return;
            default:
                if (dragState == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                    // Dragging state 1 is forwarded only when v is set; otherwise the sheet state
                    // is left as is.
                    if (bottomSheetBehavior.v) {
                        bottomSheetBehavior.B(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // drag.DragCallback
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        switch (this.mode) {
            case 0:
                ((AnchorSheetBehavior) this.target).notifyPositionChanged(top);
                return;
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                if (slidingPaneLayout.g == null) {
                    slidingPaneLayout.h = 0.0f;
                } else {
                    boolean isRtl = slidingPaneLayout.c();
                    PaneLayoutParams layoutParams = (PaneLayoutParams) slidingPaneLayout.g.getLayoutParams();
                    int width = slidingPaneLayout.g.getWidth();
                    if (isRtl) {
                        // RTL mirrors left so the offset is always measured from the start side:
                        // width 1000, pane 300, left 584 becomes 116.
                        left = (slidingPaneLayout.getWidth() - left) - width;
                    }
                    int startOffset = (isRtl ? slidingPaneLayout.getPaddingRight() : slidingPaneLayout.getPaddingLeft()) + (isRtl ? layoutParams.rightMargin : layoutParams.leftMargin);
                    // Float division: startOffset 16, left 116, j 200 gives 0.5; j of 0 yields
                    // Infinity or NaN, not an exception.
                    float offset = (float) (left - startOffset) / slidingPaneLayout.j;
                    slidingPaneLayout.h = offset;
                    if (slidingPaneLayout.l != 0) {
                        slidingPaneLayout.d(offset);
                    }
                    if (layoutParams.dimmed) {
                        slidingPaneLayout.a(slidingPaneLayout.h, slidingPaneLayout.a, slidingPaneLayout.g);
                    }
                }
                // Redraws on every position change, including when g is null and h was forced to
                // 0.
                slidingPaneLayout.invalidate();
                return;
            default:
                ((BottomSheetBehavior) this.target).u(top);
                return;
        }
    }

    @Override // drag.DragCallback
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int finalPosition;
        // State 4 is the fallback for every branch below that does not set another state.
        int state = 4;
        Object source = this.target;
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) source;
                // An upward fling snaps to whichever of expanded or half-expanded is nearer; a tie
                // goes to half-expanded.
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
                    // A downward release hides the sheet (state 5 at parentHeight) when hideable
                    // and shouldHide agrees; at rest it snaps to the nearest of three offsets; any
                    // other downward fling collapses.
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
                        finalPosition = anchorSheetBehavior.collapsedOffset;
                    }
                }
                // settleAt true means motion remains, so the state is 2 until SettleRunnable
                // finishes on the next animation frame; false means the view is already there.
                if (anchorSheetBehavior.viewDragHelper.settleAt(view.getLeft(), finalPosition)) {
                    anchorSheetBehavior.updateState(2);
                    SettleRunnable settleRunnable = new SettleRunnable(anchorSheetBehavior, view, state, 1);
                    WeakHashMap viewMap = K.t_2.a;
                    view.postOnAnimation(settleRunnable);
                    return;
                }
                anchorSheetBehavior.updateState(state);
                return;
            case 1:
                PaneLayoutParams layoutParams = (PaneLayoutParams) view.getLayoutParams();
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) source;
                if (slidingPaneLayout.c()) {
                    int paddingRight = slidingPaneLayout.getPaddingRight() + layoutParams.rightMargin;
                    // The pane opens on a fling toward the open side, or at rest when more than
                    // halfway (h > 0.5); LTR padding 0, margin 0, j 200 settles at 200.
                    if (xVelocity < 0.0f || (xVelocity == 0.0f && slidingPaneLayout.h > 0.5f)) {
                        paddingRight += slidingPaneLayout.j;
                    }
                    finalPosition = (slidingPaneLayout.getWidth() - paddingRight) - slidingPaneLayout.g.getWidth();
                } else {
                    finalPosition = slidingPaneLayout.getPaddingLeft() + layoutParams.leftMargin;
                    if (xVelocity > 0.0f || (xVelocity == 0.0f && slidingPaneLayout.h > 0.5f)) {
                        finalPosition += slidingPaneLayout.j;
                    }
                }
                slidingPaneLayout.o.settleAt(finalPosition, view.getTop());
                slidingPaneLayout.invalidate();
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) source;
                if (yVelocity < 0.0f) {
                    if (bottomSheetBehavior.b) {
                        finalPosition = bottomSheetBehavior.o;
                        state = 3;
                    } else {
                        int top = view.getTop();
                        int halfExpandedOffset = bottomSheetBehavior.p;
                        if (top > halfExpandedOffset) {
                            finalPosition = halfExpandedOffset;
                            state = 6;
                        } else {
                            finalPosition = bottomSheetBehavior.n;
                            state = 3;
                        }
                    }
                } else {
                    if (bottomSheetBehavior.t && bottomSheetBehavior.D(view, yVelocity)) {
                        // A fast downward fling (over 500) that is more vertical than horizontal
                        // hides outright.
                        if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > 500.0f) {
                            finalPosition = bottomSheetBehavior.C;
                            state = 5;
                        } else {
                            int top = view.getTop();
                            int minOffset = bottomSheetBehavior.x();
                            int hiddenOffset = bottomSheetBehavior.C;
                            // Otherwise it hides only when past the midpoint: minOffset 100,
                            // hiddenOffset 1500, midpoint 800, so top 900 hides.
                            if (top > (hiddenOffset + minOffset) / 2) {
                                finalPosition = hiddenOffset;
                                state = 5;
                            } else if (bottomSheetBehavior.b) {
                                finalPosition = bottomSheetBehavior.o;
                                state = 3;
                            } else if (Math.abs(view.getTop() - bottomSheetBehavior.n) < Math.abs(view.getTop() - bottomSheetBehavior.p)) {
                                finalPosition = bottomSheetBehavior.n;
                                state = 3;
                            } else {
                                finalPosition = bottomSheetBehavior.p;
                                state = 6;
                            }
                        }
                    } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        if (bottomSheetBehavior.b) {
                            finalPosition = bottomSheetBehavior.r;
                        } else {
                            int top = view.getTop();
                            if (Math.abs(top - bottomSheetBehavior.p) < Math.abs(top - bottomSheetBehavior.r)) {
                                finalPosition = bottomSheetBehavior.p;
                                state = 6;
                            } else {
                                finalPosition = bottomSheetBehavior.r;
                            }
                        }
                    } else {
                        int top = view.getTop();
                        if (bottomSheetBehavior.b) {
                            if (Math.abs(top - bottomSheetBehavior.o) < Math.abs(top - bottomSheetBehavior.r)) {
                                finalPosition = bottomSheetBehavior.o;
                                state = 3;
                            } else {
                                finalPosition = bottomSheetBehavior.r;
                            }
                        } else {
                            int halfExpandedOffset = bottomSheetBehavior.p;
                            if (top < halfExpandedOffset) {
                                if (top < Math.abs(top - bottomSheetBehavior.r)) {
                                    finalPosition = bottomSheetBehavior.n;
                                    state = 3;
                                } else {
                                    finalPosition = bottomSheetBehavior.p;
                                    state = 6;
                                }
                            } else if (Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.r)) {
                                finalPosition = bottomSheetBehavior.p;
                                state = 6;
                            } else {
                                finalPosition = bottomSheetBehavior.r;
                            }
                        }
                    }
                }
                // finalPosition and state are always handed over together, so every branch must
                // set both.
                bottomSheetBehavior.E(view, state, finalPosition, true);
                return;
        }
    }

    @Override // drag.DragCallback
    public final boolean tryCaptureView(View view, int pointerId) {
        switch (this.mode) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) this.target;
                int anchorState = anchorSheetBehavior.state;
                // No capture while already dragging (1) or while a scrolling child is being
                // touched.
                if (anchorState != 1 && !anchorSheetBehavior.touchingScrollingChild) {
                    // When expanded and the same pointer is active, a nested child that can still
                    // scroll up keeps the gesture, so the list scrolls instead of the sheet.
                    if (anchorState == 3 && anchorSheetBehavior.activePointerId == pointerId) {
                        View scrollingChild = (View) anchorSheetBehavior.nestedScrollingChildRef.get();
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference viewReference = anchorSheetBehavior.viewRef;
                    // Only the sheet's own view may be captured, and not once its reference is
                    // gone.
                    return viewReference != null && viewReference.get() == view;
                }
                return false;
            case 1:
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.target;
                // While k is set nothing is captured; otherwise only children marked slideable
                // are.
                if (slidingPaneLayout.k) {
                    return false;
                }
                return ((PaneLayoutParams) view.getLayoutParams()).slideable;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                int sheetState = bottomSheetBehavior.getState();
                if (sheetState != 1 && !bottomSheetBehavior.J) {
                    if (sheetState == 3 && bottomSheetBehavior.H == pointerId) {
                        Reference childReference = bottomSheetBehavior.E;
                        View scrollingChild = childReference != null ? (View) childReference.get() : null;
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference viewReference = bottomSheetBehavior.D;
                    return viewReference != null && viewReference.get() == view;
                }
                return false;
        }
    }
}
