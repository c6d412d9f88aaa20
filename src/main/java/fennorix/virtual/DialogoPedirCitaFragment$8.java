package fennorix.virtual;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Extends UnderlineSpan only to turn the underline off; no other paint setting is changed.
 */
class DialogoPedirCitaFragment$8 extends UnderlineSpan {

    public DialogoPedirCitaFragment$8() {
    }

    // Keeps the span but draws the text without an underline
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

}
