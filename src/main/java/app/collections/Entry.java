package app.collections;

public class Entry {
    public boolean key;
    public app.collections.Entry next;
    public app.collections.Entry prev;
    public Object value;

    public Entry() {
    }

    public Entry(Object p0, Object p1) {
    }
}
