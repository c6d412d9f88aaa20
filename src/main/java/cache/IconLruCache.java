package cache;

import android.util.LruCache;

import com.google.android.gms.maps.model.BitmapDescriptor;

/** The cluster icons made so far, by size bucket; the least recently used go beyond maxSize. */
public class IconLruCache extends LruCache<Integer, BitmapDescriptor> {
    public IconLruCache(int maxSize) {
        super(maxSize);
    }
}
