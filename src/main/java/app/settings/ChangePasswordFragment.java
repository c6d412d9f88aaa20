/*
 * Presents a change-password form with current, new and confirm fields, validating each field as
 * the user types and all of them again when the submit view is clicked. validateAndSubmit compares
 * the current entry with the value stored in encrypted preferences and checks the new password's
 * match and format. It then sends an update request carrying a digest of the new password and
 * keeps the plain text in pendingPassword. onResponse handles that request's result and, on
 * success, writes pendingPassword under the same preference key, so the next check compares
 * against it. onAttach must run first, since it sets the context, host and user data the other
 * methods use.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import app.ui.ActionClickListener;

import fennorix.virtual.Ajustes.AjustesActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.ResultadoRegistro2;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import callbacks.ResponseListener;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecryptor;
import text.DialogHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordFragment extends Fragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, ResponseListener {
    public EditText currentPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;

    public TextInputLayout currentPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout confirmPasswordLayout;

    public DatosUsuario userData;
    public Context context;
    public ActivityHost host;
    /**
     * Set only when a request is dispatched and read back on success; a second submit before the
     * first response replaces it.
     */
    private String pendingPassword;

    static {
        StringDecryptor.decrypt(-2116158432370413211L);
        StringDecryptor.decrypt(-2116158531154661019L);
    }

    /**
     * Runs every check without stopping at the first failure, so all failing fields show their
     * errors at once; the request is sent only when none failed.
     */
    public final void validateAndSubmit() {
        boolean isValid = true;

        if (a2_2.r(currentPasswordInput)) {
            currentPasswordLayout.setErrorEnabled(true);
            currentPasswordLayout.setError(getString(2131820679));
            isValid = false;
        }

        SharedPreferences prefs = AppUtils.getEncryptedPrefs(this.context);
        // Reads the stored password under the same key that onResponse writes after a successful
        // change.
        String storedPassword = prefs.getString(StringDecryptor.decrypt(-2116575834472107675L), StringDecryptor.decrypt(-2116157015031205531L));

        // Uses an exact string comparison against the stored value; a mismatch flags the
        // current-password field even if it was already flagged as empty.
        if (!currentPasswordInput.getText().toString().contentEquals(storedPassword)) {
            currentPasswordLayout.setErrorEnabled(true);
            currentPasswordLayout.setError(getString(2131821226));
            isValid = false;
        }

        if (a2_2.r(newPasswordInput)) {
            newPasswordLayout.setErrorEnabled(true);
            newPasswordLayout.setError(getString(2131820679));
            isValid = false;
        }

        if (a2_2.r(confirmPasswordInput)) {
            confirmPasswordLayout.setErrorEnabled(true);
            confirmPasswordLayout.setError(getString(2131820679));
            isValid = false;
        }

        // A mismatch puts the same message on both the new-password and confirm layouts.
        if (!confirmPasswordInput.getText().toString().contentEquals(newPasswordInput.getText().toString())) {
            confirmPasswordLayout.setErrorEnabled(true);
            confirmPasswordLayout.setError(getString(2131820892));
            newPasswordLayout.setErrorEnabled(true);
            newPasswordLayout.setError(getString(2131820892));
            isValid = false;
        }

        String newPassword = newPasswordInput.getText().toString();
        // matches() must cover the whole input: at least one digit, one lowercase and one
        // uppercase letter, and 8 to 16 characters in all; "Abcdefg1" passes, "abcdefg1" fails for
        // lack of an uppercase letter, and "Ab1" is too short.
        Matcher matcher = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,16})").matcher(newPassword);
        if ("".equals(newPassword) || !matcher.matches()) {
            newPasswordLayout.setErrorEnabled(true);
            // This error replaces any mismatch message set just above on the new-password layout.
            newPasswordLayout.setError(getString(2131820872));
            isValid = false;
        }

        if (isValid) {
            StringDecryptor.decrypt(-2116157019326172827L);
            StringDecryptor.decrypt(-2116157118110420635L);
            String newPassword2 = newPasswordInput.getText().toString();
            pendingPassword = newPassword2;
            AppUtils.logEvent(this.context, StringDecryptor.decrypt(-2116157255549374107L));

            // Only the digest of the new password goes into the request; the plain text stays in
            // pendingPassword for saving after success.
            String hashedPassword = AppUtils.digestBase64(newPassword2);
            SessionManager sessionManager = SessionManager.getInstance(this.context);
            Context ctx = this.context;

            DatosUsuario user = this.userData;
            String documentNumber = user.NumeroDocumento;
            String birthDate = user.FechaNacimiento;
            String email = user.Email;
            int code = AppUtils.DEFAULT_CODE;

            // A LinkedHashMap keeps the request parameters in insertion order.
            LinkedHashMap params = new LinkedHashMap();
            params.put(StringDecryptor.decrypt(-2115728879806238363L), documentNumber);
            params.put(StringDecryptor.decrypt(-2115728948525715099L), birthDate);
            params.put(StringDecryptor.decrypt(-2115729017245191835L), email);
            params.put(StringDecryptor.decrypt(-2115729043014995611L), hashedPassword);
            params.put(a2_2.g(code, params, StringDecryptor.decrypt(-2115729081669701275L), -2115729111734472347L), Boolean.TRUE);

            RequestType type = RequestType.ACTUALIZAR_PASSWORD;
            // The fragment itself is passed as the listener, so the result arrives in onResponse.
            sessionManager.dispatch(new ApiRequestTask(ctx, params, type, this, 0));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The hosting context must implement ActivityHost, or this cast throws.
        host = (ActivityHost) context;
        int code = AppUtils.DEFAULT_CODE;
        // Caches the current user's data; validateAndSubmit later reads the document number, birth
        // date and email from it.
        userData = User.getInstance().usuario;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493068, container, false);
        currentPasswordInput = rootView.findViewById(2131297036);
        newPasswordInput = rootView.findViewById(2131297037);
        confirmPasswordInput = rootView.findViewById(2131297053);
        RelativeLayout topContainer = rootView.findViewById(2131296882);
        currentPasswordLayout = rootView.findViewById(2131297248);
        newPasswordLayout = rootView.findViewById(2131297249);
        confirmPasswordLayout = rootView.findViewById(2131297258);

        // One watcher instance serves all three fields, so afterTextChanged tells them apart by
        // their Editable.
        currentPasswordInput.addTextChangedListener(this);
        newPasswordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);

        currentPasswordInput.setOnFocusChangeListener(this);
        newPasswordInput.setOnFocusChangeListener(this);
        confirmPasswordInput.setOnFocusChangeListener(this);
        // Only this view's clicks trigger submission, and onClick checks the same id.
        rootView.findViewById(2131296754).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited field is identified by its Editable instance
        if (s == currentPasswordInput.getText()) {
            // Typing updates only the edited field's error, so other fields keep whatever
            // validateAndSubmit last showed.
            if (a2_2.r(currentPasswordInput)) {
                currentPasswordLayout.setErrorEnabled(true);
                currentPasswordLayout.setError(getString(2131820679));
            } else {
                currentPasswordLayout.setErrorEnabled(false);
                currentPasswordLayout.setError(StringDecryptor.decrypt(-2116157878319632027L));
            }
        } else if (s == newPasswordInput.getText()) {
            if (a2_2.r(newPasswordInput)) {
                newPasswordLayout.setErrorEnabled(true);
                newPasswordLayout.setError(getString(2131820679));
            } else {
                newPasswordLayout.setErrorEnabled(false);
                newPasswordLayout.setError(StringDecryptor.decrypt(-2116157882614599323L));
            }

            // The format check runs after the emptiness check and always sets or clears the same
            // layout, so its outcome is the one left showing; this pattern comes from
            // StringDecryptor rather than the literal used on submit.
            Pattern pattern = Pattern.compile(StringDecryptor.decrypt(-2116157886909566619L));
            String newPassword = newPasswordInput.getText().toString();
            if (!pattern.matcher(newPassword).matches()) {
                newPasswordLayout.setErrorEnabled(true);
                newPasswordLayout.setError(getString(2131820872));
            } else {
                newPasswordLayout.setErrorEnabled(false);
                newPasswordLayout.setError(StringDecryptor.decrypt(-2116158058708258459L));
            }
        } else if (s == confirmPasswordInput.getText()) {
            if (a2_2.r(confirmPasswordInput)) {
                confirmPasswordLayout.setErrorEnabled(true);
                confirmPasswordLayout.setError(getString(2131820679));
            } else {
                confirmPasswordLayout.setErrorEnabled(false);
                confirmPasswordLayout.setError(StringDecryptor.decrypt(-2116158063003225755L));
            }
        } else {
            StringDecryptor.decrypt(-2116158067298193051L);
            StringDecryptor.decrypt(-2116158166082440859L);
            int code = AppUtils.DEFAULT_CODE;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296754) {
            validateAndSubmit();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        StringDecryptor.decrypt(-2116158273456623259L);
        StringDecryptor.decrypt(-2116158372240871067L);
        int code = AppUtils.DEFAULT_CODE;
        // A field gaining focus makes the host, which must be an AjustesActivity, run
        // goHomeDelayed; losing focus does nothing.
        if (hasFocus) {
            ((AjustesActivity) host).goHomeDelayed();
        }
    }

    @Override
    public void onResponse(ApiRequestTask apiRequestTask) {
        // Only the password-update request type is handled; other endpoints fall through without
        // action.
        switch (apiRequestTask.endPoint) {
            case ACTUALIZAR_PASSWORD: {
                Object response = apiRequestTask.parseResponse();

                // A missing or wrong-typed parsed response shows an error dialog whose message
                // depends on whether getNetworkType returns 0, then logs an event; the logged
                // parameter always carries the second message.
                if (response == null || !(response instanceof ResultadoRegistro2)) {
                    if (AppUtils.getNetworkType(context) == 0) {
                        AppUtils2.createInfoDialog(getString(2131821400), getString(2131821270), context);
                    } else {
                        AppUtils2.createInfoDialog(getString(2131821400), getString(2131821269), context);
                    }

                    HashMap params = new HashMap();
                    params.put(StringDecryptor.decrypt(-2116157715110874779L), getString(2131821269));
                    AppUtils.logEventWithParams(context, StringDecryptor.decrypt(-2116157740880678555L), params);
                    break;
                }

                ResultadoRegistro2 result = (ResultadoRegistro2) response;
                String resultCode = result.Result;

                // Any Result other than the expected success code shows the server's Message,
                // passed through replacePatternAndTrim, and logs the raw Message.
                if (!resultCode.contentEquals(StringDecryptor.decrypt(-2116157392988327579L))) {
                    AppUtils2.createInfoDialog(getString(2131821400), AppUtils.replacePatternAndTrim(result.Message), context);
                    HashMap responseParams = new HashMap();
                    responseParams.put(StringDecryptor.decrypt(-2116157401578262171L), result.Message);
                    AppUtils.logEventWithParams(context, StringDecryptor.decrypt(-2116157427348065947L), responseParams);
                    break;
                }

                String newPassword = pendingPassword;
                AppUtils.logEvent(context, StringDecryptor.decrypt(-2116157564787019419L));

                // The new password is saved only here, after the server accepted the change, so a
                // failed request leaves the old stored value in place; apply() writes
                // asynchronously.
                SharedPreferences prefs = AppUtils.getEncryptedPrefs(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringDecryptor.decrypt(-2116575834472107675L), newPassword);
                editor.apply();

                // Builds a confirmation dialog that touches outside cannot dismiss; its close
                // button is wired to an ActionClickListener given this fragment and the dialog.
                Dialog dialog = new Dialog(context);
                DialogHelper.prepare(dialog, 1, android.R.color.transparent, 2131492970, false);
                dialog.setCanceledOnTouchOutside(false);

                TextView titleView = dialog.findViewById(2131297920);
                titleView.setText(getString(2131820649));

                TextView contentView = dialog.findViewById(2131297738);
                contentView.setText(getString(2131820678) + StringDecryptor.decrypt(-2116157246959439515L));

                TextView closeButton = dialog.findViewById(2131296818);
                closeButton.setOnClickListener(new ActionClickListener(this, 12, dialog));
                dialog.show();
                break;
            }
            default:
                break;
        }
    }
}
