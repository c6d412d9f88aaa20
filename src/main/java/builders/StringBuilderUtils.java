package builders;

public class StringBuilderUtils {

    public static void appendPart(long p0, StringBuilder p1, String p2) {
    }
}
