/*
 * Holds the weakly keyed map of suppressed-exception lists and the queue that reports collected
 * keys; each WeakSuppressionStrategy owns one registry.
 */
package app.throwable;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakRefRegistry {

    public final ConcurrentHashMap cache = new ConcurrentHashMap(16, 0.75f, 10);
    public final ReferenceQueue queue = new ReferenceQueue<>();
}
