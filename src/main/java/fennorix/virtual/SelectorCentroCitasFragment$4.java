/*
 * UnderlineSpan that switches underlining off while drawing, so the text it covers keeps a span
 * but shows no underline.
 */
package fennorix.virtual;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

class SelectorCentroCitasFragment$4 extends UnderlineSpan {
    public SelectorCentroCitasFragment$4() {
    }

    @Override // android.text.style.UnderlineSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
