/*
 * Keeps the receipt activity's bottom sheet from staying hidden: any state change that leaves it
 * in STATE_HIDDEN (5) sets it back to STATE_COLLAPSED (4).
 */
package fennorix.virtual;

public final class ReciboBottomSheetCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    final ConsultaReciboActivity activity;

    public ReciboBottomSheetCallback(ConsultaReciboActivity consultaReciboActivity) {
        this.activity = consultaReciboActivity;
    }

    @Override
    public final void onSlide(android.view.View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(android.view.View bottomSheet, int state) {
        // Reads the state from activity.sheetBehavior rather than from the state argument.
        if (activity.sheetBehavior.getState() == 5) {
            activity.sheetBehavior.setState(4);
        }
    }
}
