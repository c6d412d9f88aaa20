/*
 * Click handler that closes or opens a panel on the results screen, keeping the given layout's
 * visibility and the activity's bottom sheet in step with the expandable layout. Mode 0 always
 * takes the closing path. Other modes use the result of expandableLayout.b() to pick between the
 * closing path and the opening path.
 */
package fennorix.virtual.BuscarMedico;

import android.view.View;
import android.widget.LinearLayout;

import fennorix.virtual.Utils.AppUtils;

public final class PanelToggleListener implements View.OnClickListener {
    public final int mode;
    public final ResultadoBusquedaMedico2Activity activity;
    public final LinearLayout layout;

    public PanelToggleListener(ResultadoBusquedaMedico2Activity activity, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ResultadoBusquedaMedico2Activity activity = this.activity;
                activity.expandableLayout.a();
                layout.setVisibility(View.GONE);
                // This sheet state is the same one set by the closing branch of the other mode, so
                // both ways of closing leave the screen in the same state.
                activity.sheetBehavior.setState(6);
                return;
            }
            default: {
                ResultadoBusquedaMedico2Activity activity = this.activity;
                boolean expanded = activity.expandableLayout.b();
                View panel = layout;
                if (expanded) {
                    activity.expandableLayout.a();
                    panel.setVisibility(View.GONE);
                    activity.sheetBehavior.setState(6);
                } else {
                    // The opening path shows the layout and then sets a peek height before it
                    // changes the sheet state.
                    activity.expandableLayout.c(true, true);
                    panel.setVisibility(View.VISIBLE);
                    // sheetPeekHeight is held in dp and converted to pixels for the current
                    // display before it is given to the sheet.
                    activity.sheetBehavior.setPeekHeight(AppUtils.dpToPx(activity.activity, activity.sheetPeekHeight));
                    activity.sheetBehavior.setState(4);
                }
                return;
            }
        }
    }
}
