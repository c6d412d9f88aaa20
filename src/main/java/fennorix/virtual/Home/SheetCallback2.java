package fennorix.virtual.Home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Menu sheet of the cards screen: the sheet may be dragged open or shut but never hidden; a hidden
 * sheet is brought back to the collapsed state.
 */
public final class SheetCallback2 extends BottomSheetBehavior.BottomSheetCallback {
    final TarjetasFragment fragment;

    public SheetCallback2(TarjetasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
