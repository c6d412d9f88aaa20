package tabs;

public class CustomTab {
    public Object customView;

    public void updateView() {
    }
}
