package collections;

import java.util.concurrent.LinkedBlockingDeque;

/** A blocking queue that hands out the most recently added task first (the LIFO task order of the image loader). */
public class LifoQueue extends LinkedBlockingDeque<Runnable> {
    @Override
    public boolean offer(Runnable r) {
        return super.offerFirst(r);
    }

    @Override
    public Runnable remove() {
        return super.removeFirst();
    }
}
