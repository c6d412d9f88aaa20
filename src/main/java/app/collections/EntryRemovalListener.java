package app.collections;

/** Told by LinkedEntryList before an entry is unlinked, so that a live iterator can step past it. */
public interface EntryRemovalListener {
    void onRemoved(Entry entry);
}
