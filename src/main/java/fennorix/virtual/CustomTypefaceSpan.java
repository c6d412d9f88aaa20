/*
 * Span that draws and measures text with a given Typeface, faking bold or italic when the paint's
 * previous typeface had a style the new one lacks.
 */
package fennorix.virtual;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    public static void applyTypeface(Paint paint, Typeface typeface) {
        int missingStyle;
        int newStyle;
        Typeface oldTypeface = paint.getTypeface();
        if (oldTypeface == null) {
            missingStyle = 0;
        } else {
            missingStyle = oldTypeface.getStyle();
        }
        newStyle = typeface.getStyle();
        // Keeps only the styles the old typeface had and the new one lacks. Old BOLD_ITALIC (3)
        // with new BOLD (1) gives 3 & ~1 = 2, so only the italic skew is applied.
        missingStyle &= ~newStyle;
        // Fake the bold and italic styles the new typeface does not provide
        if ((missingStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missingStyle & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        Typeface typeface = this.typeface;
        applyTypeface(paint, typeface);
    }

    /**
     * Applied when measuring as well as drawing, so measured widths match the painted text.
     */
    @Override
    public final void updateMeasureState(TextPaint paint) {
        Typeface typeface = this.typeface;
        applyTypeface(paint, typeface);
    }
}
