/*
 * Flips a PanelHolder between its summary and detail views. Kind 0 shows the detail and hides the
 * summary, and any other kind does the reverse, so one listener of each kind gives an expand
 * control and a collapse control.
 */
package fennorix.virtual;

import android.view.View;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final PanelHolder owner;

    public ToggleVisibilityClickListener(PanelHolder panelHolder, int i) {
        this.kind = i;
        this.owner = panelHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PanelHolder holder = this.owner;
                holder.summaryView.setVisibility(View.GONE);
                holder.detailView.setVisibility(View.VISIBLE);
                return;
            default:
                PanelHolder holder2 = this.owner;
                holder2.summaryView.setVisibility(View.VISIBLE);
                holder2.detailView.setVisibility(View.GONE);
                return;
        }
    }
}
