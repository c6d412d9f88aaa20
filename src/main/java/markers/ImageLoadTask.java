package markers;

/** A load of the image at uri, run on one of the engine's executors. */
public abstract class ImageLoadTask implements Runnable {
    public String uri;
}
