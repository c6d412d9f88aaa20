package B;

import android.app.Dialog;
import android.widget.TextView;

import text.DialogHelper;

/** A holder of the app's outlined helpers under a short name; hands on to {@link text.DialogHelper}. */
public final class c_2 {

    private c_2() {
    }

    /** Shows the builder, a count and the hidden text in a TextView. */
    public static void C(StringBuilder sb, Object count, long id, TextView view) {
        DialogHelper.appendCountTo(sb, count, id, view);
    }

    /** Appends a value, then the hidden text. */
    public static void v(long id, StringBuilder sb, Object value) {
        DialogHelper.append(id, sb, value);
    }

    /** Finishes the builder with the hidden text. */
    public static String k(long id, StringBuilder sb) {
        return DialogHelper.finish(id, sb);
    }

    /** Appends a value, then the hidden text. */
    public static void B(StringBuilder sb, Object value, long id) {
        DialogHelper.build(sb, value, id);
    }

    /** Appends a value and the hidden text and returns the whole builder. */
    public static String r(StringBuilder sb, Object value, long id) {
        return DialogHelper.build(sb, value, id);
    }

    public static void x(Dialog dialog, int feature, int backgroundRes, int layoutRes, boolean cancelable) {
        DialogHelper.setupDialog(dialog, feature, backgroundRes, layoutRes, cancelable);
    }
}
