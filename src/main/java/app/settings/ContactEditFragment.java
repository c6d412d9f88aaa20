/*
 * Lets the signed-in user change their email address and mobile number. onAttach stores the
 * context, the host and the shared user from User.getInstance(). onCreateView fills the fields
 * from that user and wires focus, text-change and click listeners, so onAttach must run first. The
 * save button calls submitChanges, which checks every field, and if all checks pass it sends a
 * CAMBIO_DATOS_CONTACTO request through SessionManager with this fragment as the listener.
 * onResponse then shows a result dialog, updates the shared user and, when a new email was
 * entered, rewrites entries in the encrypted SharedPreferences.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callbacks.ResponseListener;
import app.fonts.util.CompatUtils;
import listeners.IndexedClickListener;
import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import strings.StringDecryptor;
import text.DialogHelper;
import app.ui.ActionClickListener;

import fennorix.virtual.R;
import fennorix.virtual.Ajustes.AjustesActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.GeneralResult;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactEditFragment extends Fragment implements View.OnClickListener, ResponseListener, View.OnFocusChangeListener {
    public EditText phoneField;
    public EditText prefixField;
    public EditText emailField;
    public EditText newEmailField;
    public EditText confirmEmailField;

    public TextInputLayout emailLayout;
    public TextInputLayout newEmailLayout;
    public TextInputLayout confirmEmailLayout;
    public TextInputLayout phoneLayout;
    /**
     * Shared instance taken from User.getInstance() in onAttach. onResponse writes TlfMovil and
     * Email straight into it and passes it to AppUtils.setUsuario.
     */
    public DatosUsuario user;
    public Context context;
    /**
     * The attaching context cast to SettingsHost. onAttach throws ClassCastException if the
     * context is not one. onFocusChange casts it again, to AjustesActivity.
     */
    public SettingsHost host;
    /**
     * phoneNumber and countryPrefix record the number and prefix as they were shown when
     * onCreateView built the form.
     */
    public String phoneNumber;
    public String countryPrefix;

    static {
        StringDecryptor.decrypt(-2116159587716615835L);
        StringDecryptor.decrypt(-2116159677910929051L);
    }

    public final void submitChanges() {
        // The keyboard is hidden before any check, so a failing form still closes it.
        AppUtils.hideKeyboardFocus(context);
        /** Change email/phone **/
        String phone = phoneField.getText().toString();
        String prefix = prefixField.getText().toString();

        // Applies only when the prefix field holds one of the values accepted by isValidPrefix.
        // The number must then be non-empty and start with one of the leading strings allowed for
        // that exact prefix. If not, an info dialog is shown and the method returns before any
        // field error is set. With any other prefix this check is skipped.
        if(isValidPrefix() && !(AppUtils.isNotEmpty(phone) && AppUtils.isNotEmpty(prefix)
                && (((phone.startsWith(StringDecryptor.decrypt(-2116159046550736539L)) || phone.startsWith(StringDecryptor.decrypt(-2116159055140671131L)) || phone.startsWith(StringDecryptor.decrypt(-2116159063730605723L))) && prefix.contentEquals(StringDecryptor.decrypt(-2116159072320540315L)))
                || ((phone.startsWith(StringDecryptor.decrypt(-2116159085205442203L)) || phone.startsWith(StringDecryptor.decrypt(-2116159093795376795L))) && prefix.contentEquals(StringDecryptor.decrypt(-2116159102385311387L)))
                || (phone.startsWith(StringDecryptor.decrypt(-2116159115270213275L)) && prefix.contentEquals(StringDecryptor.decrypt(-2116159123860147867L)))
                || (phone.startsWith(StringDecryptor.decrypt(-2116159141040017051L)) && prefix.contentEquals(StringDecryptor.decrypt(-2116159149629951643L)))))
        ){
            AppUtils2.createInfoDialog(getString(R.string.datos_usuario_no_validos), getString(R.string.datos_tlf_no_validos), context);
            return;
        }

        // Each check below marks its own layout and clears this flag without returning, so every
        // failing field shows an error at once. The request is sent only if the flag stays true.
        boolean isCorrect = true;

        /** Validate email field **/
        if (a2_2.r(emailField)){
            isCorrect = false;
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(getString(R.string.activity_login_empty_field));
        }
        // The typed current email must equal the stored user.Email character for character, and
        // case counts. A null stored email always fails this check.
        String emailJson = user.Email;
        if(emailJson == null || !(emailField.getText().toString().contentEquals(emailJson))){
            isCorrect = false;
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(getString(R.string.email_invalid__error));
        }
        /** Validate new email if introduced **/
        if(a2_2.v(newEmailField) && a2_2.r(confirmEmailField) ){
                // Only the confirmation layout gets the error here; the new-email layout is left
                // as it is.
                isCorrect = false;
                confirmEmailLayout.setErrorEnabled(true);
                confirmEmailLayout.setError(getString(R.string.activity_login_empty_field));
        }

        /** Validate vacio de telefono **/
        if(a2_2.r(phoneField)){
            isCorrect = false;
            phoneLayout.setErrorEnabled(true);
            phoneLayout.setError(getString(R.string.activity_login_empty_field));
        }

        // Both layouts are marked when the two new-email entries differ, because either one may be
        // the mistyped one.
        if(a2_2.v(newEmailField) && a2_2.v(confirmEmailField) && !(newEmailField.getText().toString().contentEquals(confirmEmailField.getText().toString()))){
                isCorrect = false;
                newEmailLayout.setErrorEnabled(true);
                newEmailLayout.setError(getString(R.string.datos_email_no_coincide));
                confirmEmailLayout.setErrorEnabled(true);
                confirmEmailLayout.setError(getString(R.string.datos_email_no_coincide));
        }

        /** Validation of number phone **/
        if(!CompatUtils.isNineDigits(phoneField.getText().toString()) && isValidPrefix()){
            // The CompatUtils.isNineDigits test runs only for prefixes accepted by isValidPrefix.
            // With any other prefix, any non-empty number passes here.
            isCorrect = false;
            phoneLayout.setErrorEnabled(true);
            phoneLayout.setError(getString(R.string.datos_usuario_no_validos));
        }

        /** Validacion de email introducido **/
        if(a2_2.v(newEmailField)){
            String newEmail = newEmailField.getText().toString();
            Pattern ptn = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            Matcher mtch = ptn.matcher(newEmail);
            if(!mtch.matches()){
                isCorrect = false;
                newEmailLayout.setErrorEnabled(true);
                newEmailLayout.setError(getString(R.string.email_invalid__error));
            }
        }

        if(isCorrect){
            String email = emailField.getText().toString();
            StringDecryptor.decrypt(-2116159278478970523L);
            String newEmail;

            // With no new email entered, newEmail falls back to the current email, so the request
            // always carries both values.
            if(a2_2.v(newEmailField)){
                newEmail = newEmailField.getText().toString();
            } else {
                newEmail = email;
            }
            String newPhone = phoneField.getText().toString();

            // Without a prefix the bare number is sent. Otherwise the number becomes a decoded
            // lead string, the prefix, a decoded separator and then the number.
            if (a2_2.v(prefixField)) {
                /**Change phone**/
                newPhone = StringDecryptor.decrypt(-2116159282773937819L) + prefixField.getText().toString() + StringDecryptor.decrypt(-2116159291363872411L) + phoneField.getText().toString();

            }
            SessionManager session = SessionManager.getInstance(context);

            // LinkedHashMap keeps the entries in the order they are put in.
            LinkedHashMap<String, Object> changeRequest = new LinkedHashMap<>();

            changeRequest.put(StringDecryptor.decrypt(-2115744255789158043L), user.IdUsuario);
            changeRequest.put(StringDecryptor.decrypt(-2115744298738831003L), true);
            changeRequest.put(StringDecryptor.decrypt(-2115744380343209627L), email);
            changeRequest.put(StringDecryptor.decrypt(-2115744449062686363L), newEmail);
            changeRequest.put(StringDecryptor.decrypt(-2115744509192228507L), user.NumeroDocumento);
            changeRequest.put(StringDecryptor.decrypt(-2115744577911705243L), newPhone);
            // The key of this last entry comes from a2_2.g, which is also given the map as built
            // so far. That is why this entry is added after all the others.
            changeRequest.put(a2_2.g(AppUtils.DEFAULT_CODE, changeRequest, StringDecryptor.decrypt(-2115744616566410907L), -2115744646631181979L), true);

            // The answer comes back through onResponse, because this fragment is passed as the
            // listener.
            session.dispatch(
                    new ApiRequestTask(
                            this.context,
                            changeRequest,
                            RequestType.CAMBIO_DATOS_CONTACTO,
                            this,
                            0
                    ));

            // The analytics event is logged as soon as the request is dispatched, before any
            // response arrives.
            AppUtils.logEvent(context, getString(R.string.analytics_change_contact));
        }

    }

    /**
     * The prefix must match one of four decoded values exactly. An empty or unlisted prefix
     * returns false, which also turns off the prefix-specific checks in submitChanges.
     */
    public final boolean isValidPrefix() {
        String prefix = prefixField.getText().toString();
        return (prefix.contentEquals(StringDecryptor.decrypt(-2116159183989690011L)) || prefix.contentEquals(StringDecryptor.decrypt(-2116159196874591899L)) || prefix.contentEquals(StringDecryptor.decrypt(-2116159214054461083L)) || prefix.contentEquals(StringDecryptor.decrypt(-2116159226939362971L)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        host = (SettingsHost) context;
        int code = AppUtils.DEFAULT_CODE;
        // The user is read once, at attach time. onCreateView relies on it being set.
        user = User.getInstance().usuario;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_edit, container, false);

        emailField = view.findViewById(R.id.email_field);
        newEmailField = view.findViewById(R.id.new_email_field);
        confirmEmailField = view.findViewById(R.id.repeat_email_field);
        phoneField = view.findViewById(R.id.phone_number_field);
        prefixField = view.findViewById(R.id.prefix_selector);
        // user.TlfMovil must be non-null here. String.split treats its argument as a regular
        // expression.
        String phone = user.TlfMovil;
        String[] splittedNumber = phone.split(StringDecryptor.decrypt(-2116159016485965467L));

        // There are three cases. If the separator splits the number, part 1 goes to the number
        // field and part 0, with one decoded substring replaced, goes to the prefix. Parts after
        // index 1 are ignored. If the separator does not split it and the number is longer than
        // nine characters, only the last nine are kept; a 12-character value keeps characters 3 to
        // 11. Otherwise the whole value is shown. In the last two cases the prefix field keeps its
        // layout value, and only countryPrefix gets a decoded default.
        if(splittedNumber.length>1) {
            phoneField.setText(splittedNumber[1]);
            prefixField.setText(splittedNumber[0].replace(StringDecryptor.decrypt(-2116159025075900059L), StringDecryptor.decrypt(-2116159033665834651L)));
            phoneNumber = phoneField.getText().toString();
            countryPrefix = prefixField.getText().toString();
        } else if (phone.length()>9){
            phone = phone.substring(phone.length()-9);
            phoneField.setText(phone);
            phoneNumber = phoneField.getText().toString();
            countryPrefix = StringDecryptor.decrypt(-2116159037960801947L);
        } else {
            phoneField.setText(user.TlfMovil);
            phoneNumber = phoneField.getText().toString();
            countryPrefix = StringDecryptor.decrypt(-2116159042255769243L);
        }

        // The current-email field is filled only when a stored email exists. Otherwise the match
        // check in submitChanges fails until the user types one.
        if(AppUtils.isNotEmpty(user.Email)){
            emailField.setText(user.Email);
        }

        emailLayout = view.findViewById(R.id.email_layout);
        newEmailLayout = view.findViewById(R.id.new_email_layout);
        confirmEmailLayout = view.findViewById(R.id.confirm_email_layout);
        phoneLayout = view.findViewById(R.id.phone_input_layout);

        // Any focus change on these four fields goes to onFocusChange.
        emailField.setOnFocusChangeListener(this);
        newEmailField.setOnFocusChangeListener(this);
        confirmEmailField.setOnFocusChangeListener(this);
        phoneField.setOnFocusChangeListener(this);

        prefixField.setOnClickListener(new IndexedClickListener(19, this));

        // Each watcher is given this fragment and its own index, 0 to 3, in the order email, new
        // email, confirmation and phone.
        emailField.addTextChangedListener(new FieldValidationWatcher(this, 0));
        newEmailField.addTextChangedListener(new FieldValidationWatcher(this, 1));
        confirmEmailField.addTextChangedListener(new FieldValidationWatcher(this, 2));
        phoneField.addTextChangedListener(new FieldValidationWatcher(this, 3));

        view.findViewById(R.id.btn_save_changes).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_save_changes){
            submitChanges();
        }
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        // Only CAMBIO_DATOS_CONTACTO is handled. Responses for any other endpoint are ignored.
        switch (task.endPoint) {
            case CAMBIO_DATOS_CONTACTO:
                Object responseObject = task.parseResponse();
                HashMap eventProperties = new HashMap<>();
                if(responseObject != null && responseObject instanceof GeneralResult) {
                    GeneralResult response = (GeneralResult)responseObject;
                    // A Result of 0 counts as success. Any other value shows response.Message in
                    // an error dialog.
                    if (response.Result == 0) {
                        final Dialog dialog = new Dialog(context);
                        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_general_info, false);
                        dialog.setCanceledOnTouchOutside(false);

                        ((TextView) dialog.findViewById(R.id.tv_title)).setText(getString(R.string.contact_changed_success));
                        ((TextView)dialog.findViewById(R.id.tv_description)).setText(getString(R.string.change_contact_success_desc) + StringDecryptor.decrypt(-2116159239824264859L));
                        dialog.findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 13, dialog));
                        dialog.show();
                        // The stored number is rebuilt from the fields. Unlike submitChanges, this
                        // also replaces one decoded substring in the prefix. An empty number field
                        // leaves TlfMovil unchanged.
                        String number = phoneField.getText().toString();

                        if (AppUtils.isNotEmpty(number)) {
                            if (a2_2.v(prefixField)) {
                                number = StringDecryptor.decrypt(-2116159248414199451L) + prefixField.getText().toString().replace(StringDecryptor.decrypt(-2116159257004134043L), StringDecryptor.decrypt(-2116159265594068635L)) + StringDecryptor.decrypt(-2116159269889035931L)+phoneField.getText().toString();
                            }
                            user.TlfMovil = number;
                        }
                        // setUsuario is called here and again at the end of this block, so the
                        // second call also carries the new email when one was set.
                        AppUtils.setUsuario(user);
                        AppUtils.logEventWithParams(context, getString(R.string.analytics_email_phone_success), eventProperties);
                        // Preferences are touched only when a new email was entered. It is saved
                        // under two keys, plus a true flag keyed by the email and a decoded
                        // suffix.
                        if(a2_2.v(newEmailField)) {
                            user.Email = newEmailField.getText().toString();
                            SharedPreferences sharedPreferences = AppUtils.getEncryptedPrefs(context);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(StringDecryptor.decrypt(-2116159299953807003L), newEmailField.getText().toString());
                            editor.putString(StringDecryptor.decrypt(-2116159325723610779L), newEmailField.getText().toString());
                            editor.putBoolean(newEmailField.getText().toString()+StringDecryptor.decrypt(-2116159381558185627L), true);
                            // This reads the user JSON under the same constant that
                            // DialogActionListener uses when it writes the user. If nothing is
                            // stored, the default string is parsed instead.
                            String userRaw = sharedPreferences.getString(StringDecryptor.decrypt(-2116160004328443547L), StringDecryptor.decrypt(-2116159471752498843L));
                            Gson gson = new Gson();
                            DatosUsuario savedUser = gson.fromJson(userRaw, DatosUsuario.class);
                            // The saved copy is updated only if its email matches the old email
                            // typed in the form, so a saved record for a different account keeps
                            // its own address.
                            if(savedUser != null && AppUtils.isNotEmpty(savedUser.Email) && emailField.getText().toString().contentEquals(savedUser.Email)){
                                savedUser.Email = newEmailField.getText().toString();
                                gson = new Gson();
                                String persistUserJson = gson.toJson(savedUser);
                                editor.putString(StringDecryptor.decrypt(-2116159476047466139L), persistUserJson);
                            }

                            // apply writes the preference changes asynchronously; nothing here
                            // waits for the write to finish.
                            editor.apply();
                        }
                        AppUtils.setUsuario(user);
                    } else {
                        AppUtils2.createInfoDialog(getString(R.string.datos_usuario_incorrectos), response.Message, context);
                        eventProperties.put(StringDecryptor.decrypt(-2116159536177008283L), response.Message);
                        AppUtils.logEventWithParams(context, getString(R.string.analytics_email_phone_error), eventProperties);
                    }
                    break;
                }
                // This is reached when no GeneralResult could be parsed. A network type of 0 picks
                // the connection-error text; any other value picks the service-unavailable text.
                if(AppUtils.getNetworkType(context) == 0){
                    AppUtils2.createInfoDialog(getString(R.string.conexion_error), getString(R.string.conexion_error_desc), context);
                } else {
                    AppUtils2.createInfoDialog(getString(R.string.conexion_error), getString(R.string.servicio_no_disponible), context);
                }
                eventProperties.put(StringDecryptor.decrypt(-2116159561946812059L), getString(R.string.servicio_no_disponible));
                AppUtils.logEventWithParams(context, getString(R.string.analytics_email_phone_error), eventProperties);
                break;
        }
    }

    /**
     * Fires on both gaining and losing focus, because hasFocus is not checked. Each time, it asks
     * the host AjustesActivity to call goHomeDelayed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus){
        ((AjustesActivity) host).goHomeDelayed();
    }
}
