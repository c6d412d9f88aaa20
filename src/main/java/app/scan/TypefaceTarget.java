package app.scan;

import android.graphics.Typeface;

/** Receives a typeface once it has been loaded. */
public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
