package maps;

public class MapRegistry {

    public MapRegistry() {
    }

    public MapRegistry(java.util.HashMap p0) {
    }
}
