/*
 * Keeps key/value Entry nodes in a doubly linked list with head, tail and a size counter. Every
 * call to iterator() registers the new EntryIterator as a key in a weak map, and removeEntry
 * notifies each registered iterator before it unlinks a node. equals, hashCode and toString all
 * walk the list through iterator(), so each of them also registers an iterator. findEntry is a
 * linear scan that a subclass may override with a faster lookup, and removeEntry then uses that
 * override.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryList implements Iterable {
    public Entry head;
    public int size = 0;
    public Entry tail;
    /**
     * Weak keys let iterators that callers no longer hold be collected; the Boolean value is only
     * a placeholder.
     */
    public final WeakHashMap iterators = new WeakHashMap();

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryList)) {
            return false;
        }
        LinkedEntryList other = (LinkedEntryList) obj;
        // Differing sizes end the check early; otherwise entries are compared pairwise in list
        // order, so the same entries in another order are not equal.
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = other.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            Object next2 = it2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        if (!it.hasNext() && !it2.hasNext()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator it = iterator();
        while (true) {
            int current = hash;
            if (!it.hasNext()) {
                return current;
            }
            // Sums entry hash codes with int overflow wrapping, so the result does not depend on
            // order: entries hashing to 3 and 4 give 7 either way.
            hash = ((Map.Entry) it.next()).hashCode() + current;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public Entry findEntry(Object key) {
        Entry entry = this.head;
        // Calls equals on each stored key, so every stored key must be non-null; a key that
        // matches nothing returns null.
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    /**
     * Returns null both when the key is absent and when the removed value is null; size drops only
     * when a node is found.
     */
    public Object removeEntry(Object key) {
        Entry found = findEntry(key);
        if (found == null) {
            return null;
        }
        this.size--;
        // Let live iterators step past the entry being unlinked
        if (!this.iterators.isEmpty()) {
            // Listeners see the node while its prev and next links are still intact, so they can
            // still reach its neighbours; every registered key is cast to EntryRemovalListener.
            for (EntryRemovalListener listener : (Set<EntryRemovalListener>) this.iterators.keySet()) {
                listener.onRemoved(found);
            }
        }
        // Relinks the neighbours around the removed node; a missing previous or next node means it
        // was the head or the tail, so that field moves instead.
        Entry previous = found.prev;
        if (previous != null) {
            previous.next = found.next;
        } else {
            this.head = found.next;
        }
        Entry following = found.next;
        if (following != null) {
            following.prev = previous;
        } else {
            this.tail = previous;
        }
        // Clearing the node's own links detaches it fully from the list.
        found.next = null;
        found.prev = null;
        return found.value;
    }
}
