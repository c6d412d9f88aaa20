/*
 * Gives each factory its own number from a counter shared by all instances and numbers threads
 * within a factory from its own counter: prefix "w" gives w1-thread-1, then w1-thread-2, and the
 * next factory's first thread is w2-thread-1.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes non-daemon worker threads of the given priority, named prefix + pool number + "-thread-" + n. */
public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOLS = new AtomicInteger(1);
    private final AtomicInteger threads = new AtomicInteger(1);
    private final ThreadGroup group = Thread.currentThread().getThreadGroup();
    private final String namePrefix;
    private final int priority;

    public NamedThreadFactory(int priority, String prefix) {
        this.priority = priority;
        this.namePrefix = prefix + POOLS.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, namePrefix + threads.getAndIncrement(), 0);
        // A new thread inherits its creator's daemon flag, so the flag is cleared here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        t.setPriority(priority);
        return t;
    }
}
