package helpers;

import text.DialogHelper;

/** Outlined builder helpers: the hidden text followed by a value; hands on to {@link text.DialogHelper}. */
public final class StringConcat {

    private StringConcat() {
    }

    public static String append(long id, StringBuilder sb, Object value) {
        return DialogHelper.concat(id, sb, value);
    }

    public static String build(long id, StringBuilder sb, Object value) {
        return DialogHelper.concat(id, sb, value);
    }
}
