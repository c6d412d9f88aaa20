/*
 * Handles two kinds of click for the registration form held by RegistroFragment4, chosen by type.
 * Type 0 is submit. It first checks the document type and number-prefix combinations and shows an
 * offline-registration info dialog when none applies. Otherwise it validates every field at once,
 * and only when all pass and updateSubmitState returns false does it copy the inputs into the
 * fragment's saved fields and send them through RegistroActivity.sendRegistroUsuarioPyme. It then
 * disables the button and posts a DelayedActionRunnable after two seconds. Any other type opens a
 * NumberPicker dialog over AppUtils.ENCRYPTED_KEYS for choosing the document type, then clears
 * focus from all inputs.
 */
package fennorix.virtual.Login;

import static strings.StringDecryptor.decrypt;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_ml.a2_2;

import fennorix.virtual.Autorizaciones.ActionClickListener;
import fennorix.virtual.Home.PickerValueListener;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.regex.Pattern;

public final class RegistroButtonListener implements View.OnClickListener {
    /**
     * 0 selects the submit branch; any other value opens the document-type picker.
     */
    public final int type;
    public final RegistroFragment4 owner;
    public RegistroButtonListener(RegistroFragment4 fg, int i) {
        this.type = i;
        this.owner = fg;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1 and is later overwritten with the combined result of the two surname checks.
        int usePickerB = 1;
        int usepickerA;
        String phoneSuccess;
        String cedula;
        switch (type) {
            case 0:
                phoneSuccess = this.owner.documentNumberInput.getText().toString();
                cedula = this.owner.documentTypeInput.getText().toString();
                // Validation runs when the fragment reports no valid document type, or when both
                // inputs are non-empty and the number starts with one of the listed prefixes
                // paired with its matching document type. Every other case falls to the info
                // dialog in the else branch.
                if (!this.owner.hasValidDocumentType() || AppUtils.isNotEmpty(phoneSuccess) && AppUtils.isNotEmpty(cedula)
                        && ((phoneSuccess.startsWith(decrypt(-2116575215996817051L))
                        || phoneSuccess.startsWith(decrypt(-2116575224586751643L))
                        || phoneSuccess.startsWith(decrypt(-2116575233176686235L)))
                        && cedula.contentEquals(decrypt(-2116575241766620827L))
                        || (phoneSuccess.startsWith(decrypt(-2116575254651522715L))
                        || phoneSuccess.startsWith(decrypt(-2116575263241457307L)))
                        && cedula.contentEquals(decrypt(-2116575271831391899L))
                        || phoneSuccess.startsWith(decrypt(-2116575284716293787L))
                        && cedula.contentEquals(decrypt(-2116575293306228379L))
                        || phoneSuccess.startsWith(decrypt(-2116575310486097563L))
                        && cedula.contentEquals(decrypt(-2116575319076032155L)))) {
                    String docNumber = this.owner.documentNumberInput.getText().toString();
                    // Each flag below is 1 for pass and 0 for fail. No check returns early, so one
                    // click marks every failing field at once.
                    int modePass = 1;
                    // An empty number and a number with disallowed characters both get the
                    // empty-document message.
                    if (AppUtils.isNotEmpty(docNumber) && AppUtils.containsOnlyChars(docNumber, decrypt(-2116574902464204443L))) {
                        // This is the same rule as the per-keystroke watcher: 9 or more
                        // characters, or any length when there is no valid document type.
                        if (docNumber.length() >= 9 || !this.owner.hasValidDocumentType()) {
                            modePass = 1;
                        } else {
                            this.owner.documentLayout.setErrorEnabled(true);
                            this.owner.documentLayout.setError(this.owner.getString(R.string.error_document_1_short));
                            modePass = 0;
                        }
                    } else {
                        this.owner.documentLayout.setErrorEnabled(true);
                        this.owner.documentLayout.setError(this.owner.getString(R.string.error_empty_document));
                        modePass = 0;
                    }
                    int modeEmail = 1;
                    if (!a2_2.v(this.owner.nameInput)) {
                        this.owner.nameLayout.setErrorEnabled(true);
                        this.owner.nameLayout.setError(this.owner.getString(R.string.error_name));
                        modeEmail = 0;
                    }
                    // docNumber is reused here to hold the email text.
                    docNumber = this.owner.emailInput.getText().toString();
                    int mode = 1;
                    // Unlike the per-keystroke check, the email must also pass a character-set
                    // check before its 4-character minimum is tested.
                    if (AppUtils.isNotEmpty(docNumber) && AppUtils.containsOnlyChars(docNumber, decrypt(-2116574949708844699L))) {
                        if (docNumber.length() >= 4) {
                            mode = 1;
                        } else {
                            this.owner.emailLayout.setErrorEnabled(true);
                            this.owner.emailLayout.setError(this.owner.getString(R.string.error_password_2_long_short));
                            mode = 0;
                        }
                    } else {
                        this.owner.emailLayout.setErrorEnabled(true);
                        this.owner.emailLayout.setError(this.owner.getString(R.string.error_empty_input));
                        mode = 0;
                    }
                    docNumber = this.owner.phoneInput.getText().toString();
                    int phoneMode = 1;
                    if (AppUtils.isNotEmpty(docNumber) && AppUtils.containsOnlyChars(docNumber, decrypt(-2116574996953484955L))) {
                        // On submit the phone needs at least 9 characters, so a 7- or 8-character
                        // number passes the per-keystroke check but is rejected here.
                        if (docNumber.length() >= 9) {
                            phoneMode = 1;
                        } else {
                            this.owner.phoneLayout.setErrorEnabled(true);
                            this.owner.phoneLayout.setError(this.owner.getString(R.string.error_phone_short));
                            phoneMode = 0;
                        }
                    } else {
                        this.owner.phoneLayout.setErrorEnabled(true);
                        this.owner.phoneLayout.setError(this.owner.getString(R.string.error_empty_mobile));
                        phoneMode = 0;
                    }
                    int passMode = 1;
                    String password = this.owner.passwordInput.getText().toString();
                    // The confirmation is compared only when the password itself passes, so a
                    // click sets an error on at most one of the two layouts.
                    if (AppUtils.isNotEmpty(password) && AppUtils.matchesPattern(password)) {
                        phoneSuccess = this.owner.confirmPasswordInput.getText().toString();
                        if (!AppUtils.isNotEmpty(password) || !AppUtils.isNotEmpty(phoneSuccess) || !password.contentEquals(phoneSuccess)) {
                            this.owner.confirmPasswordLayout.setErrorEnabled(true);
                            this.owner.confirmPasswordLayout.setError(this.owner.getString(R.string.error_password_diferent));
                            passMode = 0;
                        }
                    } else {
                        this.owner.passwordLayout.setErrorEnabled(true);
                        this.owner.passwordLayout.setError(this.owner.getString(R.string.error_password));
                        passMode = 0;
                    }
                    int surnameMode = 1;
                    phoneSuccess = this.owner.surnameInput.getText().toString();
                    // An empty surname sets the empty message first. If the pattern below also
                    // rejects it, that message is replaced with error_surname.
                    if (!AppUtils.isNotEmpty(phoneSuccess)) {
                        this.owner.surnameLayout.setErrorEnabled(true);
                        this.owner.surnameLayout.setError(this.owner.getString(R.string.error_empty_surname));
                        surnameMode = 0;
                    }
                    String regx = decrypt(-2116575044198125211L);
                    // usePickerB becomes 1 only when the surname is non-empty and also matches the
                    // pattern; either failure leaves 0.
                    if (Pattern.compile(regx).matcher(phoneSuccess).matches()) {
                        usePickerB = surnameMode;
                    } else {
                        this.owner.surnameLayout.setErrorEnabled(true);
                        this.owner.surnameLayout.setError(this.owner.getString(R.string.error_surname));
                        usePickerB = 0;
                    }
                    // Submission needs all six flags at 1 and updateSubmitState returning false.
                    if (modeEmail != 0 && passMode != 0 && usePickerB != 0 && modePass != 0 && mode != 0 && phoneMode != 0
                            && !this.owner.updateSubmitState()) {
                        decrypt(-2116574000521072283L);
                        decrypt(-2116574073535516315L);
                        AppUtils.logEvent(this.owner.registroActivity, decrypt(-2116574236744273563L));
                        this.owner.savedName = this.owner.nameInput.getText().toString();
                        // savedSurname holds the document type, with one substring replaced, and
                        // the document number, joined with fixed pieces. The surname input is not
                        // stored here.
                        this.owner.savedSurname = decrypt(-2116574326938586779L) + this.owner.documentTypeInput.getText().toString().replace(decrypt(-2116574335528521371L), decrypt(-2116574344118455963L)) + decrypt(-2116574348413423259L) + this.owner.documentNumberInput.getText().toString();
                        decrypt(-2116574357003357851L);
                        decrypt(-2116574430017801883L);
                        // The password text goes into savedEmail, the email input into savedPhone
                        // and the phone input into savedDocument.
                        this.owner.savedEmail = this.owner.passwordInput.getText().toString();
                        this.owner.savedPhone = this.owner.emailInput.getText().toString();
                        this.owner.savedDocument = this.owner.phoneInput.getText().toString();
                        RegistroActivity registroActivity = this.owner.registroActivity;
                        RegistroFragment4 servicesFragment = registroActivity.registroFragment4;
                        // The arguments are read back through registroActivity.registroFragment4
                        // rather than from owner. The order is name, document, phone, email,
                        // surname, then the default code.
                        registroActivity.sendRegistroUsuarioPyme(servicesFragment.savedName, servicesFragment.savedDocument, servicesFragment.savedPhone, servicesFragment.savedEmail, servicesFragment.savedSurname, AppUtils.DEFAULT_CODE);
                        // The button stays disabled while the request is pending. A Handler built
                        // with no arguments posts DelayedActionRunnable 6 to the looper of the
                        // clicking thread after 2000 ms.
                        this.owner.submitButton.setEnabled(false);
                        new Handler().postDelayed(new DelayedActionRunnable(6, this), 2000L);
                    }
                } else {
                    RegistroActivity registroActivity = this.owner.registroActivity;
                    // Shown when the document type and prefix pair is not one of the accepted
                    // combinations; no field is validated in that case.
                    AppUtils2.createInfoDialog(this.owner.getString(R.string.dialog_register_offline_title), this.owner.getString(R.string.dialog_register_offline_message), registroActivity);
                }
                return;
            default:
                decrypt(-2116574477262442139L);
                decrypt(-2116574550276886171L);
                usepickerA = AppUtils.DEFAULT_CODE;
                RegistroFragment4 fg = this.owner;
                try {
                    String selection = fg.documentTypeInput.getText().toString();
                    // An empty document type falls back to a fixed default before the lookup.
                    if (!AppUtils.isNotEmpty(selection)) {
                        selection = decrypt(-2116574825154793115L);
                    }
                    // preselect the entry matching the current document type
                    int selectedIndex = 0;
                    // selectedIndex stays 0 when no entry contains the selection followed by the
                    // fixed suffix, so the picker opens on the first entry.
                    String[] values = AppUtils.ENCRYPTED_KEYS;
                    for (int i1 = 0; i1 < values.length; i1++) {
                        if (values[i1].contains(selection + decrypt(-2116574838039695003L))) {
                            selectedIndex = i1;
                            break;
                        }
                    }
                    Dialog dialog = new Dialog(fg.registroActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.dialog_number_picker);
                    dialog.setCancelable(false);
                    dialog.getContext();
                    dialog.setCanceledOnTouchOutside(false);
                    NumberPicker np = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
                    // The range 0 to length−1 matches the displayed array exactly. An empty array
                    // gives a maximum of −1, which NumberPicker rejects with an exception that the
                    // catch below absorbs.
                    np.setMaxValue(values.length - 1);
                    np.setMinValue(0);
                    np.setValue(selectedIndex);
                    np.setDisplayedValues(values);
                    np.setWrapSelectorWheel(false);
                    np.setOnValueChangedListener(new PickerValueListener(2));
                    TextView pickerAction = (TextView) dialog.findViewById(R.id.accept);
                    // The accept button gets the picker and the dialog, so the chosen index is
                    // handled by ActionClickListener 7.
                    pickerAction.setOnClickListener(new ActionClickListener(fg, np, dialog, 7));
                    TextView serviceCancel = (TextView) dialog.findViewById(R.id.cancel);
                    serviceCancel.setOnClickListener(new DialogDismissListener(dialog, 2));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Focus is cleared from every input so that no field keeps it while the picker
                // dialog is showing.
                fg.nameInput.clearFocus();
                fg.passwordInput.clearFocus();
                fg.confirmPasswordInput.clearFocus();
                fg.surnameInput.clearFocus();
                fg.documentNumberInput.clearFocus();
                fg.emailInput.clearFocus();
                fg.phoneInput.clearFocus();
                return;
        }
    }
}
