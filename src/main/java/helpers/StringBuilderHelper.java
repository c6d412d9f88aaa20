package helpers;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class StringBuilderHelper extends text.DialogHelper {

    protected StringBuilderHelper() {
    }

    /** The value, then the hidden text; the whole builder returned. */
    public static String appendWithText(StringBuilder sb, Object value, long id) {
        return appendLast(sb, value, id);
    }
}
