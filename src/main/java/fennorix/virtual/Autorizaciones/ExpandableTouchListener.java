package fennorix.virtual.Autorizaciones;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import net.cachapa.expandablelayout.ExpandableLayout;

import fennorix.virtual.Utils.AppConfig;
import strings.StringDecoder;

/**
 * Kinds 0 and 1 expect an ExpandableLayout as target, and any other kind a ListPopupWindow; a
 * wrong type makes the cast throw.
 */
public final class ExpandableTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public ExpandableTouchListener(int kind, Object target) {this.kind = kind;this.target = target;}
    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                int code = ConsultarAutorizacionesFragment.DEFAULT_TAB; StringDecoder.decode(-2116184794879676059L); int mode = AppConfig.mode;
                // collapse the layout if it is expanded
                if(((ExpandableLayout) target).b()) {((ExpandableLayout) target).a();}
                // Returning false leaves the touch unconsumed, so the view still handles it.
                return false;
            }
            case 1: {
                int code = ConsultarAutorizacionesFragment.DEFAULT_TAB; StringDecoder.decode(-2116184945203531419L); int mode = AppConfig.mode;
                if(((ExpandableLayout) target).b()) {((ExpandableLayout) target).a();}
                return false;
            }
            default: {
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // a press inside the shown popup schedules a resize, a release cancels it
                if(action == MotionEvent.ACTION_DOWN) {
                    PopupWindow popup = ((ListPopupWindow) target).y;
                    // x and y are relative to the touched view; only points within the popup's
                    // width and height count as inside.
                    if(popup != null && popup.isShowing() && x >= 0 && x < ((ListPopupWindow) target).y.getWidth() && y >= 0 && y < ((ListPopupWindow) target).y.getHeight()) {
                        ((ListPopupWindow) target).u.postDelayed(((ListPopupWindow) target).q, 250L);
                        return false;
                    }
                }
                // Runs on every release, even outside the popup; removing a callback that was
                // never posted does nothing.
                if(action == MotionEvent.ACTION_UP) {((ListPopupWindow) target).u.removeCallbacks(((ListPopupWindow) target).q);}
                return false;
            }
        }
    }
}
