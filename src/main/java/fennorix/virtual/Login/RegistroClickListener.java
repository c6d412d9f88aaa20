/*
 * Click handler for registration, where kind chooses among submitting the RegistroFragment2 form
 * (0), opening a picker for its document type (1), and going back in RegistroActivity (other
 * kinds). Submission first checks that the document number's prefix agrees with the chosen type.
 * It then validates each field in turn and marks every failing field's layout with an error
 * instead of stopping at the first one. Only when all checks pass are the values copied into the
 * fragment and sendRegistro called. The picker dialog passes the chosen entry on through an
 * ActionClickListener built with the fragment, the picker and the dialog.
 */
package fennorix.virtual.Login;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.regex.Pattern;

import strings.StringDecryptor;

public final class RegistroClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target is cast according to kind: RegistroFragment2 for kinds 0 and 1, and RegistroActivity
     * otherwise.
     */
    public RegistroClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Starts true and is lowered only by the phone pattern check, which has no else branch.
        boolean phoneFormatValid = true;
        switch (i) {
            case 0: {
                RegistroFragment2 fragment = (RegistroFragment2) obj;
                String document = fragment.documentInput.getText().toString();
                String documentType = fragment.documentTypeInput.getText().toString();
                // The document prefix has to fit the selected document type
                if (!fragment.requiresDocumentCheck() || fennorix.virtual.Utils.AppUtils.isNotEmpty(document)
                        && fennorix.virtual.Utils.AppUtils.isNotEmpty(documentType)
                        && ((document.startsWith(StringDecryptor.decrypt(-2116569636834299547L))
                        || document.startsWith(StringDecryptor.decrypt(-2116569645424234139L))
                        || document.startsWith(StringDecryptor.decrypt(-2116569654014168731L)))
                        && documentType.contentEquals(StringDecryptor.decrypt(-2116569662604103323L))
                        || (document.startsWith(StringDecryptor.decrypt(-2116569675489005211L))
                        || document.startsWith(StringDecryptor.decrypt(-2116569684078939803L)))
                        && documentType.contentEquals(StringDecryptor.decrypt(-2116569692668874395L))
                        || document.startsWith(StringDecryptor.decrypt(-2116569705553776283L))
                        && documentType.contentEquals(StringDecryptor.decrypt(-2116569714143710875L))
                        || document.startsWith(StringDecryptor.decrypt(-2116569731323580059L))
                        && documentType.contentEquals(StringDecryptor.decrypt(-2116569739913514651L)))) {
                    // Reached when the type needs no document check or when the prefix matches the
                    // type; a mismatch skips every field check and only shows the info dialog at
                    // the end.
                    String documentValue = fragment.documentInput.getText().toString();
                    boolean documentValid;
                    // The document must be non-empty and made only of the allowed characters; on
                    // top of that, types flagged by requiresDocumentCheck need at least 9
                    // characters, so 8 valid characters pass for other types but fail here.
                    if (fennorix.virtual.Utils.AppUtils.isNotEmpty(documentValue)
                            && fennorix.virtual.Utils.AppUtils.containsOnlyChars(documentValue, StringDecryptor.decrypt(-2116569417790967451L))) {
                        if (documentValue.length() >= 9 || !fragment.requiresDocumentCheck()) {
                            documentValid = true;
                        } else {
                            fragment.documentLayout.setErrorEnabled(true);
                            fragment.documentLayout.setError(fragment.getString(2131820899));
                            documentValid = false;
                        }
                    } else {
                        fragment.documentLayout.setErrorEnabled(true);
                        fragment.documentLayout.setError(fragment.getString(2131820903));
                        documentValid = false;
                    }
                    boolean nameValid;
                    // A false result from a2_2.v on the input marks the matching layout with an
                    // error; name and birth date are handled the same way.
                    if (!a2_2.v(fragment.nameInput)) {
                        fragment.nameLayout.setErrorEnabled(true);
                        fragment.nameLayout.setError(fragment.getString(2131820832));
                        nameValid = false;
                    } else {
                        nameValid = true;
                    }
                    boolean birthDateValid;
                    if (!a2_2.v(fragment.birthDateInput)) {
                        fragment.birthDateLayout.setErrorEnabled(true);
                        fragment.birthDateLayout.setError(fragment.getString(2131820884));
                        birthDateValid = false;
                    } else {
                        birthDateValid = true;
                    }
                    String passwordText = fragment.passwordInput.getText().toString();
                    boolean passwordValid;
                    // The password must be non-empty and pass matchesPattern before the repeat is
                    // compared; when it fails, only the password layout gets an error and the
                    // repeat is left unchecked.
                    if (fennorix.virtual.Utils.AppUtils.isNotEmpty(passwordText) && fennorix.virtual.Utils.AppUtils.matchesPattern(passwordText)) {
                        String repeatText = fragment.passwordRepeatInput.getText().toString();
                        // The repeat must equal the password exactly, and untrimmed text is
                        // compared here even though the stored password is trimmed later.
                        if (fennorix.virtual.Utils.AppUtils.isNotEmpty(passwordText) && fennorix.virtual.Utils.AppUtils.isNotEmpty(repeatText)
                                && passwordText.contentEquals(repeatText)) {
                            passwordValid = true;
                        } else {
                            fragment.passwordRepeatLayout.setErrorEnabled(true);
                            fragment.passwordRepeatLayout.setError(fragment.getString(2131820881));
                            passwordValid = false;
                        }
                    } else {
                        fragment.passwordLayout.setErrorEnabled(true);
                        fragment.passwordLayout.setError(fragment.getString(2131820793));
                        passwordValid = false;
                    }
                    // An empty phone is recorded separately from a badly formatted one, and both
                    // checks run.
                    String phoneText = fragment.phoneInput.getText().toString();
                    boolean phoneNotEmpty;
                    if (!fennorix.virtual.Utils.AppUtils.isNotEmpty(phoneText)) {
                        fragment.phoneLayout.setErrorEnabled(true);
                        fragment.phoneLayout.setError(fragment.getString(2131820923));
                        phoneNotEmpty = false;
                    } else {
                        phoneNotEmpty = true;
                    }
                    // Runs even for an empty phone, so if the pattern rejects the empty string,
                    // the format error replaces the empty-field error on the same layout.
                    if (!Pattern.compile(StringDecryptor.decrypt(-2116569465035607707L)).matcher(phoneText).matches()) {
                        fragment.phoneLayout.setErrorEnabled(true);
                        fragment.phoneLayout.setError(fragment.getString(2131820872));
                        phoneFormatValid = false;
                    }
                    // Thanks to short-circuiting, isFormIncomplete is called only when every flag
                    // is true, and it restyles the register button as well as answering.
                    if (nameValid && passwordValid && phoneNotEmpty && phoneFormatValid && documentValid && birthDateValid
                            && !fragment.isFormIncomplete()) {
                        StringDecryptor.decrypt(-2116568606042148507L);
                        StringDecryptor.decrypt(-2116568661876723355L);
                        fennorix.virtual.Utils.AppUtils.logEvent(fragment.activity, StringDecryptor.decrypt(-2116568825085480603L));
                        // Values are stored only after full validation, so these fields stay as
                        // they were after any failed attempt.
                        fragment.name = fragment.nameInput.getText().toString().trim();
                        // The stored document is built from decrypted separators, the type text
                        // with one substring replaced and then trimmed, and the trimmed number.
                        fragment.document = StringDecryptor.decrypt(-2116568893804957339L) + fragment.documentTypeInput.getText().toString()
                                .replace(StringDecryptor.decrypt(-2116568902394891931L), StringDecryptor.decrypt(-2116568910984826523L)).trim()
                                + StringDecryptor.decrypt(-2116568915279793819L) + fragment.documentInput.getText().toString().trim();
                        StringDecryptor.decrypt(-2116568923869728411L);
                        StringDecryptor.decrypt(-2116568979704303259L);
                        String registeredDocument = fragment.document;
                        fragment.password = fragment.passwordInput.getText().toString().trim();
                        fragment.birthDate = fragment.birthDateInput.getText().toString();
                        // The register button is disabled right after sending so it cannot be
                        // clicked again, and DelayedActionRunnable of kind 2 runs after 2000 ms.
                        fragment.activity.sendRegistro(false);
                        fragment.registerButton.setEnabled(false);
                        new Handler().postDelayed(new DelayedActionRunnable(2, this), 2000L);
                    }
                } else {
                    // Shown only when the document prefix does not fit the selected type.
                    RegistroActivity registroActivity = fragment.activity;
                    fennorix.virtual.Utils.AppUtils2.createInfoDialog(fragment.getString(2131820902), fragment.getString(2131820900), registroActivity);
                }
                return;
            }
            // Opens a modal picker of document types with the current type preselected; an empty
            // type field falls back to a default type string.
            case 1: {
                StringDecryptor.decrypt(-2116569026948943515L);
                StringDecryptor.decrypt(-2116569082783518363L);
                int level = fennorix.virtual.Utils.AppUtils.logLevel;
                RegistroFragment2 fragment = (RegistroFragment2) obj;
                try {
                    String documentType = fragment.documentTypeInput.getText().toString();
                    if (!fennorix.virtual.Utils.AppUtils.isNotEmpty(documentType)) {
                        documentType = StringDecryptor.decrypt(-2116569340481556123L);
                    }
                    // Preselect the entry that matches the current document type
                    int selected = 0;
                    String[] types;
                    // Each ENCRYPTED_KEYS entry is tested for containing the type plus a suffix;
                    // with no match the index falls back to 0, and a match at index 2 of three
                    // entries preselects 2.
                    while (true) {
                        types = fennorix.virtual.Utils.AppUtils.ENCRYPTED_KEYS;
                        if (selected >= types.length) {
                            selected = 0;
                            break;
                        }
                        if (types[selected].contains(documentType + StringDecryptor.decrypt(-2116569353366458011L))) {
                            break;
                        }
                        selected++;
                    }
                    // The dialog ignores the back key and outside touches, so the user has to
                    // close it with one of its two text-view buttons.
                    Dialog dialog = new Dialog(fragment.activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(2131492979);
                    dialog.setCancelable(false);
                    dialog.getContext();
                    dialog.setCanceledOnTouchOutside(false);
                    NumberPicker numberPicker = (NumberPicker) dialog.findViewById(2131296989);
                    // The picker ranges over indices 0 to length minus 1 and shows the type
                    // strings in place of the numbers; wrapping is off, so the wheel stops at both
                    // ends.
                    numberPicker.setMaxValue(types.length - 1);
                    numberPicker.setMinValue(0);
                    numberPicker.setValue(selected);
                    numberPicker.setDisplayedValues(types);
                    numberPicker.setWrapSelectorWheel(false);
                    numberPicker.setOnValueChangedListener(new fennorix.virtual.Home.PickerValueListener(1));
                    ((TextView) dialog.findViewById(2131296818))
                            .setOnClickListener(new fennorix.virtual.Autorizaciones.ActionClickListener(fragment, numberPicker, dialog, 5));
                    ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                } catch (Exception e) {
                    // Any failure while building the dialog is only printed, and the focus
                    // clearing below still runs.
                    e.printStackTrace();
                }
                // Focus is cleared from the five typed fields after the picker click, whether or
                // not the dialog opened.
                fragment.nameInput.clearFocus();
                fragment.passwordInput.clearFocus();
                fragment.passwordRepeatInput.clearFocus();
                fragment.phoneInput.clearFocus();
                fragment.documentInput.clearFocus();
                return;
            }
            // Other kinds treat target as RegistroActivity and behave like the back button.
            default:
                ((RegistroActivity) obj).onBackPressed();
                return;
        }
    }
}
