/*
 * Runs one step of a registration flow inside RegistroActivity. It inflates its layout, binds
 * eight text inputs and eight TextInputLayouts into public fields, and attaches listeners that
 * each receive this fragment plus a code, which gives them access to these public fields and
 * helpers. The helpers style the submit button from field emptiness and check the document type
 * against four accepted values. The fields are set only in onCreateView, so the helpers need the
 * view to exist first.
 */
package fennorix.virtual.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public class RegistroFragment4 extends Fragment {
    /**
     * Document type input; it gets a click listener instead of a text watcher and is read only by
     * hasValidDocumentType.
     */
    public EditText documentTypeInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public EditText nameInput;
    public EditText surnameInput;
    public EditText documentNumberInput;
    /**
     * Host activity taken from getActivity during view creation; the cast throws if the fragment
     * is hosted by any other activity type.
     */
    public RegistroActivity registroActivity;
    public TextView submitButton;
    public TextInputLayout errorLayout;
    public TextInputLayout documentLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout phoneLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout confirmPasswordLayout;
    public TextInputLayout surnameLayout;

    public String savedDocument;
    public String savedName;
    public String savedSurname;
    public String savedEmail;
    public String savedPhone;

    static {
        StringDecryptor.decrypt(-2116575331960934043L);
    }

    // ---------------- Lifecycle ----------------

    @Override
    public final void onDetach() {
        super.onDetach();
        StringDecryptor.decrypt(-2116574657651068571L);
        StringDecryptor.decrypt(-2116574730665512603L);
        int currentState = AppUtils.currentState;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(2131493201, container, false);

        // Reference to parent activity.
        this.registroActivity = (RegistroActivity) getActivity();

        // Input fields.
        this.surnameInput = (EditText) rootView.findViewById(2131297019);
        this.nameInput = (EditText) rootView.findViewById(2131297060);
        this.documentTypeInput = (EditText) rootView.findViewById(2131297051);
        this.emailInput = (EditText) rootView.findViewById(2131297013);
        this.phoneInput = (EditText) rootView.findViewById(2131297048);
        this.passwordInput = (EditText) rootView.findViewById(2131297018);
        this.confirmPasswordInput = (EditText) rootView.findViewById(2131297055);
        this.documentNumberInput = (EditText) rootView.findViewById(2131297038);

        // Input layouts.
        this.nameLayout = (TextInputLayout) rootView.findViewById(2131297259);
        this.surnameLayout = (TextInputLayout) rootView.findViewById(2131297254);
        this.documentLayout = (TextInputLayout) rootView.findViewById(2131297242);
        this.emailLayout = (TextInputLayout) rootView.findViewById(2131297240);
        this.passwordLayout = (TextInputLayout) rootView.findViewById(2131297253);
        this.confirmPasswordLayout = (TextInputLayout) rootView.findViewById(2131297241);
        this.phoneLayout = (TextInputLayout) rootView.findViewById(2131297257);
        this.errorLayout = (TextInputLayout) rootView.findViewById(2131297250);

        // Set click listeners.
        this.submitButton = (TextView) rootView.findViewById(2131296314);
        // The submit button gets code 0 and the document type field code 1, each together with
        // this fragment.
        this.submitButton.setOnClickListener(new RegistroButtonListener(this, 0));
        this.documentTypeInput.setOnClickListener(new RegistroButtonListener(this, 1));

        // Add text watchers.
        this.nameInput.addTextChangedListener(new FieldValidationWatcher(this, 6));
        this.surnameInput.addTextChangedListener(new FieldValidationWatcher(this, 4));
        this.emailInput.addTextChangedListener(new FieldValidationWatcher(this, 0));
        this.phoneInput.addTextChangedListener(new FieldValidationWatcher(this, 1));
        this.passwordInput.addTextChangedListener(new FieldValidationWatcher(this, 2));
        this.confirmPasswordInput.addTextChangedListener(new FieldValidationWatcher(this, 3));
        this.documentNumberInput.addTextChangedListener(new FieldValidationWatcher(this, 5));

        return rootView;
    }

    // ---------------- Helpers ----------------

    public final boolean hasValidDocumentType() {
        // Exact, case-sensitive comparison against four decrypted values; any other text,
        // including added spaces, gives false.
        String currentDocType = this.documentTypeInput.getText().toString();
        return currentDocType.contentEquals(StringDecryptor.decrypt(-2116574846629629595L))
                || currentDocType.contentEquals(StringDecryptor.decrypt(-2116574859514531483L))
                || currentDocType.contentEquals(StringDecryptor.decrypt(-2116574876694400667L))
                || currentDocType.contentEquals(StringDecryptor.decrypt(-2116574889579302555L));
    }

    /**
     * Returns true when at least one of seven required text fields is empty and false when all are
     * filled, restyling the submit button to match. The document type field is not among the
     * seven.
     */
    public final boolean updateSubmitState() {
        String surname = this.surnameInput.getText().toString();
        String name = this.nameInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        String confirmPassword = this.confirmPasswordInput.getText().toString();
        String document = this.documentNumberInput.getText().toString();
        String email = this.emailInput.getText().toString();
        String phone = this.phoneInput.getText().toString();

        // The && chain stops at the first empty field, and AppUtils.isNotEmpty decides what counts
        // as empty. For example, with all seven filled the button gets the first background and
        // colour, alpha 1.0, and false is returned. Clearing only the phone field gives alpha 0.3
        // and true.
        boolean allFieldsFilled = AppUtils.isNotEmpty(surname)
                && AppUtils.isNotEmpty(name)
                && AppUtils.isNotEmpty(password)
                && AppUtils.isNotEmpty(document)
                && AppUtils.isNotEmpty(confirmPassword)
                && AppUtils.isNotEmpty(email)
                && AppUtils.isNotEmpty(phone);

        if (allFieldsFilled) {
            this.submitButton.setBackgroundResource(2131230861);
            this.submitButton.setTextColor(getResources().getColor(2131099697));
            this.submitButton.setAlpha(1.0f);
            return false;
        } else {
            this.submitButton.setBackgroundResource(2131230875);
            this.submitButton.setTextColor(getResources().getColor(2131099905));
            this.submitButton.setAlpha(0.3f);
            return true;
        }
    }

}
