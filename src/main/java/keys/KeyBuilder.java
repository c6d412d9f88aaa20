package keys;

public class KeyBuilder {

    public static String prefixedKey(long p0, StringBuilder p1, String p2) {
        return null;
    }

    public static String suffixedKey(StringBuilder p0, String p1, long p2) {
        return null;
    }
}
