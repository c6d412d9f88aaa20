/*
 * Shows the eight-box PIN step of registration inside RegistroActivity and sends the entered code
 * for validation. onCreateView binds the boxes, attaches a FocusAdvanceWatcher to each, and sets a
 * hint built from data held by sibling fragments on the activity. Submit joins the boxes into one
 * string and checks them with validateForm. On success it shows a progress dialog on the activity,
 * builds a LinkedHashMap from the activity's first registration result, and dispatches it as
 * VALIDAR_CODIGO_PIN through SessionManager. Back instead re-sends the earlier registration
 * request.
 */
package fennorix.virtual.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.LinkedHashMap;

import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;

import strings.StringDecryptor;

public class RegistroFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach; used as the Context for info dialogs.
     */
    public Context context;
    /**
     * The host activity, set in onCreateView. It also holds the other registration fragments whose
     * fields this one reads, so they must exist before the PIN is submitted or back is pressed.
     */
    public RegistroActivity activity;
    /**
     * Eight single-box fields whose texts are joined in order, 1 to 8, to form the PIN.
     */
    public EditText pinDigit1;
    public EditText pinDigit2;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public EditText pinDigit5;
    public EditText pinDigit6;
    public EditText pinDigit7;
    public EditText pinDigit8;
    /**
     * Restyled by validateForm: dimmed at alpha 0.3 while any box fails the check, full opacity
     * and brand colour once all pass.
     */
    public TextView submitButton;
    public TextView hintView;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below assumes the layout has that id; a missing one leaves the field null,
        // which fails at its first use.
        View view = inflater.inflate(R.layout.activity_registro_step4, container, false);
        this.activity = (RegistroActivity) getActivity();
        this.hintView = (TextView) view.findViewById(R.id.pinHint);
        this.submitButton = (TextView) view.findViewById(R.id.btn_login_submit);
        this.pinDigit1 = (EditText) view.findViewById(R.id.c_pin_num1);
        this.pinDigit2 = (EditText) view.findViewById(R.id.c_pin_num2);
        this.pinDigit3 = (EditText) view.findViewById(R.id.c_pin_num3);
        this.pinDigit4 = (EditText) view.findViewById(R.id.c_pin_num4);
        this.pinDigit5 = (EditText) view.findViewById(R.id.c_pin_num5);
        this.pinDigit6 = (EditText) view.findViewById(R.id.c_pin_num6);
        this.pinDigit7 = (EditText) view.findViewById(R.id.c_pin_num7);
        this.pinDigit8 = (EditText) view.findViewById(R.id.c_pin_num8);
        view.findViewById(R.id.btn_registro_step_back).setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.pinDigit1.addTextChangedListener(new FocusAdvanceWatcher(this, 0));
        this.pinDigit2.addTextChangedListener(new FocusAdvanceWatcher(this, 1));
        this.pinDigit3.addTextChangedListener(new FocusAdvanceWatcher(this, 2));
        this.pinDigit4.addTextChangedListener(new FocusAdvanceWatcher(this, 3));
        this.pinDigit5.addTextChangedListener(new FocusAdvanceWatcher(this, 4));
        this.pinDigit6.addTextChangedListener(new FocusAdvanceWatcher(this, 5));
        this.pinDigit7.addTextChangedListener(new FocusAdvanceWatcher(this, 6));
        this.pinDigit8.addTextChangedListener(new FocusAdvanceWatcher(this, 7));
        String hintMessage = getString(R.string.reg_pin_hint);
        // The hint appends the last three characters of the saved surname in mode 2, or of the
        // login email otherwise. Shorter values are appended whole; for a length of
        // 10, substring(7, 10) takes the final three.
        if (this.activity.modo == 2) {
            // Both checks guard against the sibling fragment not existing yet or its value being
            // empty; in either case the hint stays as the plain resource string.
            if (this.activity.registroFragment4 != null && AppUtils.isNotEmpty(this.activity.registroFragment4.savedSurname)) {
                hintMessage = a2_2.l(hintMessage).append(this.activity.registroFragment4.savedSurname.substring(Math.max(0, this.activity.registroFragment4.savedSurname.length() - 3), this.activity.registroFragment4.savedSurname.length())).toString();
            }
        } else if (this.activity.registroFragment2 != null && AppUtils.isNotEmpty(this.activity.registroFragment2.name)) {
            hintMessage = a2_2.l(hintMessage).append(this.activity.registroFragment2.name.substring(Math.max(0, this.activity.registroFragment2.name.length() - 3), this.activity.registroFragment2.name.length())).toString();
        }
        this.hintView.setText(hintMessage);
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only the submit and back buttons are handled; a click on any other view returns without
        // effect.
        int id = v.getId();
        if (id != R.id.btn_login_submit) {
            if (id != R.id.btn_registro_step_back) {
                return;
            }
            // Back re-sends the earlier step's registration. Mode 2 uses the values saved on
            // registroFragment4 and does nothing if that fragment is null.
            if (this.activity.modo == 2) {
                if (this.activity.registroFragment4 != null) {
                    this.activity.sendRegistroUsuarioPyme(this.activity.registroFragment4.savedName, this.activity.registroFragment4.savedDocument, this.activity.registroFragment4.savedPhone, this.activity.registroFragment4.savedEmail, this.activity.registroFragment4.savedSurname, AppUtils.DEFAULT_CODE);
                }
            } else if (this.activity.registroRealizado) {
                // When registroRealizado is set, the prefix, suffix and middlePart of
                // registroFragment3 are overwritten with one value from StringDecryptor, and three
                // other values are sent in their place with false flags. Any error during the
                // reset is printed, and the request is still sent.
                try {
                    RegistroFragment3 pinFragment = this.activity.registroFragment3;
                    if (pinFragment != null) {
                        String s = StringDecryptor.decrypt(-2116591137440583323L);
                        pinFragment.prefix = s;
                        pinFragment.suffix = s;
                        pinFragment.middlePart = s;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.sendRegistroUsuario(this.activity.registroFragment2.document, this.activity.registroFragment2.birthDate, StringDecryptor.decrypt(-2116591141735550619L), false, StringDecryptor.decrypt(-2116591150325485211L), false, StringDecryptor.decrypt(-2116591158915419803L), false, this.activity.registroFragment2.password, this.activity.registroFragment2.name, AppUtils.DEFAULT_CODE);
            } else {
                // Otherwise the parts currently held by registroFragment3 are sent with their
                // flags set to true, in the order middlePart, prefix, suffix.
                this.activity.sendRegistroUsuario(this.activity.registroFragment2.document, this.activity.registroFragment2.birthDate, this.activity.registroFragment3.middlePart, true, this.activity.registroFragment3.prefix, true, this.activity.registroFragment3.suffix, true, this.activity.registroFragment2.password, this.activity.registroFragment2.name, AppUtils.DEFAULT_CODE);
            }
        } else {
            // The boxes are joined in order, so typing 1 to 8 into boxes 1 to 8 gives "12345678".
            // The string is built before validation and used only if validation passes.
            final String pin = this.pinDigit1.getText().toString() + this.pinDigit2.getText().toString() + this.pinDigit3.getText().toString() + this.pinDigit4.getText().toString() + this.pinDigit5.getText().toString() + this.pinDigit6.getText().toString() + this.pinDigit7.getText().toString() + this.pinDigit8.getText().toString();
            // validateForm() runs here. That also refreshes the button styling before the
            // request is built.
            if (validateForm()) {
                RegistroActivity registroActivity = this.activity;
                try {
                    // A failure to create or show the dialog is printed and ignored, so the
                    // request still goes out, just without a progress indicator.
                    registroActivity.progressDialog = new ProgressDialog(registroActivity.activity, 2131886340);
                    registroActivity.progressDialog.setMessage(registroActivity.getString(2131821274));
                    registroActivity.progressDialog.setCancelable(false);
                    registroActivity.progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.logEvent(registroActivity.activity, StringDecryptor.decrypt(-2116591167505354395L));
                StringDecryptor.decrypt(-2116591287764438683L);
                // The password is taken from registroFragment2 in mode 1 and from
                // registroFragment4 in every other mode, after AppUtils.replaceCharacters.
                String input = registroActivity.modo == 1 ? AppUtils.replaceCharacters(registroActivity.registroFragment2.passwordInput.getText().toString())
                        : AppUtils.replaceCharacters(registroActivity.registroFragment4.passwordInput.getText().toString());
                SessionManager manager = SessionManager.getInstance(registroActivity.activity);
                RegistroActivity requestContext = registroActivity.activity;
                // All personal fields come from the first entry of the activity's earlier
                // registration result, so that result must be present and non-empty before the PIN
                // is submitted.
                String nif = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).NIF;
                String birthDate = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).FechaNacimiento;
                String name = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).Nombre;
                String surname1 = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).Apellido1;
                String surname2 = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).Apellido2;
                String email = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).Email;
                String mobilePhone = registroActivity.respuestaValidaRegistro.ListaConsultaRegistro.get(0).TelefonoMovil;
                int code = AppUtils.DEFAULT_CODE;
                // LinkedHashMap keeps insertion order, so iterating the map yields the parameters
                // in the order they are put below.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put(StringDecryptor.decrypt(-2115740746800877211L), nif);
                map.put(StringDecryptor.decrypt(-2115740815520353947L), birthDate);
                map.put(StringDecryptor.decrypt(-2115740884239830683L), name);
                map.put(StringDecryptor.decrypt(-2115740914304601755L), surname1);
                map.put(StringDecryptor.decrypt(-2115740957254274715L), surname2);
                map.put(StringDecryptor.decrypt(-2115741000203947675L), email);
                map.put(StringDecryptor.decrypt(-2115741025973751451L), input);
                map.put(StringDecryptor.decrypt(-2115741064628457115L), mobilePhone);
                map.put(StringDecryptor.decrypt(-2115741103283162779L), pin);
                map.put(a2_2.g(code, map, StringDecryptor.decrypt(-2115741133347933851L), -2115741163412704923L), Boolean.TRUE);
                RequestType requestType = RequestType.VALIDAR_CODIGO_PIN;
                manager.dispatch(new ApiRequestTask(requestContext, map, requestType, registroActivity, 0));
            } else {
                // Reached when validateForm returns false; the step stays open and an info dialog
                // asks the user to complete it.
                AppUtils2.createInfoDialog(getString(R.string.title_completa), getString(R.string.parrafo_6), this.context);
            }
        }
    }

    /**
     * Resets the button to its dimmed look first, so a failing box leaves it dimmed even if it was
     * active before. Only when all eight boxes pass does it switch to the bordered brand-colour
     * look and return true. The || chain stops at the first box for which a2_2.r is true.
     */
    public final boolean validateForm() {
        this.submitButton.setBackgroundResource(R.drawable.login_submit_button);
        this.submitButton.setTextColor(getResources().getColor(R.color.greyWhiteColor));
        this.submitButton.setAlpha(0.3f);
        if (a2_2.r(this.pinDigit1) || a2_2.r(this.pinDigit2) || a2_2.r(this.pinDigit3) || a2_2.r(this.pinDigit4) || a2_2.r(this.pinDigit5) || a2_2.r(this.pinDigit6) || a2_2.r(this.pinDigit7) || a2_2.r(this.pinDigit8)) {
            return false;
        }
        this.submitButton.setBackgroundResource(R.drawable.login_submit_border_button);
        this.submitButton.setTextColor(getResources().getColor(R.color.segurosBrandColor));
        this.submitButton.setAlpha(1.0f);
        return true;
    }
}
