package fennorix.virtual.Autorizaciones;

import android.text.Editable;
import android.text.TextWatcher;

import fennorix.virtual.Utils.AppUtils;

/**
 * Request text of the authorization screen: keeps the activity's inputText in step with the field
 * and enables the continue button only while there is text.
 */
public final class InputTextWatcher implements TextWatcher {
    public final SolicitarAutorizacionFragment2 fragment;

    public InputTextWatcher(SolicitarAutorizacionFragment2 fragment) {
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
        this.fragment.activity.inputText = editable.toString();
        this.fragment.button.setEnabled(AppUtils.isNotEmpty(this.fragment.activity.inputText));
    }
}
