/*
 * next holds the entry the iterator returns next. nextNode steps it along the chosen links and
 * gives null once the end is reached or the end was cleared. onRemoved moves the end back and the
 * cursor on, so neither is left on a removed entry.
 */
package app.collections;

import java.util.Iterator;

/**
 * Iterates LinkedEntryList from start to expectedEnd and stays valid while entries are removed.
 * kind 0 walks forward (next links); any other kind walks backward (prev links).
 */
public class EntryIterator implements Iterator, EntryRemovalListener {
    private final int kind;
    private Entry expectedEnd;
    private Entry next;

    public EntryIterator(Entry start, Entry expectedEnd, int kind) {
        this.kind = kind;
        this.expectedEnd = expectedEnd;
        this.next = start;
    }

    private Entry forward(Entry e) {
        return kind == 0 ? e.next : e.prev;
    }

    private Entry backward(Entry e) {
        return kind == 0 ? e.prev : e.next;
    }

    private Entry nextNode() {
        if (next == expectedEnd || expectedEnd == null) {
            return null;
        }
        return forward(next);
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        Entry result = next;
        next = nextNode();
        return result;
    }

    @Override
    public void onRemoved(Entry entry) {
        // Removing the only entry still due ends the walk. Both fields are cleared, so the two
        // checks below then do nothing.
        if (expectedEnd == entry && entry == next) {
            next = null;
            expectedEnd = null;
        }
        // Pulls the end back one link: a forward walk over A, B, C with C removed now stops at B.
        if (expectedEnd == entry) {
            expectedEnd = backward(expectedEnd);
        }
        // Runs after the end has moved, so a cursor that reaches the new end stops there.
        if (next == entry) {
            next = nextNode();
        }
    }
}
