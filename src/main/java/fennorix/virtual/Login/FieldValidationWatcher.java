/*
 * Validates one registration field each time its text changes and shows the result on the shared
 * RegistroFragment4. The type given at construction picks the input and layout to check: 0 email,
 * 1 phone, 2 password, 3 password confirmation, 4 surname, 5 document number, and any other value
 * the name field. Each branch first calls updateSubmitState on the fragment. It then either clears
 * that layout's error or sets an error message and dims the submit button. Only afterTextChanged
 * does any work; the other two TextWatcher callbacks are empty.
 */
package fennorix.virtual.Login;

import static strings.StringDecryptor.decrypt;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.firebase_ml.a2_2;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import java.util.regex.Pattern;

public final class FieldValidationWatcher implements TextWatcher {

    /**
     * Selects the branch in afterTextChanged; values outside 0 to 5 all fall through to the name
     * check in the default branch.
     */
    public final int type;
    /**
     * Fragment whose input views, layouts and submit button this watcher reads and changes;
     * several watchers can share one fragment.
     */
    public final RegistroFragment4 fragment;

    public FieldValidationWatcher(RegistroFragment4 fg, int i) {
        this.type = i;
        this.fragment = fg;
    }

    @Override
    public final void beforeTextChanged(CharSequence prev, int start, int t, int s) {
    }

    @Override
    public final void onTextChanged(CharSequence prev, int start, int t, int s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        // Every case ends in a return, so no branch falls through into the next one.
        switch (this.type) {
            case 0:
                // updateSubmitState runs before the field check, so a failing field dims the
                // button afterwards no matter what updateSubmitState set, while a passing field
                // leaves the button as updateSubmitState left it.
                this.fragment.updateSubmitState();
                text = this.fragment.emailInput.getText().toString();
                // Needs at least 4 characters: "abcd" clears the error, "abc" gets the too-short
                // message and "" gets the empty-input message.
                if (AppUtils.isNotEmpty(text) && text.length() >= 4) {
                    this.fragment.emailLayout.setErrorEnabled(false);
                    this.fragment.emailLayout.setError(null);
                    return;
                } else {
                    this.fragment.emailLayout.setErrorEnabled(true);
                    // These two checks exclude each other, so at most one message is set for a
                    // failing value.
                    if (!AppUtils.isNotEmpty(text))
                        this.fragment.emailLayout.setError(this.fragment.getString(R.string.error_empty_input));

                    if(AppUtils.isNotEmpty(text) && text.length() < 4){
                        this.fragment.emailLayout.setError(this.fragment.getString(R.string.error_password_2_long_short));
                    }

                    // Dims the submit button: light background, hint-coloured text and 30%
                    // opacity.
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(
                            this.fragment.getResources()
                                    .getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
            case 1:
                this.fragment.updateSubmitState();
                text = this.fragment.phoneInput.getText().toString();
                // The phone needs at least 7 characters here: "123456" fails and "1234567" passes.
                if (AppUtils.isNotEmpty(text) && text.length() >= 7) {
                    this.fragment.phoneLayout.setErrorEnabled(false);
                    this.fragment.phoneLayout.setError(null);
                    return;
                } else {
                    this.fragment.phoneLayout.setErrorEnabled(true);
                    if(!AppUtils.isNotEmpty(text)) {
                        this.fragment.phoneLayout.setError(this.fragment.getString(R.string.error_empty_mobile));
                    }
                    if(AppUtils.isNotEmpty(text) && text.length() < 7){
                        this.fragment.phoneLayout.setError(this.fragment.getString(R.string.error_phone_2_short));
                    }
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
            case 2:
                this.fragment.updateSubmitState();
                text = this.fragment.passwordInput.getText().toString();
                // Password validity rests entirely on AppUtils.matchesPattern, and there is no
                // separate empty check in this branch.
                if (AppUtils.matchesPattern(text)) {
                    this.fragment.passwordLayout.setErrorEnabled(false);
                    this.fragment.passwordLayout.setError(null);
                    return;
                } else {
                    this.fragment.passwordLayout.setErrorEnabled(true);
                    this.fragment.passwordLayout.setError(this.fragment.getString(R.string.error_password));
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
            case 3:
                this.fragment.updateSubmitState();
                // The password is read fresh on each change, so the confirmation is compared with
                // its current value.
                String password = this.fragment.passwordInput.getText().toString();
                text = this.fragment.confirmPasswordInput.getText().toString();
                // An empty confirmation fails even when the password is also empty, because
                // isNotEmpty is required as well as equality.
                if (AppUtils.isNotEmpty(text) && password.contentEquals(text)) {
                    this.fragment.confirmPasswordLayout.setErrorEnabled(false);
                    this.fragment.confirmPasswordLayout.setError(null);
                    return;
                } else {
                    this.fragment.confirmPasswordLayout.setErrorEnabled(true);
                    this.fragment.confirmPasswordLayout.setError(this.fragment.getString(R.string.error_password_diferent));
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
            case 4:
                this.fragment.updateSubmitState();
                text = this.fragment.surnameInput.getText().toString();
                // The pattern is compiled on every change, and matches() requires the whole
                // surname to fit it, not just a part.
                String regx = decrypt(-2116573631153884827L);
                if (Pattern.compile(regx).matcher(text).matches()) {
                    this.fragment.surnameLayout.setErrorEnabled(false);
                    this.fragment.surnameLayout.setError(null);
                    return;
                } else {
                    this.fragment.surnameLayout.setErrorEnabled(true);
                    this.fragment.surnameLayout.setError(this.fragment.getString(R.string.error_surname));
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
            case 5:
                this.fragment.updateSubmitState();
                text = this.fragment.documentNumberInput.getText().toString();
                // The character check comes first, so a disallowed character gives the
                // invalid-document error whatever the length.
                if(!AppUtils.containsOnlyChars(text, decrypt(-2116574610406428315L))){
                    this.fragment.documentLayout.setErrorEnabled(true);
                    this.fragment.documentLayout.setError(this.fragment.getString(R.string.error_document_invalid));
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
                // The text is accepted at 9 or more characters, or at any length when the fragment
                // reports no valid document type. With a valid type, the 8-character value
                // "12345678" gets the too-short error.
                if (text.length() >= 9 || !this.fragment.hasValidDocumentType()) {
                    this.fragment.documentLayout.setErrorEnabled(false);
                    this.fragment.documentLayout.setError(null);
                    return;
                } else {
                    this.fragment.documentLayout.setErrorEnabled(true);
                    this.fragment.documentLayout.setError(this.fragment.getString(R.string.error_document_1_short));
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
            default:
                this.fragment.updateSubmitState();
                // The name check is delegated to a2_2.v, applied to the input view itself rather
                // than to its text.
                if (a2_2.v(this.fragment.nameInput)) {
                    this.fragment.nameLayout.setErrorEnabled(false);
                    this.fragment.nameLayout.setError(null);
                    return;
                } else {
                    this.fragment.nameLayout.setErrorEnabled(true);
                    this.fragment.nameLayout.setError(this.fragment.getString(R.string.error_name));
                    this.fragment.submitButton.setBackgroundResource(R.drawable.rounded_square_light);
                    this.fragment.submitButton.setTextColor(this.fragment.getResources().getColor(R.color.hint_light));
                    this.fragment.submitButton.setAlpha(0.3f);
                    return;
                }
        }
    }
}
