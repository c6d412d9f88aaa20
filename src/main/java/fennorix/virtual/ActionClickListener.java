/*
 * Dispatches a view click to one of several actions chosen by the kind value given at
 * construction, with the four Object fields holding whatever each action casts them to. Kind 0
 * logs an event and opens an appointment's meeting link, kind 1 opens RealizadoresActivity for an
 * authorization, and kind 2 opens directions to a map marker. Kind 3 saves a new or edited
 * appointment: it syncs a device calendar event, then either updates the in-memory appointment
 * list or sends a request through SessionManager. Any other kind, as built by the two-argument
 * constructor, looks up a public method by name along the view's context chain on the first click,
 * caches it and invokes it.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fennorix.virtual.Autorizaciones.ItemViewHolder;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.ImageDownloadTask;

import base.AppContext;
import helpers.DecodeHelpers;
import app.network.ApiRequestTask;
import permissions.PermissionHelper;
import app.maps.bridge.RequestParams;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringCipher;

import com.androidmapsextensions.Marker;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The meaning of each field depends on kind, so callers must pass objects of the types the
 * matching case casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 have their own cases, and every other value runs the
     * reflective lookup, including the 4 set by the view constructor.
     */
    public final int kind;
    /**
     * Not final because the reflective branch replaces it with the context that owns the resolved
     * method; in the other branches it is the holder, handler or fragment that the case casts to.
     */
    public Object owner;
    public final Object payload;
    public final Object target;
    /**
     * In the reflective branch this caches the resolved Method and stays null until the first
     * click succeeds; in the other branches it carries a third case-specific object, such as the
     * meeting data, the policy visibility, the marker list or the notes input.
     */
    public Object totalLength;

    /**
     * Stores the objects unchanged; their types are checked only by the casts in onClick.
     */
    public ActionClickListener(Object owner, Object target, Object payload, Object totalLength, int i) {
        this.kind = i;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
        this.totalLength = totalLength;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The event parameters carry the user id and the appointment's
                    // ClaveCuadroMedico; the event is logged before the meeting URL is opened, so
                    // it is recorded even if opening the tab throws.
                    HashMap map = new HashMap<>();
                    map.put(StringCipher.decode(-2116150692839345819L), ((DatosUsuario) target).IdUsuario);
                    map.put(StringCipher.decode(-2116150735789018779L), ((Cita) payload).ClaveCuadroMedico);
                    CentroViewHolder centroViewHolder = (CentroViewHolder) this.owner;
                    AppUtils.logEventWithParams(centroViewHolder.adapter.context, StringCipher.decode(-2116150765853789851L), map);
                    AppUtils2.openCustomTab(centroViewHolder.adapter.context, ((TuotempoDatosCita) totalLength).meeting_url);
                    return;
                }
            case 1:
                {
                    ((ItemViewHolder) this.owner).parent.needsRefresh = true;
                    // The holder's parent gets needsRefresh set first. The authorization and the
                    // policy visibility travel as Gson JSON strings and tipoProducto as a plain
                    // extra, so the receiving activity must parse them back with matching classes.
                    ConsultarAutorizacionesActivity consultarAutorizacionesActivity = (ConsultarAutorizacionesActivity) target;
                    Intent intent = new Intent(consultarAutorizacionesActivity, RealizadoresActivity.class);
                    intent.putExtra(StringCipher.decode(-2116189631012851355L), new Gson().toJson((AutorizacionPrescripcion) payload));
                    intent.putExtra(StringCipher.decode(-2116189686847426203L), new Gson().toJson((PolizaVisibilidad) totalLength));
                    intent.putExtra(StringCipher.decode(-2116189755566902939L), consultarAutorizacionesActivity.tipoProducto);
                    consultarAutorizacionesActivity.startActivity(intent);
                    return;
                }
            case 2:
                {
                    ((Dialog) target).dismiss();
                    // The dialog is dismissed before navigating. The label comes from the first
                    // DatosMarcador in the list, so the list must hold at least one entry or
                    // get(0) throws.
                    CentrosActivity centrosActivity = ((CentrosMapHandler) this.owner).centrosActivity;
                    LatLng latLng = centrosActivity.userLocation;
                    List list = (List) totalLength;
                    Marker mapMarker = (Marker) payload;
                    // With a known user location the route runs from that point to the marker;
                    // while userLocation is still null, only the marker position is opened in a
                    // map.
                    if (latLng != null) {
                        centrosActivity.openNavigation(latLng.latitude, latLng.longitude, mapMarker.getPosition().latitude, mapMarker.getPosition().longitude, ((DatosMarcador) list.get(0)).nombre);
                    } else {
                        AppUtils2.openMapLocation(centrosActivity.activity, mapMarker.getPosition().latitude, mapMarker.getPosition().longitude, ((DatosMarcador) list.get(0)).nombre);
                    }
                    return;
                }
            case 3:
                {
                    // The appointment is saved only when neither TextView matches its compared
                    // constant; if either still matches, the final else shows an info dialog
                    // instead.
                    boolean matchesFirst = ((TextView) target).getText().toString()
                            .contentEquals(StringCipher.decode(-2116476530533256859L));
                    PedirCitaFragment pedirCitaFragment = (PedirCitaFragment) this.owner;
                    if (!matchesFirst
                            && !((TextView) payload).getText().toString().contentEquals(StringCipher.decode(-2116476547713126043L))) {
                        // Here totalLength is the notes EditText; its text is stored on the
                        // fragment and later written into the calendar event values.
                        EditText notesInput = (EditText) totalLength;
                        pedirCitaFragment.text = notesInput.getText().toString();
                        if (pedirCitaFragment.cita != null) {
                            // The appointment's NombreProfesional field holds a CitaExtraInfo
                            // serialized as JSON, which carries the id of a calendar event created
                            // earlier for it.
                            CitaExtraInfo citaExtraInfo = new Gson().fromJson(pedirCitaFragment.cita.NombreProfesional, CitaExtraInfo.class);
                            // The earlier event is deleted only when its id is neither 0 nor -1
                            // and PermissionHelper.check returns 0; otherwise any earlier event
                            // stays in the calendar.
                            if (citaExtraInfo != null && citaExtraInfo.eventId != 0L
                                    && PermissionHelper.check(pedirCitaFragment.hostActivity, StringCipher.decode(-2116476569187962523L)) == 0) {
                                long eventId = citaExtraInfo.eventId;
                                if (eventId != -1L) {
                                    // Remove the calendar event previously created for this appointment
                                    Uri uriAppendedId = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                                    pedirCitaFragment.hostActivity.getContentResolver().delete(uriAppendedId, null, null);
                                    int defaultMode = PedirCitaFragment.DEFAULT_MODE;
                                    StringCipher.decode(-2116476715216850587L);
                                    StringCipher.decode(-2116476865540705947L);
                                    StringCipher.decode(-2116476908490378907L);
                                    uriAppendedId.toString();
                                    int defaultCode = AppUtils.DEFAULT_CODE;
                                }
                            }
                        }
                        // A new event is written only when the fragment's checked flag is set and
                        // the permission check returns 0.
                        if (pedirCitaFragment.checked
                                && PermissionHelper.check(pedirCitaFragment.hostActivity, StringCipher.decode(-2116477002979659419L)) == 0) {
                            Context context = pedirCitaFragment.hostActivity;
                            int defaultCode = AppUtils.DEFAULT_CODE;
                            // Falls back to 1 when the query yields no rows or throws; a null
                            // cursor also ends at 1, because calling moveToFirst on null throws
                            // inside the try and is caught.
                            int calendarId;
                            Cursor cursorQuery = null;
                            try {
                                // Column 0 is read as the calendar id and column 4 is compared
                                // with a fixed value, so the projection must keep those positions.
                                cursorQuery = context.getContentResolver()
                                        .query(CalendarContract.Calendars.CONTENT_URI,
                                        new String[]{StringCipher.decode(-2115648112946237083L), StringCipher.decode(-2115648130126106267L),
                                        StringCipher.decode(-2115648185960681115L), StringCipher.decode(-2115648276154994331L),
                                        StringCipher.decode(-2115648331989569179L)}, null, null, null);
                                // Stops at the first calendar whose owner account matches, otherwise keeps the last one read
                                if (cursorQuery.moveToFirst()) {
                                    long id;
                                    do {
                                        cursorQuery.getString(2);
                                        id = cursorQuery.getLong(0);
                                        if (cursorQuery.getString(4).equals(StringCipher.decode(-2115648374939242139L))) {
                                            break;
                                        }
                                        StringCipher.decode(-2115648383529176731L);
                                        StringCipher.decode(-2115648447953686171L);
                                        StringCipher.decode(-2115648452248653467L);
                                        StringCipher.decode(-2115648469428522651L);
                                    } while (cursorQuery.moveToNext());
                                    calendarId = (int) id;
                                } else {
                                    calendarId = 1;
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                calendarId = 1;
                            } finally {
                                // Runs both on success and after the caught exception, so the
                                // cursor is closed on every path.
                                if (cursorQuery != null) {
                                    cursorQuery.close();
                                }
                            }
                            // The chosen calendar id is stored in mode and becomes the first value
                            // put into the event ContentValues.
                            pedirCitaFragment.mode = calendarId;
                            StringCipher.decode(-2116479571370102427L);
                            int defaultCode2 = AppUtils.DEFAULT_CODE;
                            // The location is the provider's AddressName followed by City, joined
                            // through DecodeHelpers.appendWithSeparator.
                            StringBuilder locationBuilder = new StringBuilder();
                            DecodeHelpers.appendWithSeparator(-2116479627204677275L, locationBuilder, pedirCitaFragment.provider.AddressName);
                            String location = locationBuilder.append(pedirCitaFragment.provider.City).toString();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(StringCipher.decode(-2116479635794611867L), Integer.valueOf(pedirCitaFragment.mode));
                            // The title is a string resource, then a decoded constant, then the
                            // provider name.
                            contentValues.put(StringCipher.decode(-2116479687334219419L),
                                    pedirCitaFragment.hostActivity.getString(2131820716) + StringCipher.decode(-2116479713104023195L) + pedirCitaFragment.provider.Name);
                            contentValues.put(StringCipher.decode(-2116479721693957787L), pedirCitaFragment.text);
                            contentValues.put(StringCipher.decode(-2116479773233565339L), location);
                            contentValues.put(StringCipher.decode(-2116479833363107483L), Long.valueOf(pedirCitaFragment.calendar.getTimeInMillis()));
                            // The end time is the start plus 3600000 ms, so every event spans
                            // exactly one hour; a start at 10:00 ends at 11:00.
                            contentValues.put(StringCipher.decode(-2116479867722845851L), Long.valueOf(pedirCitaFragment.calendar.getTimeInMillis() + 3600000L));
                            // The event's time zone is the device's default zone id at the moment
                            // of the click.
                            contentValues.put(StringCipher.decode(-2116479893492649627L), TimeZone.getDefault().getID());
                            // The insert returns the new event's URI, whose last path segment is
                            // its numeric id. That id becomes lastUpdate and, for an existing
                            // appointment, is written back into its CitaExtraInfo JSON so that a
                            // later edit can delete this event.
                            long jLongValue = Long.valueOf(pedirCitaFragment.hostActivity.getContentResolver()
                                    .insert(CalendarContract.Events.CONTENT_URI, contentValues).getLastPathSegment());
                            StringCipher.decode(-2116479953622191771L);
                            pedirCitaFragment.lastUpdate = jLongValue;
                            // Only an existing appointment's JSON is updated here; a new
                            // appointment picks up lastUpdate when its extra info is built below.
                            if (pedirCitaFragment.cita != null) {
                                CitaExtraInfo extraInfo = new Gson().fromJson(pedirCitaFragment.cita.NombreProfesional, CitaExtraInfo.class);
                                if (extraInfo != null) {
                                    extraInfo.eventId = jLongValue;
                                    pedirCitaFragment.cita.NombreProfesional = new Gson().toJson(extraInfo);
                                }
                            }
                        }
                        // str3 is the appointment time in the decoded pattern, and str4 is the
                        // same time one day earlier. Field 5 is Calendar.DATE, so an appointment
                        // on day 1 of a month gives the last day of the previous month for str4.
                        String str2 = StringCipher.decode(-2116477149008547483L);
                        DateFormat simpleDateFormat = new SimpleDateFormat(str2);
                        String str3 = simpleDateFormat.format(pedirCitaFragment.calendar.getTime());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(pedirCitaFragment.calendar.getTime());
                        calendar.add(5, -1);
                        String str4 = simpleDateFormat.format(calendar.getTime());
                        String str5 = pedirCitaFragment.providerDetail.Name;
                        // When the provider detail has no name, a decoded fallback constant
                        // becomes the centre name.
                        if (!AppUtils.isNotEmpty(str5)) {
                            str5 = StringCipher.decode(-2116477222022991515L);
                        }
                        Cita cita = pedirCitaFragment.cita;
                        // With no existing appointment a new one is created. Its extra info is
                        // filled from the provider and the provider detail, and eventId is taken
                        // from lastUpdate, which holds the event inserted above or, if none was
                        // inserted on this click, whatever value the fragment already had.
                        if (cita == null) {
                            CitaExtraInfo citaExtraInfo2 = new CitaExtraInfo();
                            DatosProvider datosProvider = pedirCitaFragment.provider;
                            citaExtraInfo2.ProviderId = datosProvider.ProviderId;
                            citaExtraInfo2.eventId = pedirCitaFragment.lastUpdate;
                            citaExtraInfo2.Latitude = datosProvider.Latitude;
                            citaExtraInfo2.Longitude = datosProvider.Longitude;
                            DatosProviderDetalle datosProviderDetalle = pedirCitaFragment.providerDetail;
                            citaExtraInfo2.Name = datosProviderDetalle.Name;
                            citaExtraInfo2.NetworkId = datosProvider.NetworkId;
                            String str6 = citaExtraInfo2.MatrixDelegationId = datosProviderDetalle.MatrixDelegationId;
                            citaExtraInfo2.ProviderTypeId = datosProvider.ProviderTypeId;
                            citaExtraInfo2.SpecialityId = datosProvider.SpecialityId;
                            citaExtraInfo2.SpecialityName = datosProviderDetalle.SpecialityName;
                            citaExtraInfo2.ProvinceId = datosProvider.ProvinceId;
                            citaExtraInfo2.ConsultId = datosProvider.ConsultId;
                            // MatrixDelegationId must be numeric; otherwise Integer.parseInt
                            // throws NumberFormatException, and this method does not catch it.
                            int claveCuadroMedico = Integer.parseInt(str6);
                            String strH = new Gson().toJson(citaExtraInfo2);
                            int defaultMode = PedirCitaFragment.DEFAULT_MODE;
                            StringCipher.decode(-2116477282152533659L);
                            StringCipher.decode(-2116477372346846875L);
                            DecodeHelpers.createGson(-2116477462541160091L).toJson(pedirCitaFragment.providerDetail);
                            StringCipher.decode(-2116477526965669531L);
                            String notas = notesInput.getText().toString();
                            String especialidad = pedirCitaFragment.providerDetail.SpecialityName;
                            // Under AppUtils2.isTestPackage the appointment is kept locally
                            // instead of being sent: a Cita is built and appended to User's
                            // listacitas, a preference flag is set through
                            // DecodeHelpers.putBooleanAndApply, and the confirmation dialog is
                            // shown with true.
                            if (AppUtils2.isTestPackage(pedirCitaFragment.hostActivity)) {
                                AppContext hostActivity = pedirCitaFragment.hostActivity;
                                DatosProvider provider = pedirCitaFragment.provider;
                                String providerId = provider.ProviderId;
                                int providerTypeId = provider.ProviderTypeId;
                                double latitude = provider.Latitude;
                                double longitude = provider.Longitude;
                                // An ImageDownloadTask is started for the provider's id, type and
                                // coordinates before the local Cita is built.
                                new ImageDownloadTask(hostActivity, providerId, providerTypeId, latitude, longitude).execute(new String[0]);
                                Cita nuevaCita = new Cita();
                                nuevaCita.FechaCita = str3;
                                nuevaCita.Notas = notas;
                                // The current time in milliseconds serves as the local IdCita, and
                                // UrlProfesional is set to the string -1.
                                nuevaCita.IdCita = String.valueOf(Calendar.getInstance().getTimeInMillis());
                                nuevaCita.ClaveCuadroMedico = String.valueOf(claveCuadroMedico);
                                StringBuilder sbE2 = new StringBuilder();
                                DecodeHelpers.appendWithSeparator(-2116480000866832027L, sbE2, pedirCitaFragment.provider.AddressType);
                                DecodeHelpers.appendWithSeparator(-2116480009456766619L, sbE2, pedirCitaFragment.provider.AddressName);
                                DecodeHelpers.appendWithSeparator(-2116480018046701211L, sbE2, pedirCitaFragment.provider.Number);
                                DecodeHelpers.appendWithSeparator(-2116480030931603099L, sbE2, pedirCitaFragment.provider.PostalCode);
                                // Direccion joins AddressType, AddressName, Number and PostalCode,
                                // then appends City.
                                nuevaCita.Direccion = sbE2.append(pedirCitaFragment.provider.City).toString();
                                nuevaCita.Especialidad = especialidad;
                                nuevaCita.FechaAviso = str4;
                                nuevaCita.NombreCentro = str5;
                                nuevaCita.NombreProfesional = strH;
                                nuevaCita.UrlProfesional = String.valueOf(-1);
                                List<Cita> list = User.getInstance().listacitas;
                                list.add(nuevaCita);
                                User.getInstance().listacitas = list;
                                DecodeHelpers.putBooleanAndApply(-2116480043816504987L, AppUtils.getEncryptedPrefs(pedirCitaFragment.hostActivity).edit(), true);
                                pedirCitaFragment.showConfirmationDialog(true);
                            } else {
                                StringCipher.decode(-2116480099651079835L);
                                SessionManager sessionManager = SessionManager.getInstance(pedirCitaFragment.hostActivity);
                                AppContext context2 = pedirCitaFragment.hostActivity;
                                // idUsuario must parse as an int, or the click throws
                                // NumberFormatException.
                                int idUsuario = Integer.parseInt(pedirCitaFragment.idUsuario);
                                int defaultCode = AppUtils.DEFAULT_CODE;
                                // LinkedHashMap keeps insertion order, so the request parameters
                                // stay in the order they are put here.
                                LinkedHashMap params = new LinkedHashMap<>();
                                params.put(a2_2.g(idUsuario, params,
                                        StringCipher.decode(-2115744977343663771L), -2115745020293336731L), str3);
                                params.put(StringCipher.decode(-2115745063243009691L), str4);
                                params.put(StringCipher.decode(-2115745110487649947L), notas);
                                params.put(a2_2.g(claveCuadroMedico, params,
                                        StringCipher.decode(-2115745136257453723L), -2115745213566865051L), strH);
                                params.put(a2_2.g(-1, params,
                                        StringCipher.decode(-2115745290876276379L), -2115745355300785819L), especialidad);
                                params.put(StringCipher.decode(-2115745411135360667L), str5);
                                params.put(a2_2.g(defaultCode, params,
                                        StringCipher.decode(-2115745466969935515L), -2115745497034706587L), Boolean.TRUE);
                                // The ALTA_CITA request is dispatched through the SessionManager
                                // singleton, with the fragment handed to ApiRequestTask; this
                                // branch itself shows no confirmation dialog.
                                RequestType requestType = RequestType.ALTA_CITA;
                                sessionManager.dispatch(new ApiRequestTask(context2, params, requestType, pedirCitaFragment, 0));
                            }
                        } else {
                            // For an existing appointment, IdCita and ClaveCuadroMedico must be
                            // numeric. The new notes and date are written onto the fragment's Cita
                            // before either path runs, so both the local list update and the
                            // request see them.
                            int idCita = Integer.parseInt(cita.IdCita);
                            String string3 = notesInput.getText().toString();
                            int claveCuadroMedico = Integer.parseInt(pedirCitaFragment.cita.ClaveCuadroMedico);
                            Cita citaActual = pedirCitaFragment.cita;
                            String str7 = citaActual.NombreProfesional;
                            String especialidad = citaActual.Especialidad;
                            String nombreCentro = citaActual.NombreCentro;
                            citaActual.Notas = string3;
                            citaActual.FechaCita = str3;
                            if (AppUtils2.isTestPackage(pedirCitaFragment.hostActivity)) {
                                StringCipher.decode(-2116480511967940251L);
                                DecodeHelpers.putBooleanAndApply(-2116480606457220763L, AppUtils.getEncryptedPrefs(pedirCitaFragment.hostActivity).edit(), true);
                                pedirCitaFragment.showConfirmationDialog(false);
                                // hostActivity must be a CitaDetalleActivity here, or the cast
                                // throws ClassCastException; its displayed date and notes are
                                // updated from the edited Cita.
                                CitaDetalleActivity citaDetalleActivity = (CitaDetalleActivity) pedirCitaFragment.hostActivity;
                                Cita citaModificada = pedirCitaFragment.cita;
                                citaDetalleActivity.setDateAndNotes(citaModificada.FechaCita, citaModificada.Notas);
                                List<Cita> list2 = User.getInstance().listacitas;
                                // Only the first list entry with the same IdCita is updated, and
                                // the method then returns; a null or empty list, or no match,
                                // leaves the list unchanged.
                                if (list2 != null && list2.size() > 0) {
                                    for (int i10 = 0; i10 < list2.size(); i10++) {
                                        DecodeHelpers.createGson(-2116480662291795611L).toJson(list2.get(i10));
                                        int defaultCode = AppUtils.DEFAULT_CODE;
                                        if (list2.get(i10).IdCita.contentEquals(pedirCitaFragment.cita.IdCita)) {
                                            StringCipher.decode(-2116480696651533979L);
                                            list2.get(i10).Notas = pedirCitaFragment.cita.Notas;
                                            list2.get(i10).FechaCita = pedirCitaFragment.cita.FechaCita;
                                            User.getInstance().listacitas = list2;
                                            return;
                                        }
                                    }
                                    return;
                                }
                            } else {
                                SessionManager sessionManager = SessionManager.getInstance(pedirCitaFragment.hostActivity);
                                AppContext context3 = pedirCitaFragment.hostActivity;
                                // RequestParams.build takes its values by position, including -1,
                                // false and DEFAULT_CODE, so the argument order must match its
                                // parameters; the Cita's IdUsuario must be numeric.
                                LinkedHashMap mapBuild = RequestParams.build(idCita, Integer.parseInt(pedirCitaFragment.cita.IdUsuario), str3, str4, string3,
                                        claveCuadroMedico, str7, -1, especialidad, nombreCentro, false, AppUtils.DEFAULT_CODE);
                                RequestType requestType = RequestType.MODIFICACION_CITA;
                                sessionManager.dispatch(new ApiRequestTask(context3, mapBuild, requestType, pedirCitaFragment, 0));
                            }
                        }
                    } else {
                        AppContext appContext = pedirCitaFragment.hostActivity;
                        // Shown when either TextView still matches its compared constant; nothing
                        // is saved and the calendar is left unchanged.
                        AppUtils2.createInfoDialog(pedirCitaFragment.getString(2131821411), pedirCitaFragment.getString(2131821006), appContext);
                    }
                    return;
                }
            default:
                // The first click resolves the method and caches it in totalLength, with its
                // context in owner; later clicks skip the lookup and reuse them.
                if ((Method) this.totalLength == null) {
                    View sourceView = (View) target;
                    Context context4 = sourceView.getContext();
                    // Walks up the context chain looking for the public onClick handler
                    while (true) {
                        String methodName = (String) payload;
                        // A null context means the whole wrapper chain was searched without a
                        // match. The message names the method and the view class, and adds the
                        // view's resource entry name when its id is not -1 (View.NO_ID).
                        if (context4 == null) {
                            int id = sourceView.getId();
                            String resourceEntryName = id == -1 ? ""
                                    : " with id '" + sourceView.getContext().getResources().getResourceEntryName(id) + "'";
                            String message = "Could not find method " + methodName
                                    + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                                    + String.valueOf(sourceView.getClass()) + resourceEntryName;
                            throw new IllegalStateException(message);
                        }
                        try {
                            // Restricted contexts are skipped. getMethod finds only public
                            // methods, declared or inherited, that take a single View, so a
                            // private or differently typed handler raises NoSuchMethodException
                            // and the search moves on.
                            if (!context4.isRestricted()) {
                                Method method = context4.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    this.totalLength = method;
                                    this.owner = context4;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                        // Only a ContextWrapper exposes a base context; any other context type
                        // ends the chain, which leads to the exception above.
                        if (context4 instanceof ContextWrapper) {
                            context4 = ((ContextWrapper) context4).getBaseContext();
                            continue;
                        }
                        context4 = null;
                    }
                }
                // Reflective failures are rethrown as IllegalStateException; an exception thrown
                // by the handler itself arrives wrapped in InvocationTargetException and is kept
                // as the cause.
                try {
                    ((Method) this.totalLength).invoke((Context) this.owner, view);
                    return;
                } catch (IllegalAccessException e3) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e3);
                } catch (InvocationTargetException e4) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e4);
                }
        }
    }

    /**
     * Builds a listener for the reflective branch: kind 4 has no explicit case, and owner and
     * totalLength start null until the first click resolves the handler.
     */
    public ActionClickListener(View view, String methodName) {
        this.kind = 4;
        this.target = view;
        this.payload = methodName;
    }
}
