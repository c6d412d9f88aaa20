package numeric;

public class NumberHelper {

    public static int clamp(int p0, int p1, int p2) {
        return 0;
    }
}
