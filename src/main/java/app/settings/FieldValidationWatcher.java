/*
 * Validates one field of a ContactEditFragment as the user types, with a fieldIndex chosen at
 * construction selecting the check that runs after each change. Index 0 checks the email field for
 * emptiness, and 1 checks the new email for emptiness and format. Index 2 checks the confirmation
 * for emptiness and for equality with the new email, and any other index checks the phone field.
 * Each handler writes its result straight into the form's TextInputLayouts, so the form's fields
 * and layouts must exist before text changes.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.firebase_ml.a2_2;

import strings.StringDecryptor;
import app.fonts.util.CompatUtils;

import java.util.regex.Pattern;

public final class FieldValidationWatcher implements TextWatcher {
    /**
     * Values other than 0, 1 and 2 all select the phone check.
     */
    public final int fieldIndex;
    public final ContactEditFragment form;

    public FieldValidationWatcher(ContactEditFragment form, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int fieldIndex = this.fieldIndex;
    }

    @Override
    public void onTextChanged(CharSequence s, int position, int end, int length) {
        int fieldIndex = this.fieldIndex;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int index = fieldIndex;
        switch (index) {
            case 0:
                handleEmailValidation();
                break;
            case 1:
                handleEmailValidationWithBackup();
                break;
            case 2:
                handleEmailConfirmation();
                break;
            default:
                handlePhoneValidation();
                break;
        }
    }

    private final void skipStepA(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepB(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepC(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepD(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepE(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepF(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepG(int start, int before, int count, CharSequence text) {
    }

    private final void skipStepH(int start, int before, int count, CharSequence text) {
    }

    private void handleEmailValidation() {
        if (a2_2.r(form.emailField)) {
            form.emailLayout.setErrorEnabled(true);
            form.emailLayout.setError(form.getString(2131820679));
        } else {
            form.emailLayout.setErrorEnabled(false);
            form.emailLayout.setError(StringDecryptor.decrypt(-2116158595579170459L));
        }
    }

    private void handleEmailValidationWithBackup() {
        if (a2_2.r(form.newEmailField)) {
            form.newEmailLayout.setErrorEnabled(true);
            form.newEmailLayout.setError(form.getString(2131820679));
        } else {
            form.newEmailLayout.setErrorEnabled(false);
            form.newEmailLayout.setError(StringDecryptor.decrypt(-2116158599874137755L));
        }

        // The format check runs after the emptiness check and always sets or clears the same
        // layout, so its result is the one left showing; empty text fails the pattern and gets the
        // format message.
        String newEmail = form.newEmailField.getText().toString();
        String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        if (!Pattern.compile(pattern).matcher(newEmail).matches()) {
            form.newEmailLayout.setErrorEnabled(true);
            form.newEmailLayout.setError(form.getString(2131820795));
        } else {
            form.newEmailLayout.setErrorEnabled(false);
            form.newEmailLayout.setError(StringDecryptor.decrypt(-2116158604169105051L));
        }
    }

    private void handleEmailConfirmation() {
        if (a2_2.r(form.confirmEmailField)) {
            form.confirmEmailLayout.setErrorEnabled(true);
            form.confirmEmailLayout.setError(form.getString(2131820679));
        } else {
            form.confirmEmailLayout.setErrorEnabled(false);
            form.confirmEmailLayout.setError(StringDecryptor.decrypt(-2116158608464072347L));
        }

        String currentEmail = form.newEmailField.getText().toString();
        String confirmEmail = form.confirmEmailField.getText().toString();
        if (!currentEmail.contentEquals(confirmEmail)) {
            form.newEmailLayout.setErrorEnabled(true);
            form.newEmailLayout.setError(form.getString(2131820794));
            form.confirmEmailLayout.setErrorEnabled(true);
            form.confirmEmailLayout.setError(form.getString(2131820794));
        } else {
            form.newEmailLayout.setErrorEnabled(false);
            form.newEmailLayout.setError(StringDecryptor.decrypt(-2116158612759039643L));
            form.confirmEmailLayout.setErrorEnabled(false);
            form.confirmEmailLayout.setError(StringDecryptor.decrypt(-2116158617054006939L));
        }
    }

    private void handlePhoneValidation() {
        if (a2_2.r(form.phoneField)) {
            form.phoneLayout.setErrorEnabled(true);
            form.phoneLayout.setError(form.getString(2131820679));
        } else {
            form.phoneLayout.setErrorEnabled(false);
            form.phoneLayout.setError(StringDecryptor.decrypt(-2116158621348974235L));
        }

        String phoneNumber = form.phoneField.getText().toString();
        // This block decides the layout's final state: the error shows only when isNineDigits is
        // false and isValidPrefix is true, and otherwise it is cleared, replacing the emptiness
        // result.
        if (!CompatUtils.isNineDigits(phoneNumber) && form.isValidPrefix()) {
            form.phoneLayout.setErrorEnabled(true);
            form.phoneLayout.setError(form.getString(2131820902));
        } else {
            form.phoneLayout.setErrorEnabled(false);
            form.phoneLayout.setError(StringDecryptor.decrypt(-2116158625643941531L));
        }
    }
}
