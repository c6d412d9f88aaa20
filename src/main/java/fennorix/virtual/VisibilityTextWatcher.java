/*
 * Watches a text field of SolicitudTarjetasActivity. After each edit it shows the error layout
 * when isFormValid returns true and hides it otherwise. Both modes behave the same, and the before
 * and during callbacks do nothing.
 */
package fennorix.virtual;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class VisibilityTextWatcher implements TextWatcher {

    public final int mode;
    public final SolicitudTarjetasActivity activity;

    public VisibilityTextWatcher(SolicitudTarjetasActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                if (this.activity.isFormValid()) {
                    this.activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.errorLayout.setVisibility(View.GONE);
                }

                break;
            default:
                if (this.activity.isFormValid()) {
                    this.activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.errorLayout.setVisibility(View.GONE);
                }

                break;
        }

    }


    @Override
    public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
        switch (mode) {
            case 0:
                break;
            default:
        }
    }
}
