package threads;

public class NamedThreadFactory {

    public NamedThreadFactory() {
    }

    public NamedThreadFactory(int p0, String p1) {
    }
}
