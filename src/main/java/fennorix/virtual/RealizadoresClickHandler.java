/*
 * Handles the buttons of a dialog that RealizadoresActivity shows for the provider at
 * selectedIndex. Action 0 dismisses the dialog. If the activity is loaded, it saves the filter, a
 * copied detail and the provider as JSON in encrypted prefs and opens PedirCitaOnlineActivity in
 * place of this screen. If not, it offers the provider's numbers in a message or call dialog. Any
 * other action dismisses the dialog and closes the activity.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import strings.StringDecryptor;

import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.DialogActionListener;

import com.google.gson.Gson;

public final class RealizadoresClickHandler implements View.OnClickListener {
    /**
     * 0 runs the booking or call flow; every other value only closes.
     */
    public final int action;
    public final RealizadoresActivity activity;
    /**
     * The dialog that holds the tapped button; both branches dismiss it first.
     */
    public final Dialog dialog;

    public RealizadoresClickHandler(RealizadoresActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:

                    dialog.dismiss();

                    // loaded picks between opening online booking and offering phone numbers.
                    if (activity.loaded) {

                        // selectedIndex must be a valid index into items here.
                        final DatosProvider provider = (DatosProvider) activity.items.get(activity.selectedIndex);
                        final DatosProviderDetalle detalle = new DatosProviderDetalle();

                        detalle.Name = provider.Name;
                        detalle.MatrixDelegationId = provider.MatrixDelegationId;
                        detalle.SpecialityName = provider.SpecialityName;
                        detalle.Phone1 = provider.Phone1;
                        detalle.MobilePhone1 = provider.MobilePhone1;
                        // Both centre id fields get the provider's Tuotempo_Idcentro through a
                        // chained assignment.
                        detalle.TichCenterId = detalle.Tuotempo_Idcentro = provider.Tuotempo_Idcentro;
                        detalle.SpecialityId = provider.SpecialityId;
                        detalle.Tuotempo_Idproveedor = provider.Tuotempo_Idproveedor;

                        // Three JSON strings go into the encrypted prefs: the activity's policy,
                        // the new detail and the provider itself; apply writes them
                        // asynchronously.
                        SharedPreferences prefdatos = AppUtils.getEncryptedPrefs(activity.self);
                        SharedPreferences.Editor editor = prefdatos.edit();
                        String jsonFiltro = new Gson().toJson(activity.policy);
                        String jsonProviderDetalle = new Gson().toJson(detalle);
                        String jsonProvider = new Gson().toJson(provider);
                        editor.putString(StringDecryptor.decrypt(-2115581021262106267L), jsonFiltro);
                        editor.putString(StringDecryptor.decrypt(-2115581094276550299L), jsonProviderDetalle);
                        editor.putString(StringDecryptor.decrypt(-2115581167290994331L), jsonProvider);
                        editor.apply();

                        // The extras are the fixed value 3, false and activity.mode, under decoded
                        // keys.
                        Intent i = new Intent(activity.self, PedirCitaOnlineActivity.class);
                        i.putExtra(StringDecryptor.decrypt(-2115581248895372955L), 3);
                        i.putExtra(StringDecryptor.decrypt(-2115581283255111323L), false);
                        i.putExtra(StringDecryptor.decrypt(-2115581351974588059L), activity.mode);
                        activity.self.startActivity(i);

                        // This activity is finished, so going back from booking does not return to
                        // the provider list.
                        activity.finish();

                    } else {

                        // Phone and mobile start as decoded defaults. Each is replaced by the
                        // provider's value only when that value is non-empty and longer than one
                        // character, so a one-character value keeps the default.
                        String phone = StringDecryptor.decrypt(-2115581407809162907L);
                        String mobile = StringDecryptor.decrypt(-2115581412104130203L);
                        if (AppUtils.isNotEmpty(((DatosProvider) activity.items.get(activity.selectedIndex)).Phone1) && ((DatosProvider) activity.items.get(activity.selectedIndex)).Phone1.length() > 1)
                            phone = ((DatosProvider) activity.items.get(activity.selectedIndex)).Phone1;
                        if (AppUtils.isNotEmpty(((DatosProvider) activity.items.get(activity.selectedIndex)).MobilePhone1) && ((DatosProvider) activity.items.get(activity.selectedIndex)).MobilePhone1.length() > 1)
                            mobile = ((DatosProvider) activity.items.get(activity.selectedIndex)).MobilePhone1;
                        String other = StringDecryptor.decrypt(-2115581416399097499L);

                        // Only one of the two numbers available: use it directly
                        if (AppUtils.isNotEmpty(phone) && !AppUtils.isNotEmpty(mobile)) {
                            other = phone;
                        }
                        // When both numbers or neither are set, other keeps its decoded default.
                        if (!AppUtils.isNotEmpty(phone) && AppUtils.isNotEmpty(mobile)) {
                            other = mobile;
                        }
                        // A non-empty other is shown on its own in a blocking message dialog
                        // instead of the call dialog.
                        if (AppUtils.isNotEmpty(other)) {
                            int defaultMode = RealizadoresActivity.DEFAULT_MODE;
                            StringDecryptor.decrypt(-2115581420694064795L);
                            AppUtils2.showBlockingMessageDialog(activity.self, other);
                        } else {
                            int defaultMode = RealizadoresActivity.DEFAULT_MODE;
                            StringDecryptor.decrypt(-2115581493708508827L);

                            final String callPhone = StringDecryptor.decrypt(-2115581575312887451L);
                            // Builds a call dialog with up to three rows: the phone row appears
                            // when phone is non-empty, and the mobile and custom rows appear when
                            // their number is non-empty and differs from a decoded value.
                            final Dialog dialog = new Dialog(activity.self, R.style.CallDialogStyle);
                            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setContentView(R.layout.layout_dialog_call);
                            dialog.setCancelable(false);
                            dialog.getContext();
                            // Setting this to true also makes the dialog cancelable again, which
                            // overrides the false set just above.
                            dialog.setCanceledOnTouchOutside(true);
                            ((TextView) dialog.findViewById(R.id.textViewTitle)).setText(activity.self.getString(R.string.LLAMADA_ACEPTAR) + StringDecryptor.decrypt(-2115637444247473819L));

                            final LinearLayout rowPhone = (LinearLayout) dialog.findViewById(R.id.linear_phoneLL);
                            if (AppUtils.isNotEmpty(phone)) {
                                ((TextView) dialog.findViewById(R.id.textViewPhone)).setText(activity.self.getString(R.string.LLAMADA_TELEFONO) + StringDecryptor.decrypt(-2115637452837408411L));
                                ((TextView) dialog.findViewById(R.id.textPhone)).setText(phone);
                                // Each row's DialogActionListener gets its number and the dialog,
                                // with action 5 for phone, 0 for mobile and 1 for the custom
                                // number.
                                rowPhone.setOnClickListener(new DialogActionListener(activity.self, phone, dialog, 5));
                                rowPhone.setVisibility(View.VISIBLE);
                            } else rowPhone.setVisibility(View.GONE);

                            final LinearLayout rowMobile = (LinearLayout) dialog.findViewById(R.id.linear_phonetLL);
                            if (!AppUtils.isNotEmpty(mobile) || mobile.contentEquals(StringDecryptor.decrypt(-2115637474312244891L))) {
                                rowMobile.setVisibility(View.GONE);
                            } else {
                                ((TextView) dialog.findViewById(R.id.textViewPhonet)).setText(activity.self.getString(R.string.LLAMADA_TELEFONO) + StringDecryptor.decrypt(-2115637482902179483L));
                                ((TextView) dialog.findViewById(R.id.textPhonet)).setText(mobile);
                                rowMobile.setOnClickListener(new DialogActionListener(activity.self, mobile, dialog, 0));
                                rowMobile.setVisibility(View.VISIBLE);
                            }

                            final LinearLayout rowOther = (LinearLayout) dialog.findViewById(R.id.linear_customPhoneLL);
                            if (!AppUtils.isNotEmpty(callPhone) || callPhone.contentEquals(StringDecryptor.decrypt(-2115637504377015963L))) {
                                rowOther.setVisibility(View.GONE);
                            } else {
                                ((TextView) dialog.findViewById(R.id.textViewCustomphone)).setText(activity.self.getString(R.string.LLAMADA_TELEFONO) + StringDecryptor.decrypt(-2115637512966950555L));
                                ((TextView) dialog.findViewById(R.id.textCustomphone)).setText(callPhone);
                                rowOther.setOnClickListener(new DialogActionListener(activity.self, callPhone, dialog, 1));
                                rowOther.setVisibility(View.VISIBLE);
                            }
                            ((LinearLayout) dialog.findViewById(R.id.linear_voucher)).setVisibility(View.GONE);
                            ((LinearLayout) dialog.findViewById(R.id.linear_crm)).setVisibility(View.GONE);
                            TextView okButton = (TextView) dialog.findViewById(R.id.btnConfirm);
                            // The confirm button closes through DialogDismissListener2.
                            okButton.setOnClickListener(new DialogDismissListener2(dialog, activity.self));
                            dialog.show();
                        }
                    }

                break;
            default:

                    dialog.dismiss();

                    activity.finish();

                break;
        }
    }
}
