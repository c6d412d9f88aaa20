/*
 * Handles taps in the centres list of a CentrosActivity. The tapped row's OficinasActualizacion is
 * passed to selectOficina only when findMarkerAt finds a marker for that position. The mode only
 * decides whether keyboard focus is hidden first.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.AdapterView;

import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Utils.AppUtils;

public final class CentrosItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final CentrosActivity activity;

    public CentrosItemClickListener(CentrosActivity activity, int mode) {
        this.mode=mode;
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Mode 0 selects directly. Any other mode hides the keyboard before the same
        // marker-checked selection.
        switch(mode) {
            case 0:
                if(activity.findMarkerAt(position)!=null)
                    activity.selectOficina((OficinasActualizacion)activity.adapter.items.get(position), true);
                return;
            default:
            AppUtils.hideKeyboardFocus(activity.activity);
            if(activity.findMarkerAt(position)!=null)
                activity.selectOficina((OficinasActualizacion)activity.adapter.items.get(position),true);
            return;
        }
    }
}
