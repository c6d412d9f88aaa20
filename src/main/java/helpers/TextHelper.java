package helpers;

import android.widget.TextView;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class TextHelper extends text.DialogHelper {

    protected TextHelper() {
    }

    /** The value, then the hidden text, shown in the view. */
    public static void appendAndSetText(StringBuilder sb, Object value, long id, TextView view) {
        appendCountTo(sb, value, id, view);
    }
}
