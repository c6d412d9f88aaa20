package touch;

public class IndexedTouchListener {

    public IndexedTouchListener() {
    }

    public IndexedTouchListener(int p0) {
    }
}
