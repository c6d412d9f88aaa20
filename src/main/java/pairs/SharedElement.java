package pairs;

public class SharedElement {

    public SharedElement() {
    }

    public SharedElement(android.widget.LinearLayout p0, String p1) {
    }
}
