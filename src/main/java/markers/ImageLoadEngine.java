package markers;

import java.util.concurrent.ExecutorService;

/**
 * The image loader's engine: its settings and the two executors, one for images already in the
 * disk cache and one for images still to download.
 */
public class ImageLoadEngine {
    public ExecutorService cachedTaskExecutor;
    public ImageLoadConfig config;
    public ExecutorService taskExecutor;
}
