package fennorix.virtual.Utils;

/**
 * Date text conversion under the name some screens call; the work is AppUtils2's.
 */
public final class DateUtils {

    public static String reformatDate(String date, String styleIn, String styleOut) {
        return AppUtils2.reformatDate(date, styleIn, styleOut);
    }
}
