/*
 * Dispatches a click to one of nine behaviours chosen by the integer action code, so one listener
 * class serves receipt cards, dialogs, map markers, identification requests, expandable sections,
 * appointment links, phone calls and an image toggle. The general constructor stores three untyped
 * objects, and onClick casts them to the types its branch expects. A caller must therefore pair
 * each code with matching objects, or the click throws ClassCastException. Cases 1, 2, 5 and 7
 * dismiss a Dialog passed as payload before acting. Cases 0 and 3 first check the network type and
 * show an info dialog instead when it is 0.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.Formatter.Formatter;
import fennorix.virtual.WSLince.Handler.ConfirmacionIdentificacionPacienteHandler;
import fennorix.virtual.WSLince.Request;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import helpers.DialogHelper;
import net.cachapa.expandablelayout.ExpandableLayout;
import strings.StringDecryptor;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 0 to 7 have their own cases and any other value falls
     * through to the ViewFlipper toggle in default.
     */
    public final int action;

    /**
     * The meaning of extra, payload and target depends on action. For example, code 0 expects a
     * ReciboPagerAdapter target, a DatosRecibo payload and a Producto extra, while codes 1, 2, 5
     * and 7 expect payload to be the Dialog to dismiss.
     */
    public final Object extra;
    public final Object payload;
    public final Object target;

    public MultiActionClickListener(Object target, Object payload, Object extra, int action) {

        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Short form for the expand and collapse toggle: it fixes action 4 and places the layout, text
     * and icon in the slots case 4 casts them from.
     */
    public MultiActionClickListener(ExpandableLayout expandableLayout, TextView transactionsValue, ImageView expandMenuImageView) {

        action = 4;
        payload = expandableLayout;
        extra = transactionsValue;
        target = expandMenuImageView;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        Object target = this.target;
        Object extra = this.extra;
        Object payload = this.payload;

        switch(action) {
            case 0:
                int viewHolderPosition = HomeCardsAdapter.EMPTY_TYPE;

                StringDecryptor.decrypt(-2116146475181461147L);
                int defaultCode = AppUtils.DEFAULT_CODE;

                // With no connection the receipt screen is not opened; only an information dialog
                // is shown in the adapter's context.
                if (AppUtils.getNetworkType(((ReciboPagerAdapter) target).context) == 0) {

                    Context context = ((ReciboPagerAdapter) target).context;
                    AppUtils2.createInfoDialog(context.getString(R.string.no_hay_conexion),
                            ((ReciboPagerAdapter) target).context.getString(R.string.no_se_puede_conectar),
                            context);

                } else {

                    // The receipt and product are passed to ConsultaReciboActivity as Gson JSON
                    // strings built at click time.
                    Intent intent = new Intent(((ReciboPagerAdapter) target).context, ConsultaReciboActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116146543900937883L),
                            new com.google.gson.Gson().toJson((DatosRecibo) payload).toString());

                    intent.putExtra(StringDecryptor.decrypt(-2116146573965708955L),
                            new com.google.gson.Gson().toJson((Producto) extra).toString());

                    // The adapter's context must be a HomeActivity, because the both-types flag
                    // and the receipt list for the sums below come from it.
                    boolean hasBoth = ((HomeActivity) ((ReciboPagerAdapter) target).context).hasBothReceiptTypes(((DatosRecibo) payload).COD_RECIBO_UNICO);
                    intent.putExtra(StringDecryptor.decrypt(-2116146612620414619L), hasBoth);

                    try {
                        int completedCount = ((ReciboPagerAdapter) target).adapter.tipoProducto;
                        // Amount extras are added only for tipoProducto values up to 3 or exactly
                        // 6. A value of 2 or 6 adds the summed amounts and copays for the
                        // receipt's FEC_EXPEDICION and COD_RECIBO_UNICO, while 4 or 5 starts the
                        // screen without them.
                        if (completedCount <= 3 || completedCount == 6) {

                            String releaseDate = ((DatosRecibo) payload).FEC_EXPEDICION;
                            double amount = AppUtils.sumImportes(releaseDate, ((DatosRecibo) payload).COD_RECIBO_UNICO, ((HomeActivity) ((ReciboPagerAdapter) target).context).receipts);
                            StringDecryptor.decrypt(-2116146651275120283L);
                            intent.putExtra(StringDecryptor.decrypt(-2116146741469433499L),
                                    amount);

                            double total = AppUtils.sumCopagos(releaseDate, ((DatosRecibo) payload).COD_RECIBO_UNICO, ((HomeActivity) ((ReciboPagerAdapter) target).context).receipts);
                            intent.putExtra(StringDecryptor.decrypt(-2116146793009041051L),
                                    total);
                        }

                    } catch (Exception ex) {
                        // A failure while reading the product type or summing is printed and does
                        // not stop navigation; if the copay sum fails, the amount extra added
                        // before it stays in the intent.
                        ex.printStackTrace();
                    }

                    ((ReciboPagerAdapter) target).context.startActivity(intent);
                }
                break;

            case 1:

                ((Dialog) payload).dismiss();

                // The dialog is dismissed first, then an Intent is built from a decrypted action
                // string and the extra string parsed as a Uri.
                Intent intent = new Intent(StringDecryptor.decrypt(-2116148279067725467L),
                        Uri.parse((String) extra));

                // The context to start from is reached through the ClickDispatcher's target, which
                // must be an ImageViewHolder.
                ImageViewHolder imageViewholder = (ImageViewHolder) ((ClickDispatcher) target).target;
                imageViewholder.adapter.context.startActivity(intent);
                break;

            case 2:

                ((Dialog) payload).dismiss();

                CitaMapCallbacks citaMapCallbacks = (CitaMapCallbacks) target;

                LatLng currentLocation = citaMapCallbacks.activity.selectedLocation;
                // Without a selected location the branch ends after dismissing the dialog. With
                // one, directions run from that location to the marker's position, labelled with
                // the provider's Name.
                if (currentLocation != null) {
                    ConfimacionCitaOnlineActivity mActivity = citaMapCallbacks.activity.activity;
                    com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) extra;

                    AppUtils2.openDirections(mActivity, currentLocation.latitude,
                            currentLocation.longitude, marker
                                    .getPosition().latitude,
                            marker.getPosition().longitude,
                            citaMapCallbacks.activity.provider.Name);
                }

                break;

            case 3:
                RespuestaConsultaPeticionesIdentificacion request =
                        (RespuestaConsultaPeticionesIdentificacion) payload;

                Poliza policyApp = request.polizaVisibilidad.poliza;

                ConsultaPeticionesIdentificacionActivity activity =
                        (ConsultaPeticionesIdentificacionActivity) target;

                // Offline, the confirmation is not sent and no loading dialog appears.
                if (AppUtils.getNetworkType(activity.activity) == 0) {

                    AppUtils2.createInfoDialog(activity.getString(R.string.no_hay_internet),
                            activity.getString(R.string.conecta_a_internet),
                            activity.activity);

                } else {

                    // The loading dialog is stored in the activity's dialog field before the
                    // request is sent.
                    activity.dialog = AppUtils.showLoadingDialog(activity.activity,
                            activity.getString(R.string.conectando_con_fennorix));

                    // send log report
                    HashMap cuando = new HashMap<>();
                    cuando.put(StringDecryptor.decrypt(-2116445009768271515L), StringDecryptor.decrypt(-2116445039833042587L));

                    // The especialidad and proveedor logged come from the first entry of the
                    // activity's first identification response, not from the clicked payload. When
                    // either list is empty or missing, the exception is printed and the event is
                    // logged with only the first parameter.
                    try {
                        cuando.put(StringDecryptor.decrypt(-2116445138617290395L),
                                ((RespuestaConsultaPeticionesIdentificacion) activity.identificationResponses.get(0)).lista.get(0).especialidad);
                        cuando.put(StringDecryptor.decrypt(-2116445194451865243L),
                                ((RespuestaConsultaPeticionesIdentificacion) activity.identificationResponses.get(0)).lista.get(0).proveedor);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116445254581407387L), cuando);

                    // The request XML carries the COLECTIVO, POLIZA and ORDEN of the clicked
                    // payload's policy plus the extra string, and is passed through Formatter with
                    // a decrypted second argument before sending.
                    String xmlString = Formatter.format(Request.addConfirmacionIdentificacionPaciente(policyApp.COLECTIVO,
                            policyApp.POLIZA,
                            policyApp.ORDEN,
                            (String) extra), StringDecryptor.decrypt(-2116445374840491675L));

                    // The reply goes to an IdentificacionListener wrapping the activity.
                    new ConfirmacionIdentificacionPacienteHandler(new IdentificacionListener(activity))
                            .request(StringDecryptor.decrypt(-2116445392020360859L), xmlString);
                }

                break;

            case 4:
                ExpandableLayout expandableLayout = (ExpandableLayout) payload;

                // The text and the icon change together with the layout call, so they stay paired:
                // fully visible text goes with the expand-less icon, and hidden text goes with the
                // expand-more icon.
                boolean expanded = expandableLayout.b();
                ImageView expandIcon = (ImageView) target;
                TextView transactionsValue = (TextView) extra;

                if (expanded) {
                    expandableLayout.a();

                    transactionsValue.animate().alpha(1);
                    expandIcon.setImageResource(R.drawable.ic_expand_less_black_24dp);

                } else {

                    expandableLayout.c(true, true);

                    transactionsValue.animate().alpha(0);
                    expandIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }

                break;

            case 5:
                ((Dialog) payload).dismiss();
                InfoMedicoMapCallback markerCallback5 = (InfoMedicoMapCallback) target;
                LatLng curPos5 = markerCallback5.activity.userLocation;
                InfoMedico2Activity activi5 = markerCallback5.activity;

                // Unlike case 2, a missing user location still does something: it falls back to
                // opening the marker's position with the provider Name instead of directions.
                if (curPos5 != null) {
                    com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) extra;

                    AppUtils2.openDirections(activi5.activity, curPos5.latitude,
                            curPos5.longitude, marker.getPosition().latitude,
                            marker.getPosition().longitude,
                            activi5.provider.Name);

                } else {

                    com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) extra;

                    AppUtils2.openLocation(activi5.activity, marker.getPosition().latitude,
                            marker.getPosition().longitude,
                            activi5.provider.Name);
                }

                break;

            case 6:
                RecyclerAdapterHolder holder = (RecyclerAdapterHolder) target;
                ListaCitasActivity tActivity = ((ListaCitasActivity) holder.owner).context;
                int code = AppUtils.DEFAULT_CODE;

                // The event logs the current user's IdUsuario and the appointment's
                // ClaveCuadroMedico, so User.getInstance().usuario must be set before this click.
                DatosUsuario datosUsuario = User.getInstance().usuario;

                HashMap params6 = new HashMap<>();
                params6.put(StringDecryptor.decrypt(-2116560295280430747L), datosUsuario.IdUsuario);
                params6.put(StringDecryptor.decrypt(-2116560338230103707L), ((Cita) payload).ClaveCuadroMedico);

                ListaCitasActivity cActivity = (ListaCitasActivity) holder.owner;

                AppUtils.logEventWithParams(cActivity.context,
                        StringDecryptor.decrypt(-2116560368294874779L),
                        params6);

                // The meeting link comes from the TuotempoDatosCita in extra and is opened after
                // logging.
                AppUtils2.openUrl(cActivity.context, ((TuotempoDatosCita) extra).meeting_url);

                break;

            case 7:
                ((Dialog) payload).dismiss();
                PedirCitaOnlineActivity citaOnlineActivity = (PedirCitaOnlineActivity) target;
                // Appointments opened from history call the phone literal directly; other flows
                // read the provider stored in preferences.
                if (citaOnlineActivity.fromHistory) {
                    LiteralEtiquetas literals = (LiteralEtiquetas) extra;

                    AppUtils2.callPhone(citaOnlineActivity.hostActivity, literals.idText_TelefonoFennorixLive);

                } else {
                    SharedPreferences prefs7 = AppUtils.getPrefs(citaOnlineActivity.hostActivity);

                    // Both stored JSON strings fall back to decrypted defaults when their keys are
                    // absent.
                    String datosProviderDetalle7 = prefs7.getString(StringDecryptor.decrypt(-2116688641788137115L),
                            StringDecryptor.decrypt(-2116688714802581147L));
                    String datosProvider7 = prefs7.getString(StringDecryptor.decrypt(-2116688719097548443L),
                            StringDecryptor.decrypt(-2116688800701927067L));

                    // Nothing happens past the dismissal when the stored detail string is empty or
                    // when the parsed detail has an empty Phone1.
                    if (AppUtils.isNotEmpty(datosProviderDetalle7)) {

                        int defaultMode = PedirCitaOnlineActivity.DEFAULT_MODE;
                        StringDecryptor.decrypt(-2116688804996894363L);

                        citaOnlineActivity.provider = (DatosProvider) new com.google.gson.Gson().fromJson(datosProvider7, DatosProvider.class);

                        citaOnlineActivity.providerDetail = (DatosProviderDetalle) DialogHelper.parseJson(datosProviderDetalle7, DatosProviderDetalle.class);
                        if (AppUtils.isNotEmpty(citaOnlineActivity.providerDetail.Phone1)) {

                            // The condition reduces to Phone2 being non-empty with a length other
                            // than 1. A Phone2 of one character, like an empty one, leads to a
                            // direct call of Phone1, while a longer one opens the choice dialog.
                            if (AppUtils.isNotEmpty(citaOnlineActivity.providerDetail.Phone2) && (!AppUtils.isNotEmpty(citaOnlineActivity.providerDetail.Phone2) || citaOnlineActivity.providerDetail.Phone2.length() != 1)) {

                                StringDecryptor.decrypt(-2116689187248983707L);

                                // Several numbers: let the user pick which one to call
                                PedirCitaOnlineActivity dialogActivity = citaOnlineActivity.hostActivity;
                                DatosProviderDetalle detail = citaOnlineActivity.providerDetail;
                                String phone1 = detail.Phone1;
                                String phone2 = detail.Phone2;
                                String phone3 = detail.Phone3;

                                // The dialog is cancelable and closes on outside touches, so
                                // leaving it without picking a row makes no call.
                                Dialog dialog = new Dialog(dialogActivity, 2131886327);
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(2131492981);
                                dialog.setCancelable(true);
                                dialog.getContext();
                                dialog.setCanceledOnTouchOutside(true);

                                ((TextView) dialog.findViewById(2131297659))
                                        .setText(dialogActivity.getString(2131821462) + StringDecryptor.decrypt(-2115567608079240859L));

                                View phoneRow1 = (LinearLayout) dialog.findViewById(2131296573);
                                // A number gets its own row only when present, with a
                                // DialogCallClickListener carrying the number, the dialog and the
                                // row index 0, 1 or 2.
                                if (AppUtils.isNotEmpty(phone1)) {
                                    ((TextView) dialog.findViewById(2131297941))
                                            .setText(dialogActivity.getString(2131821456) + StringDecryptor.decrypt(-2115567616669175451L));
                                    ((TextView) dialog.findViewById(2131297903)).setText(phone1);
                                    phoneRow1.setOnClickListener(new DialogCallClickListener(citaOnlineActivity, dialogActivity, phone1, dialog, 0));
                                    phoneRow1.setVisibility(View.VISIBLE);
                                } else {
                                    phoneRow1.setVisibility(View.GONE);
                                }

                                View phoneRow2 = (LinearLayout) dialog.findViewById(2131296574);
                                // Phone2 and Phone3 are also hidden when they equal a decrypted
                                // string, a check Phone1 does not get.
                                if (AppUtils.isNotEmpty(phone2)
                                        && !phone2.contentEquals(StringDecryptor.decrypt(-2115567638144011931L))) {
                                    ((TextView) dialog.findViewById(2131297942))
                                            .setText(dialogActivity.getString(2131821456) + StringDecryptor.decrypt(-2115567646733946523L));
                                    ((TextView) dialog.findViewById(2131297904)).setText(phone2);
                                    phoneRow2.setOnClickListener(new DialogCallClickListener(citaOnlineActivity, dialogActivity, phone2, dialog, 1));
                                    phoneRow2.setVisibility(View.VISIBLE);
                                } else {
                                    phoneRow2.setVisibility(View.GONE);
                                }

                                View phoneRow3 = (LinearLayout) dialog.findViewById(2131296575);
                                if (AppUtils.isNotEmpty(phone3)
                                        && !phone3.contentEquals(StringDecryptor.decrypt(-2115567668208783003L))) {
                                    ((TextView) dialog.findViewById(2131297943))
                                            .setText(dialogActivity.getString(2131821456) + StringDecryptor.decrypt(-2115567676798717595L));
                                    ((TextView) dialog.findViewById(2131297905)).setText(phone3);
                                    phoneRow3.setOnClickListener(new DialogCallClickListener(citaOnlineActivity, dialogActivity, phone3, dialog, 2));
                                    phoneRow3.setVisibility(View.VISIBLE);
                                } else {
                                    phoneRow3.setVisibility(View.GONE);
                                }

                                ((LinearLayout) dialog.findViewById(2131296576)).setVisibility(View.GONE);
                                ((LinearLayout) dialog.findViewById(2131296577)).setVisibility(View.GONE);
                                ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 21));
                                // Shown after the two remaining rows are hidden and the close
                                // control is wired to dismiss it.
                                dialog.show();

                            } else {

                                StringDecryptor.decrypt(-2116689036925128347L);

                                // Single-number path: Phone1 is called at once, with no dialog.
                                AppUtils2.callPhone(citaOnlineActivity.hostActivity,
                                        citaOnlineActivity.providerDetail.Phone1);
                            }
                        }
                    }
                }

                break;

            default:

                // Child 0 is the only value treated as the first state. From 0 the flipper moves
                // to child 1, the label becomes ocultar_imagen and the error layout is hidden.
                // From any other child it returns to 0, restores ampliar_imagen and shows the
                // error layout again.
                int value = ((ViewFlipper) payload).getDisplayedChild();
                TextView imageToggleText = (TextView) extra;
                if (value == 0) {

                    ((ViewFlipper) payload).setDisplayedChild(1);
                    imageToggleText.setText(((SolicitudTarjetasActivity) target).getString(R.string.ocultar_imagen));
                    ((SolicitudTarjetasActivity) target).errorLayout.setVisibility(View.GONE);

                } else {

                    ((ViewFlipper) payload).setDisplayedChild(0);
                    imageToggleText.setText(((SolicitudTarjetasActivity) target).getString(R.string.ampliar_imagen));
                    ((SolicitudTarjetasActivity) target).errorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
