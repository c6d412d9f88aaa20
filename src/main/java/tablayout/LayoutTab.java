package tablayout;

public class LayoutTab {
    public Object customView;

    public void updateView() {
    }
}
