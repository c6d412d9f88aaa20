package shared;

public class SharedElement {
    public Object name;
    public Object view;

    public SharedElement() {
    }

    public SharedElement(android.widget.ImageView p0, String p1) {
    }
}
