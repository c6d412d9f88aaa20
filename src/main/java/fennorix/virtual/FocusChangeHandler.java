/*
 * Handles focus changes for one of two screens, chosen by mode. Mode 0 checks an
 * AutorizacionFragment's notes on focus loss; any other value refreshes a RealizadoresActivity's
 * search field on focus gain. The target is cast according to mode, so a mismatched pairing throws
 * ClassCastException.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DialogUtils;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
	public final int mode;
	public final Object target;

	public FocusChangeHandler(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (mode) {
			case 0:
				// The check runs only when the field loses focus, once per visit rather than on
				// each keystroke.
				if (!hasFocus) {
					if (!AppUtils.matchesPattern(((AutorizacionFragment) target).notesEdit.getText().toString())) {
						DialogUtils.createInfoDialog(((AutorizacionFragment) target).getString(R.string.no_caracteres_especiales), ((AutorizacionFragment) target).getString(R.string.error_ca_ent), ((AutorizacionFragment) target).activity);
					}
				}
			break;
			default:
				if (hasFocus) {
					// A prior selection triggers showErrorDialog(-1, false). The saved filter text
					// is then restored with the cursor at its end.
					if (((RealizadoresActivity) ((LoadTask) target).owner).selectedIndex != -1)
						((RealizadoresActivity) ((LoadTask) target).owner).showErrorDialog(-1, false);

					((RealizadoresActivity) ((LoadTask) target).owner).searchField.setText(((RealizadoresActivity) ((LoadTask) target).owner).currentFilter);
					((RealizadoresActivity) ((LoadTask) target).owner).searchField.setSelection(((RealizadoresActivity) ((LoadTask) target).owner).searchField.getText().length());
				}
			break;
		}
	}
}
