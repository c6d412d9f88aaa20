/*
 * Routes every click to one of eleven numbered cases or a default branch, chosen by the action
 * value given at construction. The branches open a cached authorization document or download it,
 * share or print help content after logging an analytics event, show a provider's phone numbers,
 * start a call intent, and apply a prefix picked in a NumberPicker to a phone or document field on
 * three screens. On those screens one particular picker entry opens a free-text dialog instead,
 * and its accept button gets a new listener with action 6, 8 or 11. Owner, data and extra are
 * untyped, and each branch casts them to the types it expects.
 */
package fennorix.virtual.Autorizaciones;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import fennorix.virtual.R;

import fennorix.virtual.Ayuda.AyudaDetalleActivity;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Home.PhoneNumberDialogFragment;
import fennorix.virtual.Login.DialogDismissListener;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Login.RegistroActivity;
import fennorix.virtual.Login.RegistroFragment2;
import fennorix.virtual.Login.RegistroFragment4;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;

import app.settings.ContactEditFragment;
import app.network.ApiRequestTask;
import text.DialogHelper;
import strings.StringDecryptor;
import app.login.RequestType;
import app.login.SessionManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Click listener shared by several screens; {@code action} selects what a click does
 * with the owner, data and extra objects passed in.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases. Any other value,
     * including the 11 used for the contact-edit manual-entry dialog, runs the default branch,
     * which expects a ContactEditFragment owner and an EditText as data.
     */
    public final int action;
    /**
     * Usually the screen or holder the branch acts on. Its required type depends on action, and a
     * mismatch only shows up as a ClassCastException when the view is clicked.
     */
    public final Object owner;
    /**
     * The value the branch works with, such as a prescription, a NumberPicker, an EditText, a
     * Dialog or a label holder, depending on action.
     */
    public final Object data;
    /**
     * Secondary object for the branch. In most branches it is the Dialog that gets dismissed at
     * the end.
     */
    public final Object extra;

    /**
     * Stores the references as given and checks nothing, so wrong types or nulls only surface
     * later, when onClick casts or uses them.
     */
    public ActionClickListener(Object owner, Object data, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extraValue = extra;
        Object ownerValue = owner;
        Object dataValue = data;
        // Every case returns directly, so no case falls through into the next.
        switch (action) {
            case 0: {
                // Opens the cached authorization document or downloads it first
                int mode = AutorizacionesFragment.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116189068372135579L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                // The holder's parent fragment supplies the activity used for event logging and
                // keeps the progress dialog created below.
                ItemViewHolder holder = (ItemViewHolder) ownerValue;
                AppUtils.logEvent(holder.parent.activity, StringDecryptor.decrypt(-2116189167156383387L));
                final AutorizacionPrescripcion prescription = (AutorizacionPrescripcion) dataValue;
                // The document id defaults to VSS. It is replaced by NUMERO_AUTORIZACION when that
                // is non-empty and does not contain a fixed marker string. The chosen id names the
                // cached file and becomes the task message.
                String vss = prescription.VSS;
                if (AppUtils.isNotEmpty(prescription.NUMERO_AUTORIZACION) && !prescription.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116189330365140635L))) {
                    vss = prescription.NUMERO_AUTORIZACION;
                }
                final ConsultarAutorizacionesActivity activity = (ConsultarAutorizacionesActivity) extraValue;
                // Cached documents live in a subdirectory of the external cache dir, which is
                // created on first use so the existence check and later writes have a folder to
                // work in.
                String str = activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116189399084617371L);
                File file = new File(str);
                if (!file.exists()) {
                    file.mkdirs();
                }
                StringBuilder stringBuilder = new StringBuilder();
                // The file name is built from the document id, so each authorization maps to one
                // cache file and a second click reuses it.
                a2_2.n(-2116189450624224923L, stringBuilder, vss);
                str = DialogHelper.finishName(-2116189484983963291L, stringBuilder);
                File volante = new File(file, str);
                // A cache hit opens the file straight away through a FileProvider URI, whose
                // authority is the package name plus a fixed suffix, and no request is made.
                if (volante.exists()) {
                    activity.openVolante(FileProvider.getUriForFile(activity, holder.parent.activity.getPackageName() + StringDecryptor.decrypt(-2116189588063178395L), volante));
                } else {
                    // On a cache miss, an indeterminate progress dialog is shown and kept on the
                    // parent fragment. The same dialog is handed to the task below.
                    holder.parent.progressDialog = ProgressDialog.show(activity, StringDecryptor.decrypt(-2116189506458799771L), StringDecryptor.decrypt(-2116189510753767067L), true);
                    SessionManager sessionManager = SessionManager.getInstance(activity);
                    // Collective, policy and order values from the prescription are boxed as
                    // Integer before going into the request parameters.
                    Integer colectivo = Integer.valueOf(prescription.COLECTIVO);
                    Integer poliza = Integer.valueOf(prescription.POLIZA);
                    Integer orden = Integer.valueOf(prescription.ORDEN);
                    int requestCode = AppUtils.DEFAULT_CODE;
                    // A LinkedHashMap keeps the parameters in insertion order: collective, policy,
                    // order, document id, then a final entry set to TRUE.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put(StringDecryptor.decrypt(-2115750483491737243L), colectivo);
                    linkedHashMap.put(StringDecryptor.decrypt(-2115750526441410203L), poliza);
                    linkedHashMap.put(StringDecryptor.decrypt(-2115750556506181275L), orden);
                    linkedHashMap.put(StringDecryptor.decrypt(-2115750582275985051L), vss);
                    linkedHashMap.put(a2_2.g(requestCode, linkedHashMap, StringDecryptor.decrypt(-2115750612340756123L), -2115750642405527195L), Boolean.TRUE);
                    RequestType requestType = RequestType.DESCARGA_VOLANTES;
                    ProgressDialog progressDialog = holder.parent.progressDialog;
                    // The task carries the parameters, the DESCARGA_VOLANTES endpoint and the
                    // activity as both context and listener. The download result therefore reaches
                    // the activity's listener callback, not this method, after the session manager
                    // dispatches the task.
                    ApiRequestTask task = new ApiRequestTask();
                    task.params = linkedHashMap;
                    task.endPoint = requestType;
                    task.context = activity;
                    task.message = vss;
                    task.progressDialog = progressDialog;
                    task.listener = activity;
                    sessionManager.dispatch(task);
                }
                return;
            }
            // Help-detail share: logs a FAQ or specialty event, depending on the activity's isFaq
            // flag, with the data string as the parameter value. It then shares, passing the data
            // string as both the second and the fourth argument and extra as the body text.
            case 1: {
                HashMap hashMap = new HashMap();
                AyudaDetalleActivity activity = (AyudaDetalleActivity) ownerValue;
                boolean isFaq = activity.isFaq;
                String string = (String) dataValue;
                if (isFaq) {
                    hashMap.put("FAQ", string);
                    AppUtils.logEventWithParams(activity.activity, "FAQS_FAQ_Share", hashMap);
                } else {
                    hashMap.put("Especialidad", string);
                    AppUtils.logEventWithParams(activity.activity, "Especialidad_Share", hashMap);
                }
                AppUtils.shareOffices(activity.activity, string, (String) extraValue, string);
                return;
            }
            // Help-detail print: logs the same way as sharing, under print event names, then
            // prints the LinearLayout passed as extra.
            case 2: {
                HashMap hashMap = new HashMap();
                AyudaDetalleActivity activity = (AyudaDetalleActivity) ownerValue;
                boolean isFaq = activity.isFaq;
                String string = (String) dataValue;
                if (isFaq) {
                    hashMap.put("FAQ", string);
                    AppUtils.logEventWithParams(activity.activity, "FAQS_FAQ_Print", hashMap);
                } else {
                    hashMap.put("Especialidad", string);
                    AppUtils.logEventWithParams(activity.activity, "Especialidad_Print", hashMap);
                }
                AppUtils.printView(activity.activity, (LinearLayout) extraValue);
                return;
            }
            // The dialog passed as data is dismissed first, so it closes even when the provider is
            // null, Phone1 is empty or a later step throws.
            case 3: {
                ((Dialog) dataValue).dismiss();
                DatosProvider provider = (DatosProvider) extraValue;
                if (provider != null) {
                    try {
                        StringDecryptor.decrypt(-2116246062588153499L);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        // An empty Phone1 does nothing beyond closing the dialog.
                        if (AppUtils.isNotEmpty(provider.Phone1)) {
                            boolean isPhone2Valid = AppUtils.isNotEmpty(provider.Phone2);
                            ResultadoBusquedaMedico2Activity resultadoBusquedaMedico2Activity = (ResultadoBusquedaMedico2Activity) ownerValue;
                            // Phone2 that is non-empty and longer than one character leads to the
                            // dialog listing all three phones. An empty Phone2, or one of length
                            // 1, falls through to a message dialog with Phone1 alone.
                            if (isPhone2Valid) {
                                if (!AppUtils.isNotEmpty(provider.Phone2) || provider.Phone2.length() != 1) {
                                    StringDecryptor.decrypt(-2116246328876125851L);
                                    resultadoBusquedaMedico2Activity.showPhonesDialog(resultadoBusquedaMedico2Activity.activity, provider.Phone1, provider.Phone2, provider.Phone3);
                                    return;
                                }
                            }
                            StringDecryptor.decrypt(-2116246178552270491L);
                            AppUtils2.showMessageDialog(resultadoBusquedaMedico2Activity.activity, provider.Phone1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 4: {
                // The default index and the decrypted string here are read but not used by this
                // branch.
                int defaultItem = PhoneNumberDialogFragment.defaultIndex;
                StringDecryptor.decrypt(-2116484501992558235L);
                final NumberPicker picker = (NumberPicker) dataValue;
                picker.getValue();
                // The picker value indexes AppUtils.ENCRYPTED_KEYS directly, so the picker's range
                // must stay within that array's bounds.
                String selected = AppUtils.ENCRYPTED_KEYS[picker.getValue()];
                // When the selected entry equals a fixed string, nothing is applied in this branch
                // and only the picker dialog is dismissed.
                boolean equals = selected.contentEquals(StringDecryptor.decrypt(-2116484544942231195L));
                if (!equals) {
                    StringDecryptor.decrypt(-2116484566417067675L);
                    String prefix;
                    // The prefix comes from splitting the entry on a separator. With fewer than
                    // three parts, or a first part longer than one character, the prefix is the
                    // first part: parts ["xy","z"] give "xy". Otherwise the first two parts are
                    // joined: ["x","y","z"] give a prefix built from "x" and "y".
                    if (selected.split(StringDecryptor.decrypt(-2116484570712034971L)).length < 3 || selected.split(StringDecryptor.decrypt(-2116484579301969563L))[0].length() != 1) {
                        prefix = selected.split(StringDecryptor.decrypt(-2116484613661707931L))[0];
                    } else {
                        StringBuilder builder = new StringBuilder();
                        DialogHelper.appendPart(-2116484596481838747L, builder, selected.split(StringDecryptor.decrypt(-2116484587891904155L))[0]);
                        prefix = builder.append(selected.split(StringDecryptor.decrypt(-2116484605071773339L))[1]).toString();
                    }
                    PhoneNumberDialogFragment dialogFragment = (PhoneNumberDialogFragment) ownerValue;
                    // Showing the new prefix also clears the phone field's error state.
                    dialogFragment.prefix.setText(prefix);
                    dialogFragment.phoneLayout.setErrorEnabled(false);
                    dialogFragment.phoneLayout.setError(StringDecryptor.decrypt(-2116484622251642523L));
                    // A matching prefix limits the phone to 9 characters, other prefixes to 15. A
                    // length filter only restricts later edits, so text already longer than 9 is
                    // replaced explicitly and the error is reset again.
                    if (dialogFragment.prefixMatches()) {
                        dialogFragment.phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        if (dialogFragment.phone.getText().toString().length() > 9) {
                            dialogFragment.phone.setText(StringDecryptor.decrypt(-2116484626546609819L));
                            dialogFragment.phoneLayout.setErrorEnabled(false);
                            dialogFragment.phoneLayout.setError(StringDecryptor.decrypt(-2116484630841577115L));
                        }
                    } else {
                        dialogFragment.phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }
                }
                ((Dialog) extraValue).dismiss();
                return;
            }
            // Registration step 2 uses the same picker logic as case 4, but the fixed entry opens
            // a free-text dialog for typing the value by hand. Either way, the picker dialog
            // passed as extra is dismissed at the end.
            case 5: {
                StringDecryptor.decrypt(-2116568425653522075L);
                StringDecryptor.decrypt(-2116568481488096923L);
                NumberPicker picker = (NumberPicker) dataValue;
                picker.getValue();
                String selected = AppUtils.ENCRYPTED_KEYS[picker.getValue()];
                boolean equals = selected.contentEquals(StringDecryptor.decrypt(-2116568524437769883L));
                RegistroFragment2 registroFragment2 = (RegistroFragment2) ownerValue;
                if (equals) {
                    // Lets the user type the value by hand
                    try {
                        RegistroActivity registroActivity = registroFragment2.activity;
                        Dialog dialog = new Dialog(registroActivity);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                        // setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.dialog_pais);
                        // The dialog cannot be cancelled by the back key or by touching outside
                        // it, so it closes only through its accept and cancel buttons.
                        dialog.setCancelable(false);
                        dialog.getContext();
                        dialog.setCanceledOnTouchOutside(false);
                        EditText editTextPais = (EditText) dialog.findViewById(R.id.editTextPais);
                        ((TextView) dialog.findViewById(R.id.textViewAceptar)).setOnClickListener(new ActionClickListener(registroFragment2, editTextPais, dialog, 6));
                        ((TextView) dialog.findViewById(R.id.textViewCancelar)).setOnClickListener(new DialogDismissListener(dialog, 1));
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    StringDecryptor.decrypt(-2116568545912606363L);
                    String prefix;
                    if (selected.split(StringDecryptor.decrypt(-2116568550207573659L)).length < 3 || selected.split(StringDecryptor.decrypt(-2116568558797508251L))[0].length() != 1) {
                        prefix = selected.split(StringDecryptor.decrypt(-2116568593157246619L))[0];
                    } else {
                        StringBuilder builder = new StringBuilder();
                        DialogHelper.appendPart(-2116568575977377435L, builder, selected.split(StringDecryptor.decrypt(-2116568567387442843L))[0]);
                        prefix = builder.append(selected.split(StringDecryptor.decrypt(-2116568584567312027L))[1]).toString();
                    }
                    // The chosen prefix goes into the document-type field. The document field's
                    // error is cleared by setting it to null.
                    registroFragment2.documentTypeInput.setText(prefix);
                    registroFragment2.documentLayout.setErrorEnabled(false);
                    registroFragment2.documentLayout.setError(null);
                    // When the fragment requires the document check, the document field is capped
                    // at 9 characters and longer existing text is replaced. Otherwise the cap is
                    // 15.
                    if (registroFragment2.requiresDocumentCheck()) {
                        registroFragment2.documentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        if (registroFragment2.documentInput.getText().toString().length() > 9) {
                            registroFragment2.documentInput.setText(StringDecryptor.decrypt(-2116568601747181211L));
                            registroFragment2.documentLayout.setErrorEnabled(false);
                            registroFragment2.documentLayout.setError(null);
                        }
                    } else {
                        registroFragment2.documentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }
                }
                ((Dialog) extraValue).dismiss();
                return;
            }
            // Accept button of the step-2 manual-entry dialog. Non-empty text is copied into the
            // document-type field and the error is cleared. Empty text leaves the field unchanged,
            // but the dialog still closes.
            case 6: {
                EditText editText = (EditText) dataValue;
                RegistroFragment2 registroFragment2 = (RegistroFragment2) ownerValue;
                try {
                    if (AppUtils.isNotEmpty(editText.getText().toString())) {
                        registroFragment2.documentTypeInput.setText(editText.getText());
                        registroFragment2.documentLayout.setErrorEnabled(false);
                        registroFragment2.documentLayout.setError(null);
                    }
                    ((Dialog) extraValue).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Registration step 4 works like case 5, but its manual-entry dialog gets action 8.
            // The 9 or 15 character cap applies to nameInput and depends on hasValidDocumentType.
            case 7: {
                StringDecryptor.decrypt(-2116573802952576667L);
                StringDecryptor.decrypt(-2116573875967020699L);
                NumberPicker picker = (NumberPicker) dataValue;
                picker.getValue();
                String selected = AppUtils.ENCRYPTED_KEYS[picker.getValue()];
                boolean equals = selected.contentEquals(StringDecryptor.decrypt(-2116573918916693659L));
                RegistroFragment4 registroFragment4 = (RegistroFragment4) ownerValue;
                if (equals) {
                    // Lets the user type the value by hand
                    try {
                        // The dialog is built from the fragment's registration activity and set up
                        // in the same order as in case 5.
                        RegistroActivity registroActivity = registroFragment4.registroActivity;
                        Dialog dialog = new Dialog(registroActivity);
                        dialog.requestWindowFeature(1);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.dialog_pais);
                        dialog.setCancelable(false);
                        dialog.getContext();
                        dialog.setCanceledOnTouchOutside(false);
                        final EditText editTextPais = (EditText) dialog.findViewById(R.id.editTextPais);
                        ((TextView) dialog.findViewById(R.id.textViewAceptar)).setOnClickListener(new ActionClickListener(registroFragment4, editTextPais, dialog, 8));
                        ((TextView) dialog.findViewById(R.id.textViewCancelar)).setOnClickListener(new DialogDismissListener(dialog, 3));
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    StringDecryptor.decrypt(-2116573940391530139L);
                    String prefix;
                    if (selected.split(StringDecryptor.decrypt(-2116573944686497435L)).length < 3 || selected.split(StringDecryptor.decrypt(-2116573953276432027L))[0].length() != 1) {
                        prefix = selected.split(StringDecryptor.decrypt(-2116573987636170395L))[0];
                    } else {
                        StringBuilder builder = new StringBuilder();
                        DialogHelper.appendPart(-2116573970456301211L, builder, selected.split(StringDecryptor.decrypt(-2116573961866366619L))[0]);
                        prefix = builder.append(selected.split(StringDecryptor.decrypt(-2116573979046235803L))[1]).toString();
                    }
                    // The prefix is written to documentTypeInput, while the length cap and the
                    // error reset apply to nameInput and nameLayout.
                    registroFragment4.documentTypeInput.setText(prefix);
                    registroFragment4.nameLayout.setErrorEnabled(false);
                    registroFragment4.nameLayout.setError(null);
                    if (registroFragment4.hasValidDocumentType()) {
                        registroFragment4.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        if (registroFragment4.nameInput.getText().toString().length() > 9) {
                            registroFragment4.nameInput.setText(StringDecryptor.decrypt(-2116573996226104987L));
                            registroFragment4.nameLayout.setErrorEnabled(false);
                            registroFragment4.nameLayout.setError(null);
                        }
                    } else {
                        registroFragment4.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }
                }
                ((Dialog) extraValue).dismiss();
                return;
            }
            // Accept button of the step-4 manual-entry dialog. It copies non-empty text into
            // documentTypeInput, clears nameLayout's error and always dismisses the dialog.
            case 8: {
                EditText editText = (EditText) dataValue;
                RegistroFragment4 registroFragment4 = (RegistroFragment4) ownerValue;
                try {
                    if (AppUtils.isNotEmpty(editText.getText().toString())) {
                        registroFragment4.documentTypeInput.setText(editText.getText());
                        registroFragment4.nameLayout.setErrorEnabled(false);
                        registroFragment4.nameLayout.setError(null);
                    }
                    ((Dialog) extraValue).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                // Calls the service phone number, or the default one when none is configured
                String fallback = StringDecryptor.decrypt(-2116578471582027419L);
                LiteralEtiquetas literalEtiquetas = (LiteralEtiquetas) dataValue;
                // The configured service-stop phone label wins when it is non-empty. Otherwise the
                // built-in fallback number is dialled.
                String str = AppUtils.isNotEmpty(literalEtiquetas.idText_TelefonoParadaServicios) ? literalEtiquetas.idText_TelefonoParadaServicios : fallback;
                // Both the intent action and the URI scheme prefix are decrypted at click time,
                // and the number is appended to the scheme prefix to form the URI.
                String intentAction = StringDecryptor.decrypt(-2116578514531700379L);
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecryptor.decrypt(-2116578630495817371L));
                builder.append(str);
                Intent intent = new Intent(intentAction, Uri.parse(builder.toString()));
                LoginActivity loginActivity = (LoginActivity) ownerValue;
                // The intent is started from the login screen's activity before the dialog passed
                // as extra is dismissed.
                loginActivity.activity.startActivity(intent);
                ((Dialog) extraValue).dismiss();
                return;
            }
            // Contact editing follows the same pattern as case 4, but the fixed entry opens a
            // manual-entry dialog. Its accept button uses action 11, which the default branch
            // handles.
            case 10: {
                StringDecryptor.decrypt(-2116158788852698779L);
                StringDecryptor.decrypt(-2116158879047011995L);
                NumberPicker picker = (NumberPicker) dataValue;
                picker.getValue();
                String selected = AppUtils.ENCRYPTED_KEYS[picker.getValue()];
                boolean matches = selected.contentEquals(StringDecryptor.decrypt(-2116158921996684955L));
                ContactEditFragment contactEditFragment = (ContactEditFragment) ownerValue;
                if (matches) {
                    // Lets the user type the value by hand
                    Context context = contactEditFragment.context;
                    Dialog dialog = new Dialog(context);
                    // A shared helper sets up the dialog here: no title, a transparent background,
                    // the country layout and non-cancelable.
                    DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_pais, false);
                    dialog.setCanceledOnTouchOutside(false);
                    EditText editTextPais = (EditText) dialog.findViewById(R.id.editTextPais);
                    ((TextView) dialog.findViewById(R.id.textViewAceptar)).setOnClickListener(new ActionClickListener(contactEditFragment, editTextPais, dialog, 11));
                    ((TextView) dialog.findViewById(R.id.textViewCancelar)).setOnClickListener(new DialogDismissListener(dialog, 24));
                    dialog.show();
                } else {
                    StringDecryptor.decrypt(-2116158943471521435L);
                    String prefix;
                    if (selected.split(StringDecryptor.decrypt(-2116158947766488731L)).length < 3 || selected.split(StringDecryptor.decrypt(-2116158956356423323L))[0].length() != 1) {
                        prefix = selected.split(StringDecryptor.decrypt(-2116158990716161691L))[0];
                    } else {
                        StringBuilder builder = new StringBuilder();
                        DialogHelper.appendPart(-2116158973536292507L, builder, selected.split(StringDecryptor.decrypt(-2116158964946357915L))[0]);
                        prefix = builder.append(selected.split(StringDecryptor.decrypt(-2116158982126227099L))[1]).toString();
                    }
                    // The prefix goes into prefixField. The phone error is reset to a decrypted
                    // string, not null, matching case 4.
                    contactEditFragment.prefixField.setText(prefix);
                    contactEditFragment.phoneLayout.setErrorEnabled(false);
                    contactEditFragment.phoneLayout.setError(StringDecryptor.decrypt(-2116158999306096283L));
                    // A valid prefix caps phoneField at 9 characters and replaces longer existing
                    // text. Any other prefix allows 15.
                    if (contactEditFragment.isValidPrefix()) {
                        contactEditFragment.phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        if (contactEditFragment.phoneField.getText().toString().length() > 9) {
                            contactEditFragment.phoneField.setText(StringDecryptor.decrypt(-2116159003601063579L));
                            contactEditFragment.phoneLayout.setErrorEnabled(false);
                            contactEditFragment.phoneLayout.setError(StringDecryptor.decrypt(-2116159007896030875L));
                        }
                    } else {
                        contactEditFragment.phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }
                }
                ((Dialog) extraValue).dismiss();
                return;
            }
            // Handles action 11 from the contact-edit manual-entry dialog and any other unlisted
            // value. It copies non-empty text into prefixField, resets the phone error and always
            // dismisses the dialog.
            default: {
                EditText editText = (EditText) dataValue;
                ContactEditFragment contactEditFragment = (ContactEditFragment) ownerValue;
                try {
                    if (AppUtils.isNotEmpty(editText.getText().toString())) {
                        contactEditFragment.prefixField.setText(editText.getText());
                        contactEditFragment.phoneLayout.setErrorEnabled(false);
                        contactEditFragment.phoneLayout.setError(StringDecryptor.decrypt(-2116159012190998171L));
                    }
                    ((Dialog) extraValue).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
