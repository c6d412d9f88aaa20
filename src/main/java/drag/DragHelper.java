package drag;

public class DragHelper {
    public Object touchSlop;

    public DragHelper() {
    }

    public DragHelper(android.content.Context p0, androidx.coordinatorlayout.widget.CoordinatorLayout p1, fennorix.virtual.SheetDragCallback p2) {
    }

    public void captureChildView(android.view.View p0, int p1) {
    }

    public void processTouchEvent(android.view.MotionEvent p0) {
    }

    public boolean settleAt(int p0, int p1) {
        return false;
    }

    public boolean shouldInterceptTouchEvent(android.view.MotionEvent p0) {
        return false;
    }

    public boolean smoothSlideViewTo(android.view.View p0, int p1, int p2) {
        return false;
    }
}
