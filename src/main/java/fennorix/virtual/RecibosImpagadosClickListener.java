/*
 * Handles the unpaid-receipts screen buttons. Action 0 closes the activity, 1 selects tab 0, and
 * any other value selects tab 1, each tab choice refreshing the list.
 */
package fennorix.virtual;

import android.view.View;

public final class RecibosImpagadosClickListener implements View.OnClickListener {
    public final int action;
    public final RecibosImpagadosActivity activity;

    public RecibosImpagadosClickListener(RecibosImpagadosActivity recibosImpagadosActivity, int action) {
        this.action = action;
        this.activity = recibosImpagadosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecibosImpagadosActivity recibosImpagadosActivity = this.activity;
        switch (this.action) {
            case 0:
                recibosImpagadosActivity.finish();
                break;
            case 1:
                // selectedTab is set before updateList, so the list is rebuilt for the new tab.
                recibosImpagadosActivity.selectedTab = 0;
                recibosImpagadosActivity.updateList();
                break;
            default:
                recibosImpagadosActivity.selectedTab = 1;
                recibosImpagadosActivity.updateList();
                break;
        }
    }
}
