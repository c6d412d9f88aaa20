package tabs;

public class TabEntry {
    public Object customView;

    public void updateView() {
    }
}
