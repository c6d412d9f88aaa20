package app.collections;

public class EntryIterator {

    public EntryIterator() {
    }

    public EntryIterator(app.collections.Entry p0, app.collections.Entry p1, int p2) {
    }
}
