package diskcache;

public class FileDiskCache {

    public FileDiskCache() {
    }

    public FileDiskCache(java.io.File p0, Object p1, naming.ClientOptions p2) {
    }
}
