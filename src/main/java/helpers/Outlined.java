package helpers;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class Outlined extends text.DialogHelper {

    protected Outlined() {
    }

    /** The value, then the hidden text; the whole builder returned. */
    public static String appendIdDecoded(StringBuilder sb, Object value, long id) {
        return appendLast(sb, value, id);
    }

    public static void prepareDialog(android.app.Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        setupDialog(dialog, feature, backgroundRes, layoutRes, cancelable);
    }
}
