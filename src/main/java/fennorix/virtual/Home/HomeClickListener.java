/*
 * Routes taps on the home screen to one action, chosen by the integer fixed at construction, so
 * one listener class can serve many buttons. Codes 0 to 15 each have a branch, and any other value
 * opens the centres screen. Most branches build an explicit Intent from the host HomeActivity's
 * activity field and start another screen. Others open a custom tab, show contact phones, hide a
 * view, dismiss dialogs, ask for a permission, or send a patient-identification confirmation
 * request. The host fields used here (identificationRequests, welcomeDialog, errorDialog,
 * loadingDialog) are read when the tap happens, so they must be set before the matching button can
 * be tapped.
 */
package fennorix.virtual.Home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import permissions.PermissionCompat;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Ayuda.AyudaActivity;
import fennorix.virtual.CentrosActivity;
import fennorix.virtual.ConsultaPeticionesIdentificacionActivity;
import fennorix.virtual.ConsultarDocumentosActivity;
import fennorix.virtual.ContactoActivity;
import fennorix.virtual.MyApplication;
import fennorix.virtual.NuevaConsultaDrVirtualActivity;
import fennorix.virtual.PedirCitaOnlineActivity;
import fennorix.virtual.PorserdeasisaActivity;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.Formatter.Formatter;
import fennorix.virtual.WSLince.Handler.ConfirmacionIdentificacionPacienteHandler;
import fennorix.virtual.WSLince.Request;
import strings.StringDecoder;

