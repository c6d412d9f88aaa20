package diskcache;

public class ImageFileCache {
    public diskcache.ImageFileCache diskCache;

    public java.io.File findFile(Object p0) {
        return null;
    }
}
