package fennorix.virtual.Home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Phone field of the licence contact dialog: typing clears the error left by the last check.
 */
public final class PhoneErrorResetWatcher implements TextWatcher {
    public final PhoneNumberDialogFragment fragment;

    public PhoneErrorResetWatcher(PhoneNumberDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.phoneLayout.setErrorEnabled(false);
        this.fragment.phoneLayout.setError(null);
    }
}
