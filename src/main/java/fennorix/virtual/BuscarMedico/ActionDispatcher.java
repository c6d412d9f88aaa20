package fennorix.virtual.BuscarMedico;

import android.view.View;

/**
 * Click listener that only takes the click: it is set on panels, headers and overlays (most with
 * sound effects off) so that a tap on them is consumed and does not reach the views beneath. The
 * mode only tells the sites apart; no mode runs an action.
 */
public final class ActionDispatcher implements View.OnClickListener {
    public final int mode;

    public ActionDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
    }
}
