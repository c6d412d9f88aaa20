package markers;

import diskcache.ImageFileCache;
import queue.QueueType;

/** Settings of the image loader's task executors and its disk cache. */
public class ImageLoadConfig {
    public boolean customCachedExecutor;
    public boolean customExecutor;
    public ImageFileCache diskCache;
    public QueueType tasksProcessingType = QueueType.FIFO;
    public int threadPoolSize;
    public int threadPriority;
}
