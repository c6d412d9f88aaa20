package markers;

public class ImageLoadEngine {
    public boolean cachedTaskExecutor;
    public diskcache.ImageFileCache config;
    public boolean taskExecutor;
}
