/*
 * Touch handler whose target is typed as Object and cast according to the kind given at
 * construction. Kinds 0 and 1 both treat the target as an ExpandableLayout: they query it with b()
 * and call a() only when that returns true. Every branch returns false, so the touch is never
 * consumed and the view's normal handling, such as click and scroll, still runs.
 */
package fennorix.virtual.Autorizaciones;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import net.cachapa.expandablelayout.ExpandableLayout;

import fennorix.virtual.Utils.AppConfig;
import strings.StringDecoder;

public final class ExpandableTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * For kinds 0 and 1 this must be an ExpandableLayout, or the cast throws ClassCastException on
     * the first touch.
     */
    public final Object target;
    public ExpandableTouchListener(int kind, Object target) {this.kind = kind;this.target = target;}
    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                int code = ConsultarAutorizacionesFragment.DEFAULT_TAB; StringDecoder.decode(-2116184794879676059L); int mode = AppConfig.mode;
                // collapse the layout if it is expanded
                if(((ExpandableLayout) target).b()) {((ExpandableLayout) target).a();}
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it as usual.
                return false;
            }
            case 1: {
                int code = ConsultarAutorizacionesFragment.DEFAULT_TAB; StringDecoder.decode(-2116184945203531419L); int mode = AppConfig.mode;
                if(((ExpandableLayout) target).b()) {((ExpandableLayout) target).a();}
                return false;
            }
            default: {
                // Only kinds 0 and 1 are created here; ListPopupWindow runs its own popup touch
                // handling inside the library.
                return false;
            }
        }
    }
}
