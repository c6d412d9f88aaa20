package transition;

public class SharedElement {

    public SharedElement() {
    }

    public SharedElement(android.widget.EditText p0, String p1) {
    }

    public SharedElement(android.widget.ImageView p0, String p1) {
    }

    public SharedElement(android.widget.TextView p0, String p1) {
    }
}
