/*
 * Keeps suppressed exceptions in a side map keyed weakly by the suppressing throwable, instead of
 * storing them on the throwable itself. Each call first purges the entries whose keys were
 * enqueued after collection. It then finds or creates the list for self and appends the exception.
 * Purging happens only inside suppress, so stale entries stay in the map until the next call.
 */
package app.throwable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakSuppressionStrategy extends SuppressionStrategy {

    private final WeakRefRegistry registry;

    public WeakSuppressionStrategy() {
        registry = new WeakRefRegistry();
    }

    @Override
    public final void suppress(Throwable self, Throwable exception) {
        // Mirrors the rule of addSuppressed, and passes the offending exception as the cause.
        if (exception == self) {
            throw new IllegalArgumentException("Self suppression is not allowed.", exception);
        }

        List exceptions;
        WeakRefRegistry registry = this.registry;
        ReferenceQueue queue = registry.queue;
        ConcurrentHashMap cache;

        // drop entries whose throwables have been collected
        Reference ref;
        while (true) {
            ref = queue.poll();
            cache = registry.cache;
            if (ref == null) {
                break;
            }
            cache.remove(ref);
        }

        // The lookup wrapper has no queue, so it is never enqueued; it finds the stored key by
        // identity.
        if ((exceptions = (List) cache.get(new IdentityWeakReference(self, null))) == null) {
            // Vector synchronises each add, so concurrent appends for the same self do not corrupt
            // the list.
            exceptions = new Vector(2);
            // putIfAbsent settles a race: if another thread stored a list first, that list is used
            // and this new one is dropped.
            List existing = (List) cache.putIfAbsent(new IdentityWeakReference(self, queue), exceptions);
            if (existing != null) {
                exceptions = existing;
            }
        }

        exceptions.add(exception);
    }
}
