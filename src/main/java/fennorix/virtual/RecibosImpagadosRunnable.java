/*
 * Runnable that does one thing on a RecibosImpagadosActivity, chosen by action. Actions 0 and 1
 * dismiss the loading dialog when one exists. Action 2 requests receipts unless the activity is
 * finishing, and any other value requests them without that check.
 */
package fennorix.virtual;

public final class RecibosImpagadosRunnable implements Runnable {

    public final int action;
    public final RecibosImpagadosActivity activity;

    public RecibosImpagadosRunnable(RecibosImpagadosActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RecibosImpagadosActivity activity = this.activity;
        switch (action) {
            case 0: {
                // The null check covers a loading dialog that was never created.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            case 1: {
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            case 2: {
                // Skips the request once finish() has been called on the activity.
                if (!activity.isFinishing()) {
                    int recibos_impagados_array_resultsection;
                    recibos_impagados_array_resultsection = RecibosImpagadosActivity.NO_RESULT;
                    activity.requestReceipts();
                    return;
                }
                return;
            } default: {
                int recibos_impagados_array_resultsection;
                recibos_impagados_array_resultsection = RecibosImpagadosActivity.NO_RESULT;
                activity.requestReceipts();
                return;
            }
        }
    }
}
