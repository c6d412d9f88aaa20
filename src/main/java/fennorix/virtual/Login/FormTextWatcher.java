/*
 * Text watcher shared by two registration screens, where validationType picks both the host
 * fragment type and the field being checked. Types 0 to 4 work in afterTextChanged against a
 * RegistroFragment2. Each calls isFormIncomplete, validates one input (password, password repeat,
 * phone, document or name) and, on failure, shows an error on that field's layout and dims
 * registerButton. Any other type serves RegistroFragment3's codeInput. beforeTextChanged stores
 * the old length in the fragment's mode field, and onTextChanged splits the code into groups,
 * regroups the field while characters are being added and renders a padded preview into rightLabel
 * as HTML. afterTextChanged then tints infoImage and calls hasInputError.
 */
package fennorix.virtual.Login;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;

import fennorix.virtual.Utils.AppUtils;
import com.google.android.gms.internal.firebase_ml.a2_2;
import strings.StringDecryptor;
import text.DialogHelper;

import java.util.regex.Pattern;

public final class FormTextWatcher implements TextWatcher {

    public final androidx.fragment.app.Fragment host;
    /**
     * Values 0 to 4 require host to be a RegistroFragment2 and any other value a
     * RegistroFragment3; a mismatch makes the cast in the callbacks throw ClassCastException.
     */
    public final int validationType;

    public FormTextWatcher(int validationType, androidx.fragment.app.Fragment host) {
        this.validationType = validationType;
        this.host = host;
    }

