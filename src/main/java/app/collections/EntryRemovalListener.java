package app.collections;

public class EntryRemovalListener {

    public void onRemoved(app.collections.Entry p0) {
    }
}
