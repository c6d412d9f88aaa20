package queue;

/** Order in which queued image tasks run: first in first out, or newest first. */
public enum QueueType {
    FIFO, LIFO
}
