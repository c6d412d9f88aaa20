/*
 * Revalidates the card request form after each edit of one field: afterTextChanged sets the
 * activity's error layout from isFormValid and shows or clears an error on the field's own
 * TextInputLayout.
 */
package fennorix.virtual;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class ValidationTextWatcher implements TextWatcher {

    public final int mode;

    public final EditText editText;
    public final TextInputLayout layout;

    public final SolicitudTarjetasActivity activity;

    public ValidationTextWatcher(SolicitudTarjetasActivity act, EditText et, TextInputLayout tl, int mode) {
        this.mode = mode;

        activity = act;
        editText = et;
        layout = tl;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = mode;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = mode;
    }

    private void onTextInserted(int start, int before, int count, CharSequence s) {
    }

    private void onTextEdited(int start, int before, int count, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int i = mode;
        // The error layout belongs to the activity, so whichever watched field changed last sets
        // its visibility.
        if (activity.isFormValid()) {
            activity.errorLayout.setVisibility(View.VISIBLE);
        } else {
            activity.errorLayout.setVisibility(View.GONE);
        }

        // When the check on the edit text returns false, the field shows the no_puede_estar_vacio
        // message; otherwise the error is cleared, and disabling it also removes the space
        // reserved for the message.
        if (!com.google.android.gms.internal.firebase_ml.a2_2.v(editText)) {
            layout.setErrorEnabled(true);
            layout.setError(activity.getString(R.string.no_puede_estar_vacio));
        } else {
            layout.setErrorEnabled(false);
            layout.setError(null);
        }
    }

    private void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    private void onTextRemoved(int start, int before, int count, CharSequence s) {
    }
}
