package scroll;

public class ListScroller {

    public boolean continueSettling() {
        return false;
    }
}
