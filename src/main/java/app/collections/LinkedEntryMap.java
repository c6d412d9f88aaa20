/*
 * Adds a HashMap index from key to Entry on top of the linked list, so lookups are constant-time
 * while the list keeps insertion order; put appends new keys at the tail, and removal updates both
 * structures.
 */
package app.collections;

import java.util.HashMap;

public final class LinkedEntryMap extends LinkedEntryList {
    public HashMap index = new HashMap();

    public final Object put(Object key, Object value) {
        Entry existing = findEntry(key);
        // An existing key keeps its old value: put returns that value and changes nothing.
        if (existing != null) {
            return existing.value;
        }
        HashMap hashMap = this.index;
        Entry entry = new Entry(key, value);
        int i = this.size + 1;
        this.size = i;
        Entry last = this.tail;
        if (last == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            last.next = entry;
            entry.prev = last;
            this.tail = entry;
        }
        hashMap.put(key, entry);
        return null;
    }

    @Override
    public final Entry findEntry(Object key) {
        return (Entry) this.index.get(key);
    }

    @Override
    public final Object removeEntry(Object key) {
        // super.removeEntry finds the node through this class's findEntry, so the index entry may
        // be removed only afterwards.
        Object removed = super.removeEntry(key);
        this.index.remove(key);
        return removed;
    }
}
