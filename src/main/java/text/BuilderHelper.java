package text;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class BuilderHelper extends text.DialogHelper {

    protected BuilderHelper() {
    }

    /** The value, then the hidden text; the whole builder returned. */
    public static String appendToString(StringBuilder sb, Object value, long id) {
        return appendLast(sb, value, id);
    }
}
