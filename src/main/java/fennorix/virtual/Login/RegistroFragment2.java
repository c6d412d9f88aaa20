/*
 * Registration form fragment that holds the views and the values collected by
 * RegistroClickListener. onCreateView inflates the layout, binds each field and wires the
 * listeners: RegistroClickListener kind 0 on the register button validates and submits, and kind 1
 * on the document type field opens the picker. It also attaches FormTextWatcher kinds 0 to 4 to
 * the typed fields and an ActionClickListener carrying a DateSetListener to the birth date. Both
 * helper methods read the current field text, so they only work once onCreateView has bound the
 * views.
 */
package fennorix.virtual.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.ActionClickListener;
import strings.StringDecryptor;

public class RegistroFragment2 extends androidx.fragment.app.Fragment {
    public EditText nameInput;
    public EditText documentInput;
    public EditText documentTypeInput;
    public EditText birthDateInput;
    public EditText passwordInput;
    public EditText passwordRepeatInput;
    public EditText phoneInput;
    public TextInputLayout nameLayout;
    public TextInputLayout documentLayout;
    public TextInputLayout birthDateLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout passwordRepeatLayout;
    public TextInputLayout phoneLayout;
    public TextView registerButton;
    /**
     * Filled only after a successful submit in RegistroClickListener, from trimmed field text
     * except birthDate, and null before that.
     */
    public String name;
    public String document;
    public String password;
    public String birthDate;
    /**
     * Set in onCreateView by a cast, so hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    public RegistroActivity activity;
    public int day = 1;
    public int month = 0;
    public int year = 1980;

    static {
        StringDecryptor.decrypt(-2116569752798416539L);
    }

    /**
     * True only when the type text exactly equals one of four fixed strings; these types get the
     * prefix match and the 9-character minimum in RegistroClickListener.
     */
    public final boolean requiresDocumentCheck() {
        String type = this.documentTypeInput.getText().toString();
        return type.contentEquals(StringDecryptor.decrypt(-2116569361956392603L)) || type.contentEquals(StringDecryptor.decrypt(-2116569374841294491L))
                || type.contentEquals(StringDecryptor.decrypt(-2116569392021163675L)) || type.contentEquals(StringDecryptor.decrypt(-2116569404906065563L));
    }

    // Styles the register button and reports whether any field is still empty
    public final boolean isFormIncomplete() {
        // All six text fields must be non-empty for the form to count as complete; the button is
        // then fully opaque, and otherwise drawn at 0.3 alpha with the other background and text
        // color.
        String nameText = this.nameInput.getText().toString();
        String documentText = this.documentInput.getText().toString();
        String passwordText = this.passwordInput.getText().toString();
        String repeatText = this.passwordRepeatInput.getText().toString();
        String phoneText = this.phoneInput.getText().toString();
        String birthDateText = this.birthDateInput.getText().toString();
        if (fennorix.virtual.Utils.AppUtils.isNotEmpty(nameText) && fennorix.virtual.Utils.AppUtils.isNotEmpty(documentText)
                && fennorix.virtual.Utils.AppUtils.isNotEmpty(passwordText) && fennorix.virtual.Utils.AppUtils.isNotEmpty(phoneText)
                && fennorix.virtual.Utils.AppUtils.isNotEmpty(repeatText) && fennorix.virtual.Utils.AppUtils.isNotEmpty(birthDateText)) {
            this.registerButton.setBackgroundResource(2131230861);
            this.registerButton.setTextColor(getResources().getColor(2131099697));
            this.registerButton.setAlpha(1.0f);
            return false;
        }
        this.registerButton.setBackgroundResource(2131230875);
        this.registerButton.setTextColor(getResources().getColor(2131099905));
        this.registerButton.setAlpha(0.3f);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;

        // attachToRoot is false, so the parent only supplies layout parameters and the fragment
        // framework attaches the returned view.
        view = layoutInflater.inflate(2131493197, viewGroup, false);
        this.activity = (RegistroActivity) getActivity();
        this.nameInput = (EditText) view.findViewById(2131297019);
        this.documentInput = (EditText) view.findViewById(2131297060);
        this.documentTypeInput = (EditText) view.findViewById(2131297051);
        this.birthDateInput = (EditText) view.findViewById(2131297024);
        this.passwordInput = (EditText) view.findViewById(2131297018);
        this.passwordRepeatInput = (EditText) view.findViewById(2131297056);
        this.phoneInput = (EditText) view.findViewById(2131297038);
        this.documentLayout = (TextInputLayout) view.findViewById(2131297259);
        TextInputLayout layout = (TextInputLayout) view.findViewById(2131297254);
        this.nameLayout = (TextInputLayout) view.findViewById(2131297242);
        this.birthDateLayout = (TextInputLayout) view.findViewById(2131297245);
        this.passwordLayout = (TextInputLayout) view.findViewById(2131297241);
        this.passwordRepeatLayout = (TextInputLayout) view.findViewById(2131297257);
        this.phoneLayout = (TextInputLayout) view.findViewById(2131297250);
        TextView textView = (TextView) view.findViewById(2131296314);
        this.registerButton = textView;
        textView.setOnClickListener(new RegistroClickListener(0, this));
        this.documentTypeInput.setOnClickListener(new RegistroClickListener(1, this));
        // Watcher kinds map to fields as 0 password, 1 repeat, 2 phone, 3 document and 4 name.
        this.documentInput.addTextChangedListener(new FormTextWatcher(3, this));
        this.nameInput.addTextChangedListener(new FormTextWatcher(4, this));
        this.birthDateInput.setOnClickListener(new ActionClickListener(this, 6, new DateSetListener(1, this)));
        this.passwordInput.addTextChangedListener(new FormTextWatcher(0, this));
        this.passwordRepeatInput.addTextChangedListener(new FormTextWatcher(1, this));
        this.phoneInput.addTextChangedListener(new FormTextWatcher(2, this));
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        StringDecryptor.decrypt(-2116569190157700763L);
        StringDecryptor.decrypt(-2116569245992275611L);
        int level = fennorix.virtual.Utils.AppUtils.logLevel;
    }

}
