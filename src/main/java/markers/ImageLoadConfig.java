package markers;

public class ImageLoadConfig {
    public boolean customCachedExecutor;
    public boolean customExecutor;
    public queue.QueueType tasksProcessingType;
    public int threadPoolSize;
    public int threadPriority;
}
