/*
 * Keeps the owning HomeChartFragment's bottom sheet from staying hidden. Whenever the sheet
 * reports a state change while hidden, the callback moves it back to collapsed.
 */
package fennorix.virtual.Home;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    public SheetStateCallback(HomeChartFragment homeChartFragment) {
        this.owner = homeChartFragment;
    }

    final HomeChartFragment owner;

    @Override
    public final void onSlide(android.view.View bottomSheet, float v) {
    }

    @Override
    public final void onStateChanged(android.view.View bottomSheet, int newState) {
        // Evitar que la hoja se oculte: volver al estado 4
        BottomSheetBehavior behavior = this.owner.bottomSheetBehavior;
        // 5 and 4 are BottomSheetBehavior's STATE_HIDDEN and STATE_COLLAPSED. The state is read
        // from the owner's behavior rather than from newState.
        if (behavior.getState() == 5) {
            behavior.setState(4);
        }
    }

}
