package xmlmodel;

public class FallbackFactory {

    public FallbackFactory() {
    }

    public FallbackFactory(int p0) {
    }
}
