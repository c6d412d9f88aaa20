package scrolling;

public class ListScroller {

    public void scrollListBy(int p0) {
    }
}
