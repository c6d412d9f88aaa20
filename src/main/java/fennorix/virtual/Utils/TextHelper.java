package fennorix.virtual.Utils;

/**
 * Text helpers used by the authorization detail and search screens.
 */
public final class TextHelper {

    public static int defaultValue;

    public static String toCamelCase(String text) {
        return AppUtils.toCamelCase(text);
    }

    /** True when the text is not null and not empty. */
    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }
}
