package textutil;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class TextBuilders extends text.DialogHelper {

    protected TextBuilders() {
    }

    /** The value, then the hidden text; the whole builder returned. */
    public static String appendDecoded(StringBuilder sb, Object value, long id) {
        return appendLast(sb, value, id);
    }
}
