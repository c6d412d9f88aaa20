package pair;

/** Two ints read together, such as the high and low halves of an eight-byte value. */
public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
