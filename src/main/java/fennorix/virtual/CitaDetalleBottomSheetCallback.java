package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import com.androidmapsextensions.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the appointment map's bottom padding and the sheet's peek height in step with the bottom
 * sheet. Dragging up sets a tall peek height worked out from the screen height and
 * owner.peekHeight. Collapsing, expanding or hiding resets the map padding and asks the owner to
 * refresh markers. A hidden sheet is never left hidden: it comes back as a 45 dp collapsed strip,
 * and sheetOpen is set to true.
 */
public final class CitaDetalleBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

	final CitaDetalleActivity owner;

	public CitaDetalleBottomSheetCallback(CitaDetalleActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onSlide(android.view.View bottomSheet, float slideOffset) {
		// Only upward movement counts. The tall value is set once, while the current peek height
		// differs from it, and sheetOpen is cleared at that point.
		if (slideOffset > 0.0F) {
			BottomSheetBehavior behavior = owner.bottomSheet;
			// -1 stands for an automatic peek height
			int currentPeekHeight = behavior.getPeekHeight();
			if (currentPeekHeight != AppUtils.getScreenHeight(owner.activity) - AppUtils.dpToPx(owner.activity, owner.peekHeight)) {
				owner.bottomSheet.setPeekHeight(AppUtils.getScreenHeight(owner.activity) - AppUtils.dpToPx(owner.activity, owner.peekHeight));
				owner.sheetOpen = false;
			}
		}
	}

	@Override
	public final void onStateChanged(android.view.View bottomSheet, int newState) {
		// State 4 is collapsed. If getScreenHeight returns 2000 and dpToPx(owner.peekHeight + 100)
		// returns 600, then a tall peek gets 1400 px of bottom padding. A short peek gets the 45
		// dp padding instead.
		if (newState == 4) {
			BottomSheetBehavior behavior = owner.bottomSheet;
			int currentPeekHeight = behavior.getPeekHeight();
			if (currentPeekHeight == AppUtils.getScreenHeight(owner.activity) - AppUtils.dpToPx(owner.activity, owner.peekHeight)) {
				owner.map.setPadding(0, 0, 0, AppUtils.getScreenHeight(owner.activity) - AppUtils.dpToPx(owner.activity, owner.peekHeight + 100));
			}
			else {
				owner.map.setPadding(0, 0, 0, AppUtils.dpToPx(owner.activity, 45.0F));
			}
			owner.scheduleMarkerUpdate();
		}

		// State 3 is expanded. It always uses the tall padding, whatever the current peek height.
		if (newState == 3) {
			owner.map.setPadding(0, 0, 0, AppUtils.getScreenHeight(owner.activity) - AppUtils.dpToPx(owner.activity, owner.peekHeight + 100));
			owner.scheduleMarkerUpdate();
		}
		// State 5 is hidden. The peek is set to 45 dp and the sheet is collapsed again, which
		// calls this method with state 4 and sets the padding from the new short peek.
		if (newState == 5){
			owner.map.setPadding(0, 0, 0, AppUtils.dpToPx(owner.activity, 45.0F));
			owner.scheduleMarkerUpdate();

			BottomSheetBehavior behavior = owner.bottomSheet;
			behavior.setPeekHeight(AppUtils.dpToPx(owner.activity, 45.0F));
			owner.bottomSheet.setState(4);
			owner.sheetOpen = true;
		}

	}
}
