/*
 * Closes the dialog it is given and then sends a back press to NuevaConsultaDrVirtualActivity.
 * Every kind does exactly the same, so the dialog is closed before the activity handles back
 * navigation.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

public final class DismissAndBackClickListener implements View.OnClickListener {

	public final int kind;
	public final NuevaConsultaDrVirtualActivity activity;
	public final Dialog dialog;

	public DismissAndBackClickListener(NuevaConsultaDrVirtualActivity activity, Dialog dialog, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				dialog.dismiss();
				activity.onBackPressed();
				break;
			default:
				dialog.dismiss();
				activity.onBackPressed();
		}
	}
}
