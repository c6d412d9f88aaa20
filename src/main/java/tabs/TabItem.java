package tabs;

public class TabItem {
    public android.view.View customView;
    public int index;
    public int position;
    public android.view.View view;

    public void select() {
    }

    public void setText(CharSequence p0) {
    }
}
