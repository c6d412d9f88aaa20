package cache;

public class IconLruCache {

    public IconLruCache() {
    }

    public IconLruCache(int p0) {
    }

    public mapmodel.BitmapDescriptor get(int p0) {
        return null;
    }

    public void put(int p0, mapmodel.BitmapDescriptor p1) {
    }
}
