/*
 * Applies the results of service requests to the screen that issued them; kind chooses the branch
 * and what the two captured objects are cast to. Kind 0 merges updated medical offices into a
 * List, saves and reloads them, and rebuilds the CentrosActivity list, map markers and search.
 * Kind 2 renders notification HTML into a TextView. Kind 3 handles a RealizadoresActivity provider
 * update by offering a booking or phone dialog and recording the choice on the matching
 * authorization. Every other kind shows a card-delivery address on a SolicitudTarjetasActivity.
 * Each branch calls parseResponse once and skips its main work when the result is null.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.AutorizacionData;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.RespuestaActualizacionOficinas;
import fennorix.virtual.Respuestas.RespuestaActualizarRealizador;
import fennorix.virtual.Respuestas.RespuestaDireccion;
import fennorix.virtual.Respuestas.RespuestaNotificacion;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import callbacks.ResponseListener;
import com.google.gson.Gson;
import helpers.DialogHelper;
import app.network.ApiRequestTask;
import strings.StringDecryptor;
import support.AppointmentComparator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Handles the responses of several service requests; {@code kind} selects the
 * screen the response belongs to.
 */
public final class ResponseDispatcher implements ResponseListener {
    /**
     * Must agree with the objects passed to the constructor: if a kind's expected owner and target
     * types do not match them, the first cast in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object ownerRefCaptured;
    public final Object targetRefCaptured;

    public ResponseDispatcher(Object ownerRefCaptured, int kind, Object targetRefCaptured) {
        this.kind = kind;
        this.ownerRefCaptured = ownerRefCaptured;
        this.targetRefCaptured = targetRefCaptured;
    }

    @Override
    public void onResponse(ApiRequestTask request) {
        final Object ownerRef = ownerRefCaptured;
        final Object targetRef = targetRefCaptured;
        switch (kind) {
            // Here the owner is a CentrosUpdateRunnable and the target is the List of
            // OficinasActualizacion that is merged, saved and sorted in place.
            case 0: {
                Object rawRespObj = request.parseResponse();
                if (rawRespObj != null) {
                    Object rawRespObj2 = rawRespObj;
                    if ((rawRespObj2 instanceof RespuestaActualizacionOficinas)) {
                        RespuestaActualizacionOficinas ofResponse = (RespuestaActualizacionOficinas) rawRespObj2;
                        // Only a Result matching the decrypted status string updates anything; any
                        // other result leaves the list and the screen untouched.
                        if (ofResponse.Result.contentEquals(StringDecryptor.decrypt(-2116262890270019227L))) {
                            // The values read here are not used
                            int mode = CentrosActivity.DEFAULT_MODE;
                            StringDecryptor.decrypt(-2116262898859953819L);
                            ofResponse.listaOficinas.size();
                            int code = AppUtils.DEFAULT_CODE;
                            int index = 0;
                            // Merge step one removes every stored office whose COD_CENTRO equals
                            // that of any incoming office, so updated offices are replaced rather
                            // than duplicated.
                            while (true) {
                                if (index >= ofResponse.listaOficinas.size()) {
                                    break;
                                }
                                OficinasActualizacion oficinasActualizacion = ofResponse.listaOficinas.get(index);
                                // Walking from the end means remove(j) shifts only indexes already
                                // visited. Example: with target [A, B, A2], where A2 shares A's
                                // code, and incoming A, j=2 removes A2, j=1 keeps B and j=0
                                // removes A, leaving [B].
                                for (int j = ((List) targetRef).size() - 1; j >= 0; j--) {
                                    if (oficinasActualizacion.COD_CENTRO.contentEquals(((OficinasActualizacion) ((List) targetRef).get(j)).COD_CENTRO)) {
                                        int removedMode = CentrosActivity.DEFAULT_MODE;
                                        StringDecryptor.decrypt(-2116263053478776475L);
                                        String removedName = ((OficinasActualizacion) ((List) targetRef).get(j)).NOM_CENTRO;
                                        int removedCode = AppUtils.DEFAULT_CODE;
                                        ((List) targetRef).remove(j);
                                    }
                                }
                                index++;
                            }
                            for (int position = 0; position < ofResponse.listaOficinas.size(); position++) {
                                // Step two re-adds only incoming offices with a non-empty
                                // NOM_CENTRO. An incoming office with code X and an empty name
                                // therefore removes the old X and adds nothing, which deletes it.
                                if (AppUtils.isNotEmpty(ofResponse.listaOficinas.get(position).NOM_CENTRO)) {
                                    int addedMode = CentrosActivity.DEFAULT_MODE;
                                    StringDecryptor.decrypt(-2116263255342239387L);
                                    String addedName = ofResponse.listaOficinas.get(position).NOM_CENTRO;
                                    ((List) targetRef).add(ofResponse.listaOficinas.get(position));
                                }
                            }
                            try {
                                // A failed sort is only logged, and the list is then saved in
                                // merge order.
                                Collections.sort((List) targetRef, new AppointmentComparator(12));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CentrosActivity centrosActivity = ((CentrosUpdateRunnable) ownerRef).activity;
                            // The merged list is persisted before the screen reads it back, so the
                            // UI shows the stored copy rather than targetRef itself.
                            AppUtils.saveCentros(centrosActivity.activity, (List) targetRef);
                            CentrosActivity centrosActivity2 = ((CentrosUpdateRunnable) ownerRef).activity;
                            CentrosActivity centrosActivityCtx = centrosActivity2.activity;
                            Calendar calendar = Calendar.getInstance();
                            // Stores the current time, formatted with a decrypted pattern, in
                            // preferences when this refresh completes.
                            String format = new SimpleDateFormat(StringDecryptor.decrypt(-2115668307882462875L)).format(calendar.getTime());
                            SharedPreferences.Editor edit = AppUtils.getPrefs(centrosActivityCtx).edit();
                            edit.putString(StringDecryptor.decrypt(-2115668355127103131L), format);
                            edit.apply();
                            StringDecryptor.decrypt(-2115668471091220123L);
                            ((MyApplication) centrosActivity2.getApplication()).getClass();
                            // Reloaded from storage and sorted with SortingComparator(0) for
                            // display, separately from the AppointmentComparator(12) order used
                            // before saving.
                            centrosActivity2.oficinas = AppUtils.loadOficinas(centrosActivity2.activity);
                            try {
                                Collections.sort(centrosActivity2.oficinas, new SortingComparator(0, centrosActivity2));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            StickyListHeadersListView stickyListHeadersListView = (StickyListHeadersListView) centrosActivity2.findViewById(R.id.lv_centros);
                            // The first response builds the adapter. Later responses point both
                            // originalItems and items at the new list, so filtering and display
                            // share it, then notify the list view.
                            if (centrosActivity2.adapter == null) {
                                centrosActivity2.adapter = new CentroListAdapter(centrosActivity2, centrosActivity2.oficinas);
                                stickyListHeadersListView.setAdapter(centrosActivity2.adapter);
                            } else {
                                CentroListAdapter centroListAdapter = centrosActivity2.adapter;
                                centroListAdapter.originalItems = centrosActivity2.oficinas;
                                centroListAdapter.items = centrosActivity2.oficinas;
                                centroListAdapter.notifyDataSetChanged();
                            }
                            // Markers come from adapter.items, which at this point is the freshly
                            // loaded oficinas list.
                            centrosActivity2.addMarkers(centrosActivity2.adapter.items);
                            TextView textView = centrosActivity2.summaryView;
                            // summaryView is optional. When present, it shows the search hint, the
                            // item count and a label joined by decrypted separators.
                            if (textView != null) {
                                textView.setText(centrosActivity2.getString(R.string.hint_busqueda_centro) + StringDecryptor.decrypt(-2116272755809898139L) + centrosActivity2.adapter.items.size() + StringDecryptor.decrypt(-2116272764399832731L) + centrosActivity2.getString(R.string.lb_centros));
                            }
                            EditText editText = (EditText) centrosActivity2.findViewById(R.id.tinpt_buscar_centro);
                            centrosActivity2.searchField = editText;
                            // addTextChangedListener adds a watcher to any already attached, while
                            // setOnItemClickListener replaces the previous click listener.
                            editText.addTextChangedListener(new SearchTextWatcher(centrosActivity2, 1));
                            stickyListHeadersListView.setOnItemClickListener(new CentrosItemClickListener(centrosActivity2, 1));
                            int finalMode = CentrosActivity.DEFAULT_MODE;
                            StringDecryptor.decrypt(-2116263461500669595L);
                            int finalCode = AppUtils.DEFAULT_CODE;
                            return;
                        }
                        return;
                    }
                }
                return;
            }

            // Here the target is the TextView that shows the notification text.
            case 2: {
                // The response is cast without an instanceof check, so a non-null response of
                // another type throws here rather than being ignored as in the other branches.
                RespuestaNotificacion respuestaNotificacion = (RespuestaNotificacion) request.parseResponse();
                // A null response, salida or descripcionApp leaves the TextView's text as it was.
                if (respuestaNotificacion != null) {
                    Notificacion notificacion = respuestaNotificacion.salida;
                    if (notificacion != null) {
                        String descripcionApp = notificacion.descripcionApp;
                        if (descripcionApp != null) {
                            // Html.fromHtml turns the markup into styled text, with a URLSpan for
                            // each anchor.
                            Spanned fromHtml = Html.fromHtml(descripcionApp);
                            ((TextView) targetRef).setText(fromHtml);
                            // Mask 1 is Linkify.WEB_URLS, applied only to a text without links of its
                            // own, which it would drop. The movement method set next makes the
                            // links respond to taps.
                            if (fromHtml.getSpans(0, fromHtml.length(), android.text.style.URLSpan.class).length == 0) {
                                Linkify.addLinks((TextView) targetRef, 1);
                            }
                            ((TextView) targetRef).setMovementMethod(new StringResultCallback(this));
                        }
                    }
                }
                return;
            }

            // Here the owner is the RealizadoresActivity and the target a Dialog. The dialog is
            // dismissed before parsing, so it closes even when the response is null or of another
            // type.
            case 3: {
                ((Dialog) targetRef).dismiss();
                Object rawRespObj3 = request.parseResponse();
                if (rawRespObj3 != null) {
                    Object rawRespObj32 = rawRespObj3;
                    if (rawRespObj32 instanceof RespuestaActualizarRealizador) {
                        RespuestaActualizarRealizador respuestaActualizarRealizador = (RespuestaActualizarRealizador) rawRespObj32;
                        int realizadoresMode = RealizadoresActivity.DEFAULT_MODE;
                        StringDecryptor.decrypt(-2115580858053349019L);
                        new Gson().toJson(respuestaActualizarRealizador);
                        int responseCode = AppUtils.DEFAULT_CODE;
                        // Result 0 is success. Any other value shows the response Message in a
                        // dialog and changes nothing else.
                        if (respuestaActualizarRealizador.Result == 0) {
                            // A selectedIndex of -1 means no provider was picked from the list.
                            // Then dialogMode stays 0, the activity finishes, and the
                            // authorization records the typed search text instead of a provider
                            // name.
                            int selected = ((RealizadoresActivity) ownerRef).selectedIndex;
                            int dialogMode = 0;
                            if (selected != -1) {
                                boolean onlineAvailable;
                                try {
                                    // Online booking starts as possible only when
                                    // Tuotempo_Idcentro is non-empty and parses to a positive int.
                                    // For example, 17 passes and 0 fails, while non-numeric text
                                    // throws and counts as false.
                                    if (AppUtils.isNotEmpty(((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(selected)).Tuotempo_Idcentro) && Integer.parseInt(((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).Tuotempo_Idcentro) > 0) {
                                        onlineAvailable = true;
                                    } else {
                                        onlineAvailable = false;
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    onlineAvailable = false;
                                }
                                int userCode = AppUtils.DEFAULT_CODE;
                                DatosUsuario datosUsuario = User.getInstance().usuario;
                                boolean holderIsUser;
                                // holderIsUser is true when isAdult accepts the birth date,
                                // NIF_TOMADOR equals the user's NumeroDocumento, and NIF is either
                                // empty or equal to NIF_TOMADOR.
                                if (AppUtils2.isAdult(((RealizadoresActivity) ownerRef).policy.poliza.FEC_NACIMIENTO) && ((RealizadoresActivity) ownerRef).policy.poliza.NIF_TOMADOR.contentEquals(datosUsuario.NumeroDocumento)) {
                                    if (AppUtils.isNotEmpty(((RealizadoresActivity) ownerRef).policy.poliza.NIF)) {
                                        Poliza poliza = ((RealizadoresActivity) ownerRef).policy.poliza;
                                        holderIsUser = poliza.NIF.contentEquals(poliza.NIF_TOMADOR);
                                    } else {
                                        holderIsUser = true;
                                    }
                                } else {
                                    holderIsUser = false;
                                }
                                String policyKey = AppUtils2.getPolicyKey(((RealizadoresActivity) ownerRef).policy);
                                boolean onlineBlocked;
                                // onlineBlocked is true when the policy key is non-empty and the
                                // preference stored under a decrypted prefix plus that key is
                                // empty; otherwise it takes the value of holderIsUser.
                                if (AppUtils.isNotEmpty(policyKey) && !AppUtils.isNotEmpty(AppUtils.getPrefs(((RealizadoresActivity) ownerRef).self).getString(DialogHelper.appendDecrypted(-2115583542407909019L, new StringBuilder(), policyKey), StringDecryptor.decrypt(-2115583611127385755L)))) {
                                    onlineBlocked = true;
                                } else {
                                    onlineBlocked = holderIsUser;
                                }
                                StringDecryptor.decrypt(-2115583615422353051L);
                                // From here on, each check can only switch online booking off,
                                // never back on, so their order does not change the outcome.
                                if (onlineBlocked) {
                                    onlineAvailable = false;
                                }
                                // When the cached labels' ind_funcionalidadCitaOnline matches a
                                // decrypted value, online booking is off for every provider.
                                if (AppUtils.loadEtiquetasCached(((RealizadoresActivity) ownerRef).self).ind_funcionalidadCitaOnline.contentEquals(StringDecryptor.decrypt(-2115580995492302491L))) {
                                    onlineAvailable = false;
                                }
                                if (AppUtils.hasNoPolizasVisibles()) {
                                    onlineAvailable = false;
                                }
                                // The selected provider's Tuotempo_Online_Appointment must equal a
                                // decrypted value for online booking to stay on.
                                if (!((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).Tuotempo_Online_Appointment.contentEquals(StringDecryptor.decrypt(-2115581004082237083L))) {
                                    onlineAvailable = false;
                                }
                                // dialogMode 1 means online booking. Without online booking, but
                                // with visible policies, 2 means phone contact; 0 means no dialog.
                                if (onlineAvailable) {
                                    dialogMode = 1;
                                } else if (!AppUtils.hasNoPolizasVisibles()) {
                                    String phone = StringDecryptor.decrypt(-2115581012672171675L);
                                    String mobilePhone = StringDecryptor.decrypt(-2115581016967138971L);
                                    // A provider number replaces its decrypted default only when
                                    // it is longer than one character, so a one-character value is
                                    // ignored. Mode 2 needs either resulting string to be
                                    // non-empty.
                                    if (AppUtils.isNotEmpty(((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).Phone1) && ((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).Phone1.length() > 1) {
                                        phone = ((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).Phone1;
                                    }
                                    if (AppUtils.isNotEmpty(((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).MobilePhone1) && ((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).MobilePhone1.length() > 1) {
                                        mobilePhone = ((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).MobilePhone1;
                                    }
                                    dialogMode = (AppUtils.isNotEmpty(phone) || AppUtils.isNotEmpty(mobilePhone)) ? 2 : 0;
                                }
                            }
                            // finish() does not end this method, so the authorization update below
                            // runs for mode 0 as well as after the dialog is shown.
                            if (dialogMode > 0) {
                                Dialog dialog2 = new Dialog(((RealizadoresActivity) ownerRef).self);
                                DialogHelper.setupDialog(dialog2, 1, android.R.color.transparent, R.layout.dialogo_confirmacion, false);
                                dialog2.setCanceledOnTouchOutside(false);
                                ((TextView) dialog2.findViewById(R.id.lb_tuotempo_popup_title)).setText(((RealizadoresActivity) ownerRef).getString(R.string.citamiento));
                                TextView textView2 = (TextView) dialog2.findViewById(R.id.texto_info);
                                StringDecryptor.decrypt(-2115584285437251227L);
                                String infoText;
                                // loaded records whether the mode-1 text was chosen rather than
                                // the mode-2 text.
                                if (dialogMode == 1) {
                                    infoText = ((RealizadoresActivity) ownerRef).getString(R.string.btn_emitir_autorizacion);
                                    ((RealizadoresActivity) ownerRef).loaded = true;
                                } else {
                                    infoText = ((RealizadoresActivity) ownerRef).getString(R.string.tvt_entrar_web);
                                    ((RealizadoresActivity) ownerRef).loaded = false;
                                }
                                textView2.setText(infoText);
                                TextView textView3 = (TextView) dialog2.findViewById(R.id.bt_acept);
                                textView3.setText(((RealizadoresActivity) ownerRef).getString(R.string.btn_asistencia_ubicar));
                                // Both buttons get a RealizadoresClickHandler holding this dialog:
                                // kind 0 for accept and kind 1 for cancel.
                                textView3.setOnClickListener(new RealizadoresClickHandler(((RealizadoresActivity) ownerRef), dialog2, 0));
                                TextView textView4 = (TextView) dialog2.findViewById(R.id.bt_cancel);
                                String cancelText;
                                // The cancel label depends on whether infoText is empty.
                                if (!AppUtils.isNotEmpty(infoText)) {
                                    cancelText = ((RealizadoresActivity) ownerRef).getString(R.string.btn_salir_sin_calificar);
                                } else {
                                    cancelText = ((RealizadoresActivity) ownerRef).getString(R.string.btn_cerrar);
                                }
                                textView4.setText(cancelText);
                                textView4.setOnClickListener(new RealizadoresClickHandler(((RealizadoresActivity) ownerRef), dialog2, 1));
                                dialog2.show();
                            } else {
                                ((RealizadoresActivity) ownerRef).finish();
                            }
                            StringDecryptor.decrypt(-2115583800105946779L);
                            List<AutorizacionPrescripcion> autorizaciones = AppUtils2.getAutorizaciones(((RealizadoresActivity) ownerRef).mode);
                            String authorizationJson = new Gson().toJson(((RealizadoresActivity) ownerRef).authorization);
                            // Finds the authorization being edited by comparing Gson JSON strings,
                            // so a different instance with equal serialized fields still matches.
                            // The first match wins, and -1 means none was found.
                            int found = -1;
                            int position = 0;
                            while (true) {
                                if (position >= autorizaciones.size()) {
                                    break;
                                } else if (authorizationJson.contentEquals(new Gson().toJson(autorizaciones.get(position)))) {
                                    found = position;
                                    break;
                                } else {
                                    position++;
                                }
                            }
                            StringDecryptor.decrypt(-2115583890300259995L);
                            int listCode = AppUtils.DEFAULT_CODE;
                            // With no match, nothing is recorded; the dialog or finish chosen
                            // above is unaffected.
                            if (found != -1) {
                                // Hides the provider choice for that authorization and stores
                                // either the selected provider's Name or, when nothing is
                                // selected, the search field's text.
                                autorizaciones.get(found).MOSTRAR_REALIZADORES = false;
                                if (((RealizadoresActivity) ownerRef).selectedIndex != -1) {
                                    autorizaciones.get(found).NOMBRE_COMPLETO_REALIZADOR = ((DatosProvider) ((RealizadoresActivity) ownerRef).items.get(((RealizadoresActivity) ownerRef).selectedIndex)).Name;
                                } else {
                                    autorizaciones.get(found).TEXTO_REALIZADOR = ((RealizadoresActivity) ownerRef).searchField.getText().toString();
                                }
                                DialogHelper.createGson(-2115584070688886427L).toJson(autorizaciones.get(found));
                                int mode = ((RealizadoresActivity) ownerRef).mode;
                                User instance = User.getInstance();
                                // The user's list is created on first use. Each successful update
                                // appends a new AutorizacionData holding the mode and the whole
                                // modified list, leaving earlier entries in place.
                                if (instance.listaautorizaciones == null) {
                                    instance.listaautorizaciones = new ArrayList<>();
                                }
                                instance.listaautorizaciones.add(new AutorizacionData(mode, autorizaciones));
                            }
                            return;
                        }
                        // On the failure path, Message is shown in a dialog over the activity's
                        // self context.
                        RealizadoresActivity realizadoresActivity = ((RealizadoresActivity) ownerRef).self;
                        AppUtils2.showDialog(((RealizadoresActivity) ownerRef).getString(2131820649), respuestaActualizarRealizador.Message, realizadoresActivity);
                        return;
                    }
                    return;
                }
                return;
            }

            // Every kind other than 0, 2 and 3, kind 1 included, ends here, with a
            // SolicitudTarjetasActivity owner and a TextView target. The card-type label gets a
            // decrypted prefix plus etiqueta before parsing, so it is set even when the response
            // is unusable.
            default: {
                ((TextView) ((SolicitudTarjetasActivity) ownerRef).findViewById(R.id.lb_tipo_tarjeta)).setText(StringDecryptor.decrypt(-2115611846242389659L) + ((SolicitudTarjetasActivity) ownerRef).etiqueta);
                Object rawRespObj4 = request.parseResponse();
                if (rawRespObj4 != null) {
                    Object rawRespObj42 = rawRespObj4;
                    if (rawRespObj42 instanceof RespuestaDireccion) {
                        RespuestaDireccion respuestaDireccion = (RespuestaDireccion) rawRespObj42;
                        int tarjetasMode = SolicitudTarjetasActivity.defaultValue;
                        StringDecryptor.decrypt(-2115611992271277723L);
                        new Gson().toJson(respuestaDireccion);
                        // direccionObtenida is set for any RespuestaDireccion, successful or not.
                        int responseCode = AppUtils.DEFAULT_CODE;
                        ((SolicitudTarjetasActivity) ownerRef).direccionObtenida = true;
                        // The response is accepted when cod_error equals a decrypted code or
                        // salida is non-null; anything else shows the error state.
                        if (StringDecryptor.decrypt(-2115612082465590939L).equals(respuestaDireccion.cod_error) || respuestaDireccion.salida != null) {
                            SharedPreferences preferences = AppUtils.getPrefs(((SolicitudTarjetasActivity) ownerRef).activity);
                            // An accepted response with an empty salida changes nothing here,
                            // though the progress bar below is still hidden.
                            if (AppUtils.isNotEmpty(respuestaDireccion.salida)) {
                                ((SolicitudTarjetasActivity) ownerRef).direccion = respuestaDireccion.salida;
                                StringDecryptor.decrypt(-2115612112530362011L);
                                if (!AppUtils.isNotEmpty(respuestaDireccion.salida)) {
                                    ((SolicitudTarjetasActivity) ownerRef).showError();
                                } else {
                                    ((TextView) ((SolicitudTarjetasActivity) ownerRef).findViewById(R.id.lb_tipo_tarjeta)).setText(AppUtils.toCamelCase(respuestaDireccion.salida));
                                    SharedPreferences.Editor edit2 = preferences.edit();
                                    // Caches the address per policy under a decrypted prefix plus
                                    // the first card's NRO_POLIZA, so tarjetas must hold at least
                                    // one card at this point.
                                    edit2.putString(StringDecryptor.decrypt(-2115612181249838747L) + ((Tarjeta) ((SolicitudTarjetasActivity) ownerRef).tarjetas.get(0)).NRO_POLIZA, respuestaDireccion.salida);
                                    edit2.apply();
                                    // errorLayout becomes visible only when the card data list is
                                    // not shown.
                                    if (!((ListView) ((SolicitudTarjetasActivity) ownerRef).findViewById(R.id.lv_datos_tarjeta)).isShown()) {
                                        ((SolicitudTarjetasActivity) ownerRef).errorLayout.setVisibility(0);
                                    }
                                }
                            }
                        } else {
                            ((SolicitudTarjetasActivity) ownerRef).showError();
                        }
                        ((ProgressBar) ((SolicitudTarjetasActivity) ownerRef).findViewById(R.id.pb_consultando_tarjeta)).setVisibility(8);
                        ((TextView) targetRef).setVisibility(0);
                        return;
                    }
                    // A null response, or one of another type, returns without hiding the progress
                    // bar or showing the target TextView.
                    return;
                }
                return;
            }
        }
    }
}
