package numeric;

/** Small number helpers. */
public class NumberHelper {
    /** value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
