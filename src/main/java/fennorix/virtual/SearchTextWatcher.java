/*
 * Filters CentrosActivity's list as the user types in its search field. Both modes pass the
 * trimmed text to the adapter's ResultFilter. Mode 0 also updates the clear button and the bottom
 * sheet after each change.
 */
package fennorix.virtual;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.gms.internal.firebase_ml.a2_2;

import filters.ResultFilter;
import strings.StringDecryptor;

public final class SearchTextWatcher implements TextWatcher {
	public final int mode;
	public final CentrosActivity activity;

	public SearchTextWatcher(CentrosActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	private void skipAfterTextChanged(Editable editable) {

	}

	private void skipBeforeTextChanged(int start, int count, int after, CharSequence s) {

	}

	private void skipOnTextChanged(int start, int before, int count, CharSequence s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		switch (mode) {
			case 0:
				System.out.println(StringDecryptor.decrypt(-2116270221779193499L) + s + StringDecryptor.decrypt(-2116270251843964571L));
				((ResultFilter) activity.adapter.filter).filter(s.toString().trim());
			break;
			default:
				System.out.println(StringDecryptor.decrypt(-2116269998440894107L) + s + StringDecryptor.decrypt(-2116270028505665179L));
				((ResultFilter) activity.adapter.filter).filter(s.toString().trim());
			break;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		switch (mode) {
			case 0:
				// The clear button is visible while the search field passes the check and hidden
				// otherwise.
				if (a2_2.v(activity.searchField)) {
					activity.fabClear.setVisibility(View.VISIBLE);
				} else {
					activity.fabClear.setVisibility(View.GONE);
				}

				// Expand the bottom sheet while the user types
				if (activity.sheetBehavior.state != 3)
					activity.sheetBehavior.setState(3);
			// After a text change, any mode other than 0 does nothing.
			break;
		}
	}
}
