package app.pair;

public class SharedElement {

    public SharedElement() {
    }

    public SharedElement(android.widget.ImageView p0, String p1) {
    }
}
