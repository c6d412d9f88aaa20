package xmlmodel;

public class ClickListener2 {

    public java.util.Iterator iterator() {
        return null;
    }
}
