package app.scan;

public class TypefaceTarget {

    public static void applyTypeface(android.graphics.Typeface p0) {
    }
}