import java.util.HashMap;
import java.util.List;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value outside 0–15, including a negative one, falls through
     * to the default branch.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity;
        HomeActivity paramContext;
        Intent intent;
        switch (this.action) {
            case 0:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, PorserdeasisaActivity.class);

                homeActivity.startActivity(intent);
                return;
            case 1:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, AyudaActivity.class);
                // Passes 0 and the application's current foreground flag as extras. Both keys are
                // decoded at run time, as every key in this class is.
                intent.putExtra(StringDecoder.decode(-2116505727720935067L), 0);
                intent.putExtra(StringDecoder.decode(-2116505762080673435L), ((MyApplication) homeActivity.activity.getApplicationContext()).foreground);
                homeActivity.startActivity(intent);
                return;
            case 2:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, ContactoActivity.class);

                homeActivity.startActivity(intent);
                return;
            case 3:
                // Opens a decoded address in a custom tab on the host's activity instead of
                // starting an app screen.
                AppUtils2.openCustomTab(activity.activity, StringDecoder.decode(-2116505787850477211L));
                return;
            case 4:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, ConsultarDocumentosActivity.class);

                homeActivity.startActivity(intent);
                return;
            case 5:
                AppUtils2.showContactPhonesByProduct(this.activity.activity);
                return;
            case 6:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, NuevaConsultaDrVirtualActivity.class);
                homeActivity.activity.startActivity(intent);
                return;
            case 7:
                // Looks the view up in the host's own layout, and the null check makes the tap do
                // nothing when the view is absent. Visibility 8 is View.GONE, so the view also
                // stops taking layout space.
                LinearLayout layout = this.activity.findViewById(2131296547);
                if (layout != null) {
                    layout.setVisibility(8);
                }
                return;
            case 8:
                this.activity.closeCardDetail();
                return;
            case 9:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                // All four request values come from the first identification request and from the
                // first entry of its lista. Both lists must be non-empty, or get(0) throws before
                // any dialog is shown.
                String str1 = ((RespuestaConsultaPeticionesIdentificacion) homeActivity.identificationRequests.get(0)).polizaVisibilidad.poliza.COLECTIVO;
                String str2 = ((RespuestaConsultaPeticionesIdentificacion) homeActivity.identificationRequests.get(0)).polizaVisibilidad.poliza.POLIZA;
                String str3 = ((RespuestaConsultaPeticionesIdentificacion) homeActivity.identificationRequests.get(0)).polizaVisibilidad.poliza.ORDEN;
                String str4 = ((RespuestaConsultaPeticionesIdentificacion) homeActivity.identificationRequests.get(0)).lista.get(0).cod_confirmacion;
                // A network type of 0 is treated as no connection. An info dialog is shown, and
                // neither the analytics event nor the request is sent.
                if (AppUtils.getNetworkType(homeActivity.activity) == 0) {

                    AppUtils2.createInfoDialog(homeActivity.getString(2131820767), homeActivity.getString(2131821402), paramContext);
                    return;
                } else {
                    // The loading dialog is stored on the host rather than in a local variable, so
                    // it can still be reached after onClick returns and the request is still
                    // running.
                    homeActivity.extraDialog = AppUtils.showLoadingDialog(homeActivity.activity, homeActivity.getString(2131820769));
                    HashMap str5 = new HashMap();
                    str5.put(StringDecoder.decode(-2116527198262447771L), StringDecoder.decode(-2116527228327218843L));
                    // Specialty and provider are optional extras for the analytics event. If
                    // reading them throws, the trace is printed and the event is logged with only
                    // the fixed entry put above.
                    try {
                        str5.put(StringDecoder.decode(-2116527327111466651L), ((RespuestaConsultaPeticionesIdentificacion) homeActivity.identificationRequests.get(0)).lista.get(0).especialidad);
                        str5.put(StringDecoder.decode(-2116527382946041499L), ((RespuestaConsultaPeticionesIdentificacion) homeActivity.identificationRequests.get(0)).lista.get(0).proveedor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.logEventWithParams(homeActivity.activity, StringDecoder.decode(-2116527443075583643L), str5);
                    // The policy collective, number, order and confirmation code are assembled
                    // into a request list. That list is formatted with a decoded template and sent
                    // through a handler whose callback is bound to the host, so the reply is
                    // handled asynchronously.
                    List<String> str = Request.addConfirmacionIdentificacionPaciente(str1, str2, str3, str4);
                    ConfirmacionIdentificacionPacienteHandler pacienteHandler = new ConfirmacionIdentificacionPacienteHandler(new ConfirmacionPacienteCallback(homeActivity));
                    pacienteHandler.request(StringDecoder.decode(-2116527580514537115L), Formatter.format(str, StringDecoder.decode(-2116527563334667931L)));

                    return;
                }
            case 10:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, ConsultaPeticionesIdentificacionActivity.class);

                homeActivity.startActivity(intent);
                return;
            case 11:
                // SDK_INT above 32 means Android 13 or later, where this permission is requested
                // at run time. On older versions the host carries on directly through
                // onContactsPermissionGranted.
                if (Build.VERSION.SDK_INT > 32) {
                    if (this.activity.shouldShowRequestPermissionRationale(StringDecoder.decode(-2116510757127638683L))) {

                        // When the system reports that a rationale should be shown, an explanatory
                        // dialog appears instead of the permission request.
                        AppUtils2.createInfoDialog(this.activity.getString(2131820649), this.activity.getString(2131821420), this.activity.activity);
                    } else if (Build.VERSION.SDK_INT > 32) {
                        try {
                            // Request code 112 identifies this request in the host's
                            // permission-result handling. Any exception thrown while requesting is
                            // caught and ignored.
                            PermissionCompat.requestPermissions(this.activity, new String[]{StringDecoder.decode(-2116532674345750171L)}, 112);
                        } catch (Exception e) {
                        }
                    }
                } else this.activity.onContactsPermissionGranted();
                // Runs on every path through this branch, so welcomeDialog must be non-null
                // whenever this button can be tapped.
                this.activity.welcomeDialog.dismiss();
                return;
            case 12:
                homeActivity = this.activity;
                // errorDialog is dismissed without a null check, while loadingDialog is checked.
                // The host activity is then finished.
                homeActivity.errorDialog.dismiss();
                Dialog dialog1 = homeActivity.loadingDialog;
                if (dialog1 != null)
                    dialog1.dismiss();
                homeActivity.finish();
                return;
            case 13:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, PedirCitaOnlineActivity.class);
                // Starts the appointment screen with an int extra of 1 and a boolean extra of
                // true.
                intent.putExtra(StringDecoder.decode(-2116513888158797467L), 1);
                intent.putExtra(StringDecoder.decode(-2116513922518535835L), true);
                homeActivity.activity.startActivity(intent);
                return;
            case 14:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                // Passes the product type of the first policy whose autorizaciones flag is set, or
                // 1 if none is set or the list is empty. For example, flags false, true, true with
                // types 3, 5, 7 give 5.
                List list = AppUtils.getPolizasVisibilidad();
                int tipoProducto = 1;
                for (int item = 0; item < list.size(); item++) {
                    if (((PolizaVisibilidad) list.get(item)).autorizaciones) {
                        tipoProducto = ((PolizaVisibilidad) list.get(item)).tipoproducto;
                        break;
                    }
                }
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, SolicitarAutorizacionActivity.class);
                intent.putExtra(StringDecoder.decode(-2116517697794789019L), tipoProducto);
                homeActivity.activity.startActivity(intent);
                return;
            case 15:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                intent = new Intent(paramContext, ConsultarDocumentosActivity.class);

                homeActivity.startActivity(intent);
                return;
            default:
                homeActivity = this.activity;
                paramContext = homeActivity.activity;
                // Opens the centres screen with a boolean extra set to true.
                intent = new Intent(paramContext, CentrosActivity.class);
                intent.putExtra(StringDecoder.decode(-2116520291955035803L), true);

                homeActivity.startActivity(intent);

        }
    }

}
