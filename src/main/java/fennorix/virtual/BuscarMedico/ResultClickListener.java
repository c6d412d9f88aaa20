/*
 * Handles three kinds of click, chosen by mode, and casts target and payload to the types each
 * mode expects. Mode 0 comes from the search results: when the activity is authorized it shows a
 * dialog whose accept button receives the provider; otherwise it opens online booking or the
 * provider detail screen. Mode 1 comes from home and opens a new doctor search or booking,
 * depending on a label flag. Any other mode deletes a notification on the server or in local
 * storage, removes it from both in-memory lists, and then closes the dialog passed as payload.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.InfoMedico2Activity;
import fennorix.virtual.Notificaciones.NotificacionesActivity;
import fennorix.virtual.Notificaciones.NotificationsFragment;
import fennorix.virtual.PedirCitaOnlineActivity;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import helpers.DialogHelper;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;

import java.util.LinkedHashMap;
import java.util.List;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for a search result, 1 for home, and any other value for
     * notification deletion. The notification constructor sets 2.
     */
    public final int mode;
    /**
     * Cast for each mode to SearchResultsAdapter, HomeActivity or NotificationsFragment. A wrong
     * pairing fails with ClassCastException only when the click happens.
     */
    public final Object target;
    /**
     * A DatosProvider in mode 0, a LiteralEtiquetas in mode 1, and in the deletion mode the Dialog
     * that is dismissed at the end.
     */
    public final Object payload;
    /**
     * An index into the activity's providers in mode 0, an extra passed to the new search in mode
     * 1, and the clicked adapter position of the notification when deleting.
     */
    public final int position;

    public ResultClickListener(int position, int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Booking mode sent to the booking screen. It starts at 3 and is lowered to 1 or 2 below
        // when a stored value is missing.
        int appointmentMode = 3;
        int index = 0;
        Object payload = this.payload;
        Object target = this.target;
        int position = this.position;
        switch (this.mode) {
            case 0: { // Search Results Adapter
                SearchResultsAdapter adapter = (SearchResultsAdapter) target;
                ResultadoBusquedaMedico2Activity activity = (ResultadoBusquedaMedico2Activity) adapter.source;
                boolean authorized = activity.isAuthorized;
                DatosProvider provider = (DatosProvider) payload;
                // When authorized, the click never navigates directly. It only shows a dialog, and
                // the provider goes to the accept button's ActionClickListener with mode 3.
                if (authorized) {
                    StringDecryptor.decrypt(-2116250726922636955L);
                    int code = AppUtils.DEFAULT_CODE;
                    ResultadoBusquedaMedico2Activity current = (ResultadoBusquedaMedico2Activity) adapter.source;
                    Dialog dialog = new Dialog(current.activity);
                    DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492965, false);
                    // Tapping outside does not close this dialog; its second button closes it
                    // through DialogDismissListener.
                    dialog.setCanceledOnTouchOutside(false);
                    ((TextView) dialog.findViewById(2131297920)).setText(current.getString(2131820649));
                    LiteralEtiquetas labels = AppUtils.loadEtiquetasCached(current.activity);
                    ((TextView) dialog.findViewById(2131297738)).setText(labels.idText_AvisoSoloCitaTelefonica);
                    TextView acceptButton = (TextView) dialog.findViewById(2131296818);
                    acceptButton.setText(current.getString(2131821037));
                    acceptButton.setOnClickListener(new fennorix.virtual.Autorizaciones.ActionClickListener(current, dialog, provider, 3));
                    ((TextView) dialog.findViewById(2131296756))
                            .setOnClickListener(new DialogDismissListener(dialog, 10));
                    dialog.show();
                } else {
                    StringDecryptor.decrypt(-2116253613140659867L);
                    new Gson().toJson(provider);
                    int code = AppUtils.DEFAULT_CODE;
                    DialogHelper.putDecodedString(-2116253836478959259L, AppUtils.getPrefs(activity.activity).edit(),
                            StringDecryptor.decrypt(-2116253763464515227L));
                    // The booking path is taken when specialityType is non-empty and differs from
                    // the compared value. An empty specialityType, or one equal to that value,
                    // opens the detail screen instead.
                    if (AppUtils.isNotEmpty(activity.searchRequest.specialityType)
                            && (!AppUtils.isNotEmpty(activity.searchRequest.specialityType)
                            || !activity.searchRequest.specialityType.contentEquals(StringDecryptor.decrypt(-2116253840773926555L)))) {
                        SharedPreferences preferences = AppUtils.getPrefs(activity.activity);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Only the fields listed below are copied into a DatosProviderDetalle. It
                        // is then written as JSON to preferences together with the full provider
                        // and a flag, before the booking screen is started.
                        DatosProviderDetalle detalle = new DatosProviderDetalle();
                        detalle.SpecialityId = provider.SpecialityId;
                        detalle.SpecialityName = provider.SpecialityName;
                        detalle.TichCenterId = provider.TichCenterId;
                        detalle.Name = provider.Name;
                        detalle.MatrixDelegationId = provider.MatrixDelegationId;
                        detalle.Phone1 = provider.Phone1;
                        detalle.Phone2 = provider.Phone2;
                        detalle.Phone3 = provider.Phone3;
                        detalle.Tuotempo_Idproveedor = provider.Tuotempo_Idproveedor;
                        String detalleJson = new Gson().toJson(detalle);
                        String providerJson = new Gson().toJson(provider);
                        editor.putBoolean(StringDecryptor.decrypt(-2116254201551179419L), true);
                        editor.putString(StringDecryptor.decrypt(-2116254253090786971L), detalleJson);
                        editor.putString(StringDecryptor.decrypt(-2116254326105231003L), providerJson);
                        editor.putString(StringDecryptor.decrypt(-2116254407709609627L), StringDecryptor.decrypt(-2116254480724053659L));
                        editor.apply();
                        Intent intent = new Intent(activity.activity, PedirCitaOnlineActivity.class);
                        // Example: with no value under the encrypted-prefs key the mode is 1; with
                        // that value but an empty plain-prefs value it is 2; with both present it
                        // stays 3.
                        if (!AppUtils.isNotEmpty(AppUtils.getEncryptedPrefs(activity.activity).getString(StringDecryptor.decrypt(-2115591260464139931L),
                                null))) {
                            appointmentMode = 1;
                        } else if (!AppUtils.isNotEmpty(preferences.getString(StringDecryptor.decrypt(-2116254562328432283L),
                                StringDecryptor.decrypt(-2116254635342876315L)))) {
                            appointmentMode = 2;
                        }
                        intent.putExtra(StringDecryptor.decrypt(-2116254639637843611L), appointmentMode);
                        intent.putExtra(StringDecryptor.decrypt(-2116254673997581979L), activity.selectedIndex);
                        activity.activity.startActivity(intent);
                    } else {
                        // The provider is read again from the activity's list by position instead
                        // of using the payload, so position must match the list index.
                        DatosProvider selected = (DatosProvider) activity.providers.get(position);
                        String selectedProvider = new Gson().toJson(selected);
                        Intent nextIntent = new Intent(activity.activity, InfoMedico2Activity.class);
                        nextIntent.putExtra(StringDecryptor.decrypt(-2116253849363861147L), selectedProvider);
                        nextIntent.putExtra(StringDecryptor.decrypt(-2116253909493403291L), activity.intentFlag);
                        nextIntent.putExtra(StringDecryptor.decrypt(-2116253935263207067L), activity.isDeportista);
                        nextIntent.putExtra(StringDecryptor.decrypt(-2116253991097781915L), activity.selectedIndex);
                        LatLng location = activity.userLocation;
                        // The user location is passed only when its latitude is nonzero, the same
                        // test for an unknown location used by the polling runnable.
                        if (location != null && location.latitude != 0.0) {
                            nextIntent.putExtra(StringDecryptor.decrypt(-2116254034047454875L), new Gson().toJson(activity.userLocation));
                        }
                        // The whole search request goes along as JSON, including the page and sort
                        // last written by ProviderSearchTask.
                        String serializedRequest = new Gson().toJson(activity.searchRequest);
                        nextIntent.putExtra(StringDecryptor.decrypt(-2116254089882029723L), serializedRequest);
                        String specialityName = activity.searchRequest.specialityName;
                        // The speciality name is added only when it is non-empty; the detail
                        // screen gets no such extra otherwise.
                        if (AppUtils.isNotEmpty(specialityName)) {
                            nextIntent.putExtra(StringDecryptor.decrypt(-2116254145716604571L), specialityName);
                        }
                        activity.startActivity(nextIntent);
                    }
                }
                return;
            }
            case 1: { // Home Activity
                // The flag is upper-cased before it is compared, so case is ignored; a null flag
                // throws NullPointerException here, before any screen opens.
                boolean onlineAppointments = ((LiteralEtiquetas) payload).ind_funcionalidadCitaOnline.toUpperCase()
                        .contentEquals(StringDecryptor.decrypt(-2116510950401167003L));
                HomeActivity home = (HomeActivity) target;
                if (onlineAppointments) {
                    Intent intent = new Intent(home.activity, NuevaBusquedaMedico2Activity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116510958991101595L), position);
                    home.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(home.activity, PedirCitaOnlineActivity.class);
                    // Booking from home always starts with mode 1, unlike the result path, which
                    // works out 1, 2 or 3.
                    intent.putExtra(StringDecryptor.decrypt(-2116510980465938075L), 1);
                    home.activity.startActivity(intent);
                }
                return;
            }
            default: {
                NotificationsFragment fragment = (NotificationsFragment) target;
                StringDecryptor.decrypt(-2116636591079476891L);
                int code = AppUtils.DEFAULT_CODE;
                // All lookup and removal steps are inside this try, so any failure is printed and
                // the dialog below is still dismissed.
                try {
                    Notificacion notificacion = (Notificacion) fragment.filteredNotifications.get(position);
                    if (!notificacion.espush) {
                        // Server notifications are deleted through a request
                        StringDecryptor.decrypt(-2116636741403332251L);
                        SessionManager manager = SessionManager.getInstance(fragment.activity);
                        NotificacionesActivity owner = fragment.activity;
                        String userId = owner.currentUser.IdUsuario;
                        String id = notificacion.id;
                        // The request map keeps insertion order: user id, a true value, the
                        // notification id and another true value.
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put(StringDecryptor.decrypt(-2115733836198497947L), userId);
                        String deleteKey = StringDecryptor.decrypt(-2115733879148170907L);
                        Boolean yes = Boolean.TRUE;
                        map.put(deleteKey, yes);
                        map.put(StringDecryptor.decrypt(-2115733960752549531L), id);
                        map.put(StringDecryptor.decrypt(-2115734025177058971L), yes);
                        RequestType requestType = RequestType.ELIMINA_NOTIFICACIONES;
                        // The request goes through the session manager with the fragment and
                        // owning activity. The in-memory removal below runs as soon as dispatch
                        // returns, without checking the request's outcome.
                        manager.dispatch(new ApiRequestTask(owner, map, requestType, fragment, 0));
                    } else {
                        // Push notifications are only stored locally
                        StringDecryptor.decrypt(-2116636818712743579L);
                        List stored = AppUtils.loadNotificacionesGuardadas(fragment.context, fragment.activity.currentUser.IdUsuario);
                        // Only the first stored entry with a matching id is removed, and the
                        // shortened list is saved under the user's id. A missing or empty store
                        // leaves nothing to remove.
                        if (stored != null && stored.size() > 0) {
                            for (int i = 0; i < stored.size(); i++) {
                                if (notificacion.id.contentEquals(((Notificacion) stored.get(i)).id)) {
                                    stored.remove(i);
                                    NotificacionesActivity owner = fragment.activity;
                                    AppUtils.saveListForKey(owner, stored, owner.currentUser.IdUsuario);
                                    StringDecryptor.decrypt(-2116636896022154907L);
                                    break;
                                }
                            }
                        } else {
                            StringDecryptor.decrypt(-2116637029166141083L);
                        }
                    }
                    int i = 0;
                    // The id is then removed from the activity's full list and from the fragment's
                    // filtered list, first match only in each. An id that is absent from a list
                    // leaves that list unchanged.
                    while (i < fragment.activity.notifications.size()) {
                        if (!((Notificacion) fragment.activity.notifications.get(i)).id.contentEquals(notificacion.id)) {
                            i++;
                            continue;
                        }
                        StringDecryptor.decrypt(-2116637102180585115L);
                        String removedId = ((Notificacion) fragment.activity.notifications.get(i)).id;
                        int removeCode = AppUtils.DEFAULT_CODE;
                        StringDecryptor.decrypt(-2116637209554767515L);
                        fragment.activity.notifications.remove(i);
                        break;
                    }
                    for (; index < fragment.filteredNotifications.size(); index++) {
                        if (((Notificacion) fragment.filteredNotifications.get(index)).id.contentEquals(notificacion.id)) {
                            fragment.filteredNotifications.remove(index);
                            break;
                        }
                    }
                    // The adapter is told about a removal at the clicked position, not at the
                    // index found in the loop, so both must be the same for the list to redraw
                    // correctly.
                    fragment.adapter.notifyItemRangeRemoved(position, 1);
                    fragment.updateEmptyState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((Dialog) payload).dismiss();
                return;
            }
        }
    }

    /**
     * Constructor for notification deletion. It fixes mode at 2, which goes to the default branch,
     * with the fragment as target and the dialog as payload.
     */
    public ResultClickListener(NotificationsFragment target, int position, Dialog payload) {
        this.mode = 2;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }
}
