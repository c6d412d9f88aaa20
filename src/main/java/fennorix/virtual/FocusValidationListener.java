/*
 * Validates an EditText on SolicitudTarjetasActivity when it loses focus. If a2_2.v returns true
 * for the field and its text length is not exactly 5, the paired TextInputLayout shows the
 * incorrect-length error. In every other case the error is disabled and replaced with a constant.
 * Gaining focus changes nothing.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.EditText;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecryptor;

public final class FocusValidationListener implements View.OnFocusChangeListener {

    public final SolicitudTarjetasActivity activity;
    public final EditText editText;
    public final TextInputLayout inputLayout;

    public FocusValidationListener(SolicitudTarjetasActivity activity, EditText editText, TextInputLayout inputLayout) {
        this.activity=activity;
        this.editText=editText;
        this.inputLayout=inputLayout;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        StringDecryptor.decrypt(-2115611610019188379L);
        int logLevel = AppUtils.logLevel;
        if(!hasFocus) {
            StringDecryptor.decrypt(-2115611657263828635L);
            // For example, 4 or 6 characters show the error and 5 characters clear it. When a2_2.v
            // returns false, the length is not checked.
            if(a2_2.v(editText) && editText.getText().toString().length()!=5) {
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(activity.getString(R.string.incorrect_length));
                return;
            }
            inputLayout.setErrorEnabled(false);
            inputLayout.setError(StringDecryptor.decrypt(-2115611738868207259L));
        }
    }

}
