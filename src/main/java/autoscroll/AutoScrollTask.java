package autoscroll;

import android.view.View;
import android.widget.AbsListView;

/**
 * One auto-scroll of a list: the list it scrolls, the view that gets the touch cancel, its timing,
 * and whether it runs, must restart its ramp or must first cancel the view's touch.
 */
public class AutoScrollTask {
    public boolean restart;
    public boolean running;
    public AbsListView scroller;
    public boolean sendCancel;
    public ScrollState state = new ScrollState();
    public View view;

    /** Whether the list can still move the way the scroll goes (down for a positive speed). */
    public boolean canScroll() {
        return scroller.canScrollList(state.speed > 0 ? 1 : -1);
    }
}
