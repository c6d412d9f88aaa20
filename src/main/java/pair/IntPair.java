package pair;

public class IntPair {

    public IntPair() {
    }

    public IntPair(int p0, int p1) {
    }
}
