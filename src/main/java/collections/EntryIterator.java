/*
 * Walks a LinkedEntryList from its head by following next links. It also listens for removals:
 * removing the current entry steps current back to that entry's prev, so the next call to next()
 * resumes at whatever now follows it.
 */
package collections;

import java.util.Iterator;

import app.collections.Entry;
import app.collections.EntryRemovalListener;
import app.collections.LinkedEntryList;

/** Iterates a LinkedEntryList from its head, also reaching entries added while iterating; stays valid on removal. */
public class EntryIterator implements Iterator, EntryRemovalListener {
    private final LinkedEntryList list;
    private Entry current;
    /**
     * True before the first next(), or after a removal leaves no predecessor; while true, hasNext
     * checks the list head.
     */
    private boolean beforeStart = true;

    public EntryIterator(LinkedEntryList list) {
        this.list = list;
    }

    @Override
    public void onRemoved(Entry entry) {
        if (entry == current) {
            current = current.prev;
            beforeStart = current == null;
        }
    }

    @Override
    public boolean hasNext() {
        if (beforeStart) {
            return list.head != null;
        }
        return current != null && current.next != null;
    }

    @Override
    public java.util.Map.Entry next() {
        if (beforeStart) {
            beforeStart = false;
            current = list.head;
        } else {
            // Once past the end, next() returns null instead of throwing.
            current = current != null ? current.next : null;
        }
        return current;
    }
}
