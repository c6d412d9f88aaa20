/*
 * Keeps other_view's height in step with the license screen's bottom sheet while it is dragged.
 */
package fennorix.virtual.Home;

import android.view.View;
import android.view.ViewGroup;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

public final class SheetSlideCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
	final LicenseFragment fragment;

	public SheetSlideCallback(LicenseFragment fragment) {
		this.fragment = fragment;
	}

	// Resizes the view to follow the sheet's slide offset
	@Override
	public final void onSlide(android.view.View bottomSheet, float slideOffset) {
		View view = this.fragment.rootView.findViewById(R.id.other_view);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// slideOffset is 0 when collapsed and 1 when expanded, so the height runs from the base
		// dimension up to that dimension plus 100 dp. Between collapsed and hidden the offset is
		// negative, and the view shrinks below the base.
		layoutParams.height = ((int) this.fragment.getResources().getDimension(2131165265)) + AppUtils.dpToPx(this.fragment.activity, slideOffset * 100.0F);
		view.setLayoutParams(layoutParams);
	}

	@Override
	public final void onStateChanged(android.view.View bottomSheet, int state) {
	}
}