    private final void beforePasswordChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforePasswordConfirmChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforePhoneChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforeDocumentNumberChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforeFirstNameChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onPasswordChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onPasswordConfirmChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onPhoneChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onDocumentNumberChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onFirstNameChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each branch reads the bound field's current text from the fragment instead of using the
        // editable argument.
        switch (validationType) {
            case 0: {
                RegistroFragment2 fragment = (RegistroFragment2) this.host;
                // isFormIncomplete is called before every check in types 0 to 4, and its return
                // value is not used here.
                fragment.isFormIncomplete();
                String value = fragment.passwordInput.getText().toString();
                if (!AppUtils.matchesPattern(value)) {
                    // A failing value gets the error text, and registerButton is dimmed to alpha
                    // 0.3 with the inactive background and text color. A passing value only clears
                    // the error and leaves the button as it is.
                    fragment.passwordLayout.setErrorEnabled(true);
                    fragment.passwordLayout.setError(fragment.getString(2131820793));
                    fragment.registerButton.setBackgroundResource(2131230875);
                    fragment.registerButton.setTextColor(fragment.getResources().getColor(2131099905));
                    fragment.registerButton.setAlpha(0.3f);
                } else {
                    fragment.passwordLayout.setErrorEnabled(false);
                    fragment.passwordLayout.setError(null);
                }
                break;
            }
            case 1: {
                RegistroFragment2 fragment = (RegistroFragment2) this.host;
                fragment.isFormIncomplete();
                String pass = fragment.passwordInput.getText().toString();
                String confirm = fragment.passwordRepeatInput.getText().toString();
                // The repeat must pass AppUtils.isNotEmpty and match the password character for
                // character, since contentEquals compares full contents; for example "abc1"
                // against "abc12" fails.
                if (AppUtils.isNotEmpty(confirm) && pass.contentEquals(confirm)) {
                    fragment.passwordRepeatLayout.setErrorEnabled(false);
                    fragment.passwordRepeatLayout.setError(null);
                } else {
                    fragment.passwordRepeatLayout.setErrorEnabled(true);
                    fragment.passwordRepeatLayout.setError(fragment.getString(2131820881));
                    fragment.registerButton.setBackgroundResource(2131230875);
                    fragment.registerButton.setTextColor(fragment.getResources().getColor(2131099905));
                    fragment.registerButton.setAlpha(0.3f);
                }
                break;
            }
            case 2: {
                RegistroFragment2 fragment = (RegistroFragment2) this.host;
                fragment.isFormIncomplete();
                String phone = fragment.phoneInput.getText().toString();
                // The pattern is compiled again on each edit, and matches() must cover the whole
                // phone string; a valid number with extra characters around it is not enough.
                java.util.regex.Matcher matcherResult = Pattern.compile(StringDecryptor.decode(-2116568253854830235L)).matcher(phone);
                if (!matcherResult.matches()) {
                    fragment.phoneLayout.setErrorEnabled(true);
                    fragment.phoneLayout.setError(fragment.getString(2131820872));
                    fragment.registerButton.setBackgroundResource(2131230875);
                    fragment.registerButton.setTextColor(fragment.getResources().getColor(2131099905));
                    fragment.registerButton.setAlpha(0.3f);
                } else {
                    fragment.phoneLayout.setErrorEnabled(false);
                    fragment.phoneLayout.setError(null);
                }
                break;
            }
            case 3: {
                RegistroFragment2 fragment = (RegistroFragment2) this.host;
                fragment.isFormIncomplete();
                String stringNumber = fragment.documentInput.getText().toString();
                // The document goes through two checks in order. First every character must be in
                // the allowed set; then, only when requiresDocumentCheck is true, the length must
                // be at least 9. For example, an 8-character value of allowed characters fails
                // only the second check and gets its own message.
                if (!AppUtils.containsOnlyChars(stringNumber, StringDecryptor.decode(-2116569142913060507L))) {
                    fragment.documentLayout.setErrorEnabled(true);
                    fragment.documentLayout.setError(fragment.getString(2131820898));
                    fragment.registerButton.setBackgroundResource(2131230875);
                    fragment.registerButton.setTextColor(fragment.getResources().getColor(2131099905));
                    fragment.registerButton.setAlpha(0.3f);
                } else if (stringNumber.length() < 9 && fragment.requiresDocumentCheck()) {
                    fragment.documentLayout.setErrorEnabled(true);
                    fragment.documentLayout.setError(fragment.getString(2131820899));
                    fragment.registerButton.setBackgroundResource(2131230875);
                    fragment.registerButton.setTextColor(fragment.getResources().getColor(2131099905));
                    fragment.registerButton.setAlpha(0.3f);
                } else {
                    fragment.documentLayout.setErrorEnabled(false);
                    fragment.documentLayout.setError(null);
                }
                break;
            }
            case 4: {
                RegistroFragment2 fragment = (RegistroFragment2) this.host;
                fragment.isFormIncomplete();
                // Only the result of a2_2.v on nameInput decides the error; the name text itself
                // is not read in this branch.
                if (!a2_2.v(fragment.nameInput)) {
                    fragment.nameLayout.setErrorEnabled(true);
                    fragment.nameLayout.setError(fragment.getString(2131820832));
                    fragment.registerButton.setBackgroundResource(2131230875);
                    fragment.registerButton.setTextColor(fragment.getResources().getColor(2131099905));
                    fragment.registerButton.setAlpha(0.3f);
                } else {
                    fragment.nameLayout.setErrorEnabled(false);
                    fragment.nameLayout.setError(null);
                }
                break;
            }
            default: {
                // The code field gets no error message. The result of a2_2.r only switches
                // infoImage between two tints, and hasInputError runs after the tint is set.
                RegistroFragment3 fragment = (RegistroFragment3) this.host;
                if (!a2_2.r(fragment.codeInput)) {
                    fragment.infoImage.setColorFilter(fragment.getResources().getColor(2131099697), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.infoImage.setColorFilter(fragment.getResources().getColor(2131099906), PorterDuff.Mode.SRC_IN);
                }

                fragment.hasInputError();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Only the code field records anything before a change. Its length before the edit is kept
        // in mode so onTextChanged can tell an insertion from a deletion or a same-length
        // replacement.
        switch (validationType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                break;
            }
            default:
                ((RegistroFragment3) this.host).mode = sequence.length();
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (validationType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                break;
            }
            default: {
                RegistroFragment3 fragment = (RegistroFragment3) this.host;
                // Groups are cut from the field's text after this replaceAll, not from the
                // sequence argument.
                String textValue = fragment.codeInput.getText().toString().replaceAll(StringDecryptor.decode(-2116570444288151195L), StringDecryptor.decode(-2116570452878085787L));
                StringDecryptor.decode(-2116570457173053083L);
                String part1;
                // part2 to part4 start from decoded defaults, which remain for any group the input
                // is too short to reach.
                String part2 = StringDecryptor.decode(-2116570461468020379L);
                String part3 = StringDecryptor.decode(-2116570465762987675L);
                String part4 = StringDecryptor.decode(-2116570470057954971L);
                // Split the input into groups of 4, 9, up to 2 and the rest
                if (textValue.length() >= 4) {
                    part1 = textValue.substring(0, 4);
                    // Worked lengths: 3 characters give part1 only; 10 give part1 [0,4) and part2
                    // [4,10); 13 take the else branch with part2 [4,13); 14 give part3 as the
                    // single character at 13; 15 give part3 [13,15); 18 give part3 [13,15) and
                    // part4 [15,18).
                    if (textValue.length() > 13) {
                        part2 = textValue.substring(4, 13);
                        if (textValue.length() == 14) {
                            part3 = textValue.substring(13, 14);
                        } else if (textValue.length() == 15) {
                            part3 = textValue.substring(13, 15);
                        } else {
                            part3 = textValue.substring(13, 15);
                            part4 = textValue.substring(15, textValue.length());
                        }
                    } else {
                        part2 = textValue.substring(4, textValue.length());
                    }
                } else {
                    part1 = textValue.substring(0, textValue.length());
                }

                // Reformat the field only while the user is adding characters
                if (sequence.length() > fragment.mode) {
                    // Starting from part1, each later non-empty group is added in order through
                    // DialogHelper.appendAndBuild, so the rebuilt text keeps the group order from
                    // the split above.
                    String sumString = StringDecryptor.decode(-2116570474352922267L);
                    if (!part1.isEmpty()) {
                        sumString = part1;
                    }
                    if (!part2.isEmpty()) {
                        sumString = DialogHelper.appendAndBuild(-2116570478647889563L, a2_2.l(sumString), part2);
                    }
                    if (!part3.isEmpty()) {
                        sumString = DialogHelper.appendAndBuild(-2116570487237824155L, a2_2.l(sumString), part3);
                    }
                    if (!part4.isEmpty()) {
                        sumString = DialogHelper.appendAndBuild(-2116570495827758747L, a2_2.l(sumString), part4);
                    }
                    // The rebuilt text can differ in length from what was typed, so the cursor is
                    // moved to the end to keep typing at the tail.
                    fragment.codeInput.setText(sumString);
                    EditText edit = fragment.codeInput;
                    edit.setSelection(edit.getText().length());
                }

                // From here on the groups are changed only for the preview label, and the field is
                // not written again. A short part1 is extended with a decoded filler and cut to
                // its first four characters.
                if (part1.length() < 4) {
                    String padding = StringDecryptor.decode(-2116570504417693339L);
                    part1 = (part1.concat(padding)).substring(0, 4);
                }

                String finalPart1 = part1;
                StringDecryptor.decode(-2116570525892529819L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                // part2 is treated the same way and cut to nine characters.
                part2 = part2.length() < 9 ? part2.concat(StringDecryptor.decode(-2116570577432137371L)).substring(0, 9) : part2;

                StringDecryptor.decode(-2116570620381810331L);
                // Empty trailing groups get decoded placeholders so every group has content in the
                // preview.
                if (part3.length() == 0) {
                    part3 = StringDecryptor.decode(-2116570659036515995L);
                }

                if (part4.length() == 0) {
                    part4 = StringDecryptor.decode(-2116570671921417883L);
                }

                StringBuilder builder = a2_2.l(finalPart1);
                a2_2.n(-2116570684806319771L, builder, part2);
                a2_2.n(-2116570693396254363L, builder, part3);
                // typed is read after any rewrite above, so it holds the regrouped field text.
                String typed = fragment.codeInput.getText().toString();
                String rawLabel = DialogHelper.appendAndBuild(-2116570701986188955L, builder, part4);
                // String.replace substitutes every occurrence of the typed text in the label and
                // appends a decoded marker after each one; with an empty field the label stays as
                // built.
                if (!typed.isEmpty()) {
                    rawLabel = rawLabel.replace(typed, typed + StringDecryptor.decode(-2116570710576123547L));
                }
                StringBuilder sb1 = new StringBuilder();
                a2_2.n(-2116570839425142427L, sb1, rawLabel);
                String html = DialogHelper.finishBuild(-2116570938209390235L, sb1);
                // The label is passed through Html.fromHtml, so markup carried by the decoded
                // pieces is rendered and not shown as literal text.
                fragment.rightLabel.setText(Html.fromHtml(html));
            }
        }
    }
}
