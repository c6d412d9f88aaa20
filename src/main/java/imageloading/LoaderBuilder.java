package imageloading;

public class LoaderBuilder {
    public boolean cacheNameGenerator;
    public Object diskCache;
    public Object diskCacheEnabled;
    public Object displayOptions;
    public Object keyProvider;

    public LoaderBuilder() {
    }

    public LoaderBuilder(fennorix.virtual.MyFirebaseMessagingService p0) {
    }

    public void build() {
    }
}
