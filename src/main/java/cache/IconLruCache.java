package cache;

public class IconLruCache {

    public IconLruCache() {
    }

    public IconLruCache(int p0) {
    }

    public com.google.android.gms.maps.model.BitmapDescriptor get(int p0) {
        return null;
    }

    public void put(int p0, com.google.android.gms.maps.model.BitmapDescriptor p1) {
    }
}
