package diskcache;

import java.io.File;

/** The image loader's disk cache: where the file of an image's address is kept. */
public interface ImageFileCache {
    /** The cache file of the image with that address, or null when the cache has none. */
    File findFile(String imageUri);
}
