package autoscroll;

public class AutoScrollTask {
    public boolean restart;
    public boolean running;
    public Object scroller;
    public boolean sendCancel;
    public autoscroll.ScrollState state;
    public android.view.View view;

    public boolean canScroll() {
        return false;
    }
}
