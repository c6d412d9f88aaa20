/*
 * Handles clicks on the question screen of NuevaConsultaDrVirtualActivity, with the action number
 * given at construction picking the behaviour. Sending validates the typed question and builds its
 * gender value. In a test package it stores the question locally as a Consulta and shows a sent
 * dialog; otherwise it dispatches an INSERT_PREGUNTA request through SessionManager. Other actions
 * close the screen, toggle the gender label, open an age picker, or hide the notice and save that
 * choice.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import compat.AlertParams;
import dialogs.AttachmentCallback;
import helpers.DialogHelper;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringDecryptor;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.PickerValueListener;
import fennorix.virtual.Respuestas.Consulta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class NuevaConsultaClickHandler implements View.OnClickListener {
    /**
     * Values 0 and 1 both finish the activity, 2 sends, 3 toggles gender and 4 opens the age
     * picker; any other value hides the notice.
     */
    public final int action;
    public final NuevaConsultaDrVirtualActivity activity;

    public NuevaConsultaClickHandler(NuevaConsultaDrVirtualActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            case 2:

                    // The keyboard is hidden before validation, so it closes on every send tap,
                    // valid or not.
                    AppUtils.hideKeyboard(activity.activity);
                    // When the check on editText fails, the enter-a-question notice is shown and
                    // nothing is sent.
                    if (!a2_2.v(activity.editText)) {
                        AppUtils2.createInfoDialog(activity.getString(R.string.AVISO), activity.getString(R.string.INTRODUCE_CONSULTA), activity.activity);
                    } else if (activity.editText.getText().toString().length() < 30) {
                        // Texts shorter than 30 characters are rejected: 29 characters shows this
                        // notice, while 30 goes on to sending.
                        AppUtils2.createInfoDialog(activity.getString(R.string.AVISO), activity.getString(R.string.INTRODUCE_CONSULTA_CARACTERES), activity.activity);
                    } else {
                        // The send button is disabled before sending, and neither branch below
                        // enables it again.
                        activity.imageViewEnviar.setEnabled(false);
                        final String questionText = activity.editText.getText().toString();
                        // The gender value starts as one decoded string and switches to the other
                        // only when the label reads exactly the USER_BOY text.
                        String genderText = StringDecryptor.decrypt(-2116639468707565211L);
                        if (activity.genderText.getText().toString().contentEquals(activity.getString(R.string.USER_BOY))) {
                            genderText = StringDecryptor.decrypt(-2116639477297499803L);
                        }
                        if (AppUtils2.isTestPackage(activity.activity)) {
                            // Store the question locally instead of sending it
                            Date cal = Calendar.getInstance().getTime();
                            // The question date is the current time formatted with the decoded
                            // pattern, in the device's default locale and time zone.
                            SimpleDateFormat formatter = new SimpleDateFormat(StringDecryptor.decrypt(-2116639485887434395L));
                            final String dateNow = formatter.format(cal);
                            final Consulta consulta = new Consulta();
                            consulta.COD_ESPECIALIDAD = 0;
                            consulta.EDAD_USUARIO = activity.age;
                            consulta.EMAIL_USUARIO = activity.usuario.Email;
                            consulta.FECHA_PREGUNTA = dateNow;
                            consulta.TEXTO_PREGUNTA = questionText;
                            // parseInt throws NumberFormatException if IdUsuario is not a number.
                            consulta.ID_USUARIO = Integer.parseInt(activity.usuario.IdUsuario);
                            consulta.SEXO = genderText;
                            SharedPreferences.Editor editor = AppUtils.getPrefs(activity.activity).edit();
                            // The whole Consulta is stored as Gson JSON under a single key, so
                            // each new question overwrites the one stored before.
                            editor.putString(StringDecryptor.decrypt(-2116639533132074651L), new Gson().toJson(consulta));
                            editor.apply();

                            List<Consulta> listconsultas = User.getInstance().listaconsultasdrvirtual;
                            // When the list holds more than one entry, index 1 is dropped before
                            // the new one is appended: [a, b] becomes [a, new]. With zero or one
                            // entry, the question is only appended.
                            if (listconsultas.size() > 1) {
                                listconsultas.remove(1);
                            }
                            listconsultas.add(consulta);
                            User.getInstance().listaconsultasdrvirtual = listconsultas;

                            final Dialog dialog = new Dialog(activity.activity);
                            DialogHelper.setupDialog(dialog, android.view.Window.FEATURE_NO_TITLE, android.R.color.transparent, R.layout.layout_dialog_alert, false);
                            dialog.setCanceledOnTouchOutside(false);
                            ((TextView) dialog.findViewById(R.id.textDialogTitle)).setText(activity.getString(R.string.ENVIADO));
                            ((TextView) dialog.findViewById(R.id.textDialogMessage)).setText(activity.getString(R.string.LISTA_CONSULTAS));
                            TextView okButton = (TextView) dialog.findViewById(R.id.btnSi);
                            // DismissAndBackClickListener action 1 receives both the activity and
                            // the dialog.
                            okButton.setOnClickListener(new DismissAndBackClickListener(activity, dialog, 1));
                            dialog.show();

                        } else {
                            // An event is logged before the request is built.
                            AppUtils.logEvent(activity.activity, StringDecryptor.decrypt(-2116639593261616795L));

                            SessionManager sessionManager = SessionManager.getInstance(activity.activity);
                            NuevaConsultaDrVirtualActivity context = activity.activity;
                            int userId = Integer.parseInt(activity.usuario.IdUsuario);
                            int age = activity.age;
                            String email = activity.usuario.Email;
                            int defaultCode = AppUtils.DEFAULT_CODE;
                            // LinkedHashMap keeps the parameters in the order they are put. The
                            // keys for the user id, age and default code come from a2_2.g, and
                            // each of those keys maps to Boolean.TRUE.
                            final LinkedHashMap parameters = new LinkedHashMap<>();
                            String userIdKey = a2_2.g(userId, parameters, StringDecryptor.decrypt(-2115737001589395099L), -2115737044539068059L);
                            Boolean flag = Boolean.TRUE;
                            parameters.put(userIdKey, flag);
                            parameters.put(StringDecryptor.decrypt(-2115737126143446683L), questionText);
                            parameters.put(StringDecryptor.decrypt(-2115737186272988827L), genderText);
                            parameters.put(a2_2.g(age, parameters, StringDecryptor.decrypt(-2115737242107563675L), -2115737293647171227L), flag);
                            parameters.put(StringDecryptor.decrypt(-2115737383841484443L), email);
                            parameters.put(a2_2.g(defaultCode, parameters, StringDecryptor.decrypt(-2115737439676059291L), -2115737469740830363L), flag);

                            // The activity is passed to ApiRequestTask as well as the context,
                            // with request code 0.
                            sessionManager.dispatch(new ApiRequestTask(context, parameters, RequestType.INSERT_PREGUNTA, activity, 0));
                        }

                    }
                break;
            case 3:

                    // Toggles between two labels: LABEL_MALE becomes USER_BOY, and any other text
                    // becomes LABEL_MALE. The send branch reads this label to pick the gender
                    // value.
                    if (activity.genderText.getText().toString().contentEquals(activity.getString(R.string.LABEL_MALE)))
                        activity.genderText.setText(activity.getString(R.string.USER_BOY));
                    else
                        activity.genderText.setText(activity.getString(R.string.LABEL_MALE));
                break;
            case 4:

                    // The dialog is set up by filling AlertParams directly; a null message leaves
                    // the custom layout as the body.
                    final AttachmentCallback datebuilder = new AttachmentCallback(activity.activity);
                    final View dialogLayout = activity.getLayoutInflater().inflate(R.layout.layout_dialog_fecha_nacimiento, null);
                    final String title = StringDecryptor.decrypt(-2116639743585472155L);
                    final AlertParams params = (AlertParams) datebuilder.params;
                    params.title = title;
                    params.message = null;
                    params.view = dialogLayout;
                    final NumberPicker npDay = (NumberPicker) dialogLayout.findViewById(R.id.npDay);
                    // The picker offers ages from 1 to 100 and starts at activity.age.
                    npDay.setMaxValue(100);
                    npDay.setMinValue(1);
                    npDay.setValue(activity.age);
                    // Wrapping is turned off, so scrolling stops at 1 and at 100 instead of
                    // looping round.
                    npDay.setWrapSelectorWheel(false);
                    npDay.setOnValueChangedListener(new PickerValueListener(3));
                    final String positiveText = StringDecryptor.decrypt(-2116639765060308635L);
                    // PickerConfirmListener holds the picker, so the value it reads is the one
                    // showing when OK is tapped.
                    final PickerConfirmListener confirmListener = new PickerConfirmListener(activity, npDay);
                    params.positiveButtonText = positiveText;
                    params.positiveButtonListener = confirmListener;
                    datebuilder.setNegativeButton(StringDecryptor.decrypt(-2116639777945210523L),  new DialogActionListener(0));
                    datebuilder.create().show();

                break;
            default:


                    // The notice is hidden, and avisoVisible, now false, is saved in the app prefs
                    // under the decoded key.
                    activity.avisoLayout.setVisibility(View.GONE);
                    activity.avisoVisible = false;
                    SharedPreferences.Editor editorAviso = AppUtils.getPrefs(activity.activity).edit();
                    editorAviso.putBoolean(StringDecryptor.decrypt(-2116638893181947547L), activity.avisoVisible);
                    editorAviso.apply();

                break;
        }
    }
}
