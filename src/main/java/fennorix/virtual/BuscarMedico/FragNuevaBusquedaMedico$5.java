/*
 * Span that keeps the UnderlineSpan type but clears the underline flag on the paint whenever text
 * is drawn.
 */
package fennorix.virtual.BuscarMedico;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

class FragNuevaBusquedaMedico$5 extends UnderlineSpan {
    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(false);
    }

    public FragNuevaBusquedaMedico$5() {}
}
