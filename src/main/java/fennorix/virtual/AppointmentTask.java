/*
 * Runs one of several network jobs off the UI thread, picked by mode. Mode 0 deletes an online
 * appointment from its detail screen. Modes 1, 2 and 6 send a device request with an email and a
 * Firebase token from the home, login and preferences screens. Mode 3 loads free slots for a date
 * into an OnlineAppointmentFragment. Mode 4 sends a DELETE for the id in owner, and mode 5 posts a
 * FavoritoOnline built from a DatosProvider. Only the (Context, Object, int) constructor can set
 * modes 4 and 5. doInBackground returns null, so success travels to onPostExecute through flag.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.FavoritoOnline;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaTuotempoConfirmacionCita;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import helpers.DialogHelper;
import http.MediaTypes;
import app.settings.PreferencesFragment;
import strings.StringDecryptor;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lanvotro.instrument.LanvoTro;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AppointmentTask extends AsyncTask {

    // Selects which operation this task runs
    public final int mode;
    /**
     * Its type depends on mode: CitaDetalleOnlineActivity (0), HomeActivity (1), LoginActivity
     * (2), OnlineAppointmentFragment (3), a String id appended to the URL (4), a DatosProvider (5)
     * or a PreferencesFragment (6). A wrong type throws ClassCastException at the casts.
     */
    public final Object owner;
    /**
     * Input in modes 1, 2 and 6: when false, the Firebase token is replaced before sending. Output
     * in modes 0, 4 and 5: set true only on an exact server reply. In mode 3, onPreExecute sets it
     * to mark a date that is already loaded.
     */
    public boolean flag;
    /**
     * Holds the email (1, 2, 6), the date string (3), a Context (4, 5) or, after onPreExecute in
     * mode 0, the loading layout.
     */
    public Object argument;

    private final void finish() {

    }
    
    private final void prepare() {

    }

    private final void release() {

    }

    private final void reload() {

    }

    private final void refresh() {

    }

    /**
     * The context goes into argument, and modes 4 and 5 cast it back to Context. owner carries the
     * String id (mode 4) or the DatosProvider (mode 5).
     */
    public AppointmentTask(Context context, Object owner, int mode) {
        super();
        this.mode = mode;
        this.flag = false;
        this.argument = context;
        this.owner = owner;
    }

    /**
     * argument stays null here; onPreExecute fills it with the loading layout. flag starts false
     * and turns true only when the deletion is confirmed.
     */
    public AppointmentTask(CitaDetalleOnlineActivity folderDetail) {
        super();
        this.mode = 0;
        this.flag = false;
        this.owner = folderDetail;
        StringDecryptor.decrypt(-2116287088115764891L);
    }

    /**
     * Mode 6 runs in the default branch of doInBackground. The boolean goes into flag, so false
     * means a fixed string is sent in place of the Firebase token.
     */
    public AppointmentTask(PreferencesFragment preferencesFragment, String email, boolean isNewAppointment) {
        super();
        this.mode = 6;
        this.owner = preferencesFragment;
        StringDecryptor.decrypt(-2116160193307004571L);
        this.argument = email;
        this.flag = isNewAppointment;
    }

    /**
     * Mode 2. As in mode 6, the boolean decides whether the real Firebase token is sent with the
     * email.
     */
    public AppointmentTask(LoginActivity loginActivity, String email, boolean resetPassword) {
        super();
        this.mode = 2;
        this.owner = loginActivity;
        StringDecryptor.decrypt(-2116579687057772187L);
        this.argument = email;
        this.flag = resetPassword;
    }

    /**
     * Mode 3. The date string is passed unchanged to the slot fetch calls and is later parsed with
     * a fixed pattern in onPostExecute.
     */
    public AppointmentTask(OnlineAppointmentFragment fragment, String date) {
        super();
        this.mode = 3;
        this.flag = false;
        this.owner = fragment;
        this.argument = date;
    }

    /**
     * Mode 1. The email and token flag have the same meaning as in modes 2 and 6.
     */
    public AppointmentTask(HomeActivity activity, String email, boolean resetPassword) {
        super();
        this.mode = 1;
        this.owner = activity;
        StringDecryptor.decrypt(-2116523882547695259L);
        this.argument = email;
        this.flag = resetPassword;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground. Only modes 0 and 3 change anything here.
        switch (mode) {
            case 0: {
                RelativeLayout loadingLayout = (RelativeLayout) ((CitaDetalleOnlineActivity) owner).findViewById(R.id.relativeLayoutLoading);
                // The layout is kept in argument so this task still reaches it after onPreExecute
                // returns; 0 is View.VISIBLE.
                argument = loadingLayout;
                loadingLayout.setVisibility(0);
                break;
            }
            case 1:
            case 2:
                break;
            case 3: {
                int index;
                index = OnlineAppointmentFragment.DEFAULT_INDEX;
                StringDecryptor.decrypt(-2116645584740994715L);
                index = AppUtils.DEFAULT_CODE;
                OnlineAppointmentFragment fragment = (OnlineAppointmentFragment) owner;
                // flag becomes true when the date is already in availableSlots. doInBackground
                // then skips the fetch, and onPostExecute skips rebuilding the pages.
                this.flag = OnlineAppointmentFragment.containsDate((String) argument, fragment.availableSlots);
                StringDecryptor.decrypt(-2116645670640340635L);
                // The cast follows isNewAppointment: the host is a PedirCitaOnlineActivity for a
                // new appointment and a ModificarCitaOnlineActivity otherwise. Any other host
                // throws ClassCastException.
                String content = fragment.isNewAppointment ? ((PedirCitaOnlineActivity) fragment.activity).extraText : ((ModificarCitaOnlineActivity) fragment.activity).extraString;
                // For a date not yet loaded with non-empty content, the message and list become
                // GONE (8) and the no-results layout VISIBLE (0) before the fetch starts.
                if (!flag && AppUtils.isNotEmpty(content)) {
                    fragment.messageView.setVisibility(8);
                    fragment.slotList.setVisibility(8);
                    fragment.noResultsLayout.setVisibility(0);
                }
                break;
            }
            default:
                return;
        }

    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the UI thread after doInBackground. Only modes 0 and 3 act; the rest fall to the
        // empty default.
        switch (mode) {
            case 0: {
                Handler handler = new Handler();
                UiActionRunnable runnable = new UiActionRunnable(18, this);
                // Posted 1000 ms later whatever the outcome, so it also runs after a failed
                // deletion.
                handler.postDelayed(runnable, 1000L);
                CitaDetalleOnlineActivity activity = (CitaDetalleOnlineActivity) owner;
                // doInBackground set flag only when the server reply matched, so this branch is
                // the success dialog.
                if (flag) {
                    Dialog dialog = new Dialog(activity.activity);
                    DialogHelper.setupDialog(dialog, 1, 17170445, R.layout.dialog_custom_generic_ok_cancel, false);
                    dialog.setCanceledOnTouchOutside(false);
                    TextView titleView = (TextView) dialog.findViewById(R.id.tvDialogTitle);
                    // isVideoCall chooses the delete wording over the cancel wording, for both the
                    // title and the message.
                    if (!activity.isVideoCall) {
                        titleView.setText(activity.getString(R.string.appointment_cancel_success_title));
                    } else {
                        titleView.setText(activity.getString(R.string.appointment_delete_success_title));
                    }

                    TextView messageView = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                    if (!activity.isVideoCall) {
                        messageView.setText(activity.getString(R.string.appointment_cancel_success_text) + StringDecryptor.decrypt(-2116287766720597659L));
                    } else {
                        messageView.setText(activity.getString(R.string.appointment_delete_success_text) + StringDecryptor.decrypt(-2116287775310532251L));
                    }

                    TextView cancelView = (TextView) dialog.findViewById(R.id.tvDialogCancel);
                    // Touches outside do not dismiss the dialog. Closing goes through this view's
                    // ClickHandler, built with action 9 and the dialog.
                    ClickHandler clickListener = new ClickHandler(this, 9, dialog);
                    cancelView.setOnClickListener(clickListener);
                    dialog.show();
                } else if (!activity.isVideoCall) {
                    CitaDetalleOnlineActivity context = activity.activity;
                    String title = activity.getString(R.string.an_old_cancelated_or_deleted_appointment_resum_title);
                    AppUtils2.createInfoDialog(title, activity.getString(R.string.an_old_cancelated_or_deleted_appointment_resum_message2), context);
                } else {
                    CitaDetalleOnlineActivity context = activity.activity;
                    String title = activity.getString(R.string.an_old_cancelated_or_deleted_appointment_resum_title);
                    AppUtils2.createInfoDialog(title, activity.getString(R.string.an_old_cancelated_or_deleted_appointment_resum_message), context);
                }
                break;
            }
            case 3: {
                int index;
                // Only a date that was not already loaded is parsed into a Calendar and used to
                // rebuild the date pages.
                if (!flag) {
                    index = OnlineAppointmentFragment.DEFAULT_INDEX;
                    StringDecryptor.decrypt(-2116646001352822427L);
                    index = AppUtils.DEFAULT_CODE;
                    String pattern = StringDecryptor.decrypt(-2116646246165958299L);
                    Calendar calendar = AppUtils2.parseCalendar((String) argument, pattern);
                    ((OnlineAppointmentFragment) owner).populateDatePages(calendar);
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Every branch returns null. Results reach the UI through flag and through fields set on
        // the owning fragment.
        switch (mode) {
            case 0: {
                CitaDetalleOnlineActivity activity = (CitaDetalleOnlineActivity) owner;
                try {
                    CitaDetalleOnlineActivity context = activity.activity;
                    // The policy is looked up by the appointment's portal member id. When none is
                    // found, no request is made, flag stays false and onPostExecute shows the info
                    // dialog.
                    PolizaVisibilidad visibilidad = AppUtils.findPolizaByKey(activity.appointmentData.portal_memberid);
                    if (visibilidad != null) {
                        String session = AppUtils.getTuotempoSession(visibilidad);
                        RespuestaTuotempoConfirmacionCita respuesta = null;
                        // An empty session skips the DELETE, so respuesta stays null.
                        if (AppUtils.isNotEmpty(session)) {
                            // The URL is a fixed prefix plus the appointment's resid. The session
                            // is appended to a fixed prefix in the third argument.
                            String response = AppUtils.httpDelete(StringDecryptor.decrypt(-2116287092410732187L) + activity.appointmentData.resid,
                                    StringDecryptor.decrypt(-2116287358698704539L),
                                    StringDecryptor.decrypt(-2116287418828246683L) + session);
                            respuesta = new Gson().fromJson(response, RespuestaTuotempoConfirmacionCita.class);
                            // flag turns true only when result is non-empty and matches the
                            // expected text character for character.
                            if (respuesta != null && AppUtils.isNotEmpty(respuesta.result)
                                    && respuesta.result.contentEquals(StringDecryptor.decrypt(-2116287453187985051L))) {
                                this.flag = true;
                            }
                        }

                        if (!this.flag && (respuesta == null || !AppUtils.isNotEmpty(respuesta.msg))) {
                            StringDecryptor.decrypt(-2116287466072886939L);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
            case 1: {
                try {
                    // The token is read first and then overwritten with a fixed string when flag
                    // is false. The constructor's boolean therefore decides what sendDeviceRequest
                    // receives.
                    String token = FirebaseInstanceId.getInstance().getToken();
                    if (!this.flag) {
                        token = StringDecryptor.decrypt(-2116523886842662555L);
                    }

                    // The context passed on is the activity's own activity field, not owner
                    // itself.
                    HomeActivity activity = ((HomeActivity) owner).activity;
                    AppUtils.sendDeviceRequest((String) argument, token, activity);
                    StringDecryptor.decrypt(-2116523891137629851L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
            case 2: {
                try {
                    String token = FirebaseInstanceId.getInstance().getToken();
                    if (!this.flag) {
                        token = StringDecryptor.decrypt(-2116579691352739483L);
                    }

                    // As in mode 1, the LoginActivity's activity field supplies the context for
                    // the request.
                    LoginActivity activity = ((LoginActivity) owner).activity;
                    AppUtils.sendDeviceRequest((String) argument, token, activity);
                    StringDecryptor.decrypt(-2116579695647706779L);
                    StringDecryptor.decrypt(-2116579755777248923L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
            case 3: {
                // Skipped when onPreExecute found the date already in availableSlots.
                if (!this.flag) {
                    StringDecryptor.decrypt(-2116645674935307931L);
                    OnlineAppointmentFragment fragment = (OnlineAppointmentFragment) owner;
                    String content = fragment.isNewAppointment ? ((PedirCitaOnlineActivity) fragment.activity).extraText : ((ModificarCitaOnlineActivity) fragment.activity).extraString;
                    if (AppUtils.isNotEmpty(content)) {
                        // areaId starts as a fixed value; in the modify flow a non-null areaid
                        // replaces it.
                        String areaId = StringDecryptor.decrypt(-2116645679230275227L);
                        String specialityId;
                        String providerId;
                        if (fragment.isNewAppointment) {
                            // The new-appointment flow reads provider and speciality JSON from
                            // encrypted preferences. The parsed objects are also stored on the
                            // fragment.
                            SharedPreferences preferences = AppUtils.getEncryptedPrefs(fragment.activity);
                            String providerJson = preferences.getString(StringDecryptor.decrypt(-2116645683525242523L),
                                    StringDecryptor.decrypt(-2116645756539686555L));
                            String specialityJson = preferences.getString(StringDecryptor.decrypt(-2116645760834653851L),
                                    StringDecryptor.decrypt(-2116645859618901659L));
                            // Empty or unparseable provider JSON leaves both ids null.
                            if (AppUtils.isNotEmpty(providerJson)) {
                                DatosProviderDetalle detalle = (DatosProviderDetalle) DialogHelper.fromJson(providerJson, DatosProviderDetalle.class);
                                fragment.providerDetail = detalle;
                                if (detalle != null) {
                                    specialityId = String.valueOf(detalle.SpecialityId);
                                    providerId = fragment.providerDetail.Tuotempo_Idproveedor;
                                } else {
                                    specialityId = null;
                                    providerId = null;
                                }
                            } else {
                                specialityId = null;
                                providerId = null;
                            }

                            // Parsed speciality JSON overrides only specialityId. For example, a
                            // provider SpecialityId of 5 and a Hyperion Id of 7 send "7", while
                            // providerId keeps the provider's value.
                            if (AppUtils.isNotEmpty(specialityJson)) {
                                EspecialidadHyperion hyperion = (EspecialidadHyperion) DialogHelper.fromJson(specialityJson, EspecialidadHyperion.class);
                                fragment.hyperionSpeciality = hyperion;
                                if (hyperion != null) {
                                    specialityId = String.valueOf(hyperion.Id);
                                }
                            }
                        } else {
                            // In the modify flow providerId is always null. When typologies is
                            // non-empty only its first entry is used.
                            TuotempoDatosCita datosCita = ((ModificarCitaOnlineActivity) fragment.activity).datosCita;
                            String areaid = datosCita.areaid;
                            // A null areaid keeps the fixed default.
                            if (areaid != null) {
                                areaId = areaid;
                            }

                            List<String> typologies = datosCita.typologies_consumerids;
                            if (typologies != null && !typologies.isEmpty()) {
                                specialityId = typologies.get(0);
                                providerId = null;
                            } else {
                                providerId = null;
                                specialityId = null;
                            }
                        }

                        int stepMode;
                        if (fragment.isNewAppointment) {
                            stepMode = ((PedirCitaOnlineActivity) fragment.activity).stepMode;
                        } else {
                            stepMode = ((ModificarCitaOnlineActivity) fragment.activity).modo;
                        }

                        // Simplified needs both conditions. For example, stepMode 3 with
                        // isSimplifiedView false still takes the full fetch with a limit of 1000.
                        boolean simplified = false;
                        if (stepMode == 3 && fragment.isSimplifiedView) {
                            simplified = true;
                        }

                        if (simplified) {
                            // fragment.limit is set before either fetch call runs.
                            fragment.limit = 100;
                        } else {
                            fragment.limit = 1000;
                        }

                        List slots;
                        // The full fetch passes provider, speciality, date, 1 and area. The weekly
                        // fetch gets only 1 and the date, so the ids are not used.
                        if (!simplified) {
                            slots = fragment.fetchAvailableSlots(providerId, specialityId, (String) argument, 1, areaId);
                        } else {
                            slots = fragment.fetchWeeklySlots(1, (String) argument);
                        }

                        try {
                            int index = OnlineAppointmentFragment.DEFAULT_INDEX;
                            StringDecryptor.decrypt(-2116645863913868955L);
                            StringDecryptor.decrypt(-2116645893978640027L);
                            slots.size();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Called on the background thread with whatever the chosen fetch returned.
                        fragment.addNewSlots(slots);
                    }
                }

                return null;
            }
            case 4: {
                // For example, a TIMEOUT_SECONDS of 15 gives 30-second connect and read timeouts.
                int timeout = AppUtils.TIMEOUT_SECONDS * 2;

                try {
                    // In this mode owner is the String id. It is appended to a fixed prefix, and
                    // backendUrl then turns the result into the request URL.
                    String url = StringDecryptor.decrypt(-2115684843506552475L) + (String) owner;
                    // buildHeaders returns a CertificatePinner, which is set on the client so
                    // connections are checked against its pins.
                    okhttp3.CertificatePinner headers = AppUtils.buildHeaders();
                    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                    long seconds = timeout;
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(seconds, unit);
                    builder.readTimeout(seconds, unit);
                    builder.certificatePinner(headers);
                    builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
                    okhttp3.OkHttpClient client = builder.build();
                    okhttp3.Request.Builder request = new okhttp3.Request.Builder();
                    request.header(StringDecryptor.decrypt(-2115685092614655643L), StringDecryptor.decrypt(-2115685148449230491L));
                    request.header(StringDecryptor.decrypt(-2115685268708314779L), StringDecryptor.decrypt(-2115685328837856923L));
                    request.header(StringDecryptor.decrypt(-2115686144881643163L), StringDecryptor.decrypt(-2115686196421250715L));
                    request.header(StringDecryptor.decrypt(-2115686209306152603L), StringDecryptor.decrypt(-2115686320975302299L));
                    request.url(AppUtils.backendUrl(url));
                    // The DELETE is sent with MediaTypes.REQUEST_BODY as its body.
                    request.method("DELETE", MediaTypes.REQUEST_BODY);
                    // Any failure, including a null body, jumps to the catch. flag then keeps its
                    // false value from the constructor.
                    String response = client.newCall(request.build()).execute().body().string();
                    // Only an exact match of the reply text counts as success.
                    if (AppUtils.isNotEmpty(response) && response.contentEquals(StringDecryptor.decrypt(-2115686462709223067L))) {
                        int code = AppUtils2.DEFAULT_CODE;
                        StringDecryptor.decrypt(-2115686497068961435L);
                        this.flag = true;
                    } else {
                        int code = AppUtils2.DEFAULT_CODE;
                        StringDecryptor.decrypt(-2115686613033078427L);
                        this.flag = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // On success, convertFavoritesToProviders runs with the Context stored in
                // argument.
                if (this.flag) {
                    AppUtils2.convertFavoritesToProviders((Context) argument);
                }

                return null;
            }
            case 5: {
                Context context = (Context) argument;
                // owner is the DatosProvider to post and argument the Context from the untyped
                // constructor.
                DatosProvider provider = (DatosProvider) owner;
                try {
                    // A value from encrypted preferences is appended to the POST URL below.
                    String preferenceValue = AppUtils.getEncryptedPrefs(context)
                            .getString(StringDecryptor.decrypt(-2115686746177064603L), StringDecryptor.decrypt(-2115686771946868379L));
                    // Each risky copy sits in its own try. A failed conversion leaves that field
                    // at its default and copying goes on with the next field.
                    FavoritoOnline online = new FavoritoOnline();
                    online.parent_id = provider.ParentId;
                    online.parent_name = provider.ParentName;
                    try {
                        online.provider_type_id = String.valueOf(provider.ProviderTypeId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.doctor_type_id = String.valueOf(provider.DoctorTypeId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    online.gender_id = provider.GenderId;
                    try {
                        online.online_appointment = String.valueOf(provider.OnlineAppointment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    online.center_id = provider.TichCenterId;
                    online.city = provider.City;
                    online.postal_code = provider.PostalCode;
                    online.provider_id = provider.ProviderId;
                    try {
                        // parseInt throws NumberFormatException for null or non-numeric text such
                        // as "12a"; the field then keeps its default.
                        online.matrix_delegation_id = Integer.parseInt(provider.MatrixDelegationId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.name = provider.Name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.network_id = provider.NetworkId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.speciality_id = String.valueOf(provider.SpecialityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.subspeciality_id = String.valueOf(provider.SubSpecialityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.print_alone = provider.PrintAlone;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.consult_id = String.valueOf(provider.ConsultId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.appoiment_required = provider.AppoimentRequired;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.address_type = provider.AddressType;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.address_name = provider.AddressName;
                        online.number = provider.Number;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.floor = provider.Floor;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.letter = provider.Letter;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.stair = provider.Stair;
                        online.portal = provider.Portal;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.province_id = String.valueOf(provider.ProvinceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.latitude = String.valueOf(provider.Latitude);
                        online.longitude = String.valueOf(provider.Longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    online.phone_1 = provider.Phone1;
                    online.phone_2 = provider.Phone2;
                    online.phone_3 = provider.Phone3;
                    online.mobile_phone_1 = provider.MobilePhone1;
                    online.mobile_phone_2 = provider.MobilePhone2;
                    online.mobile_phone_3 = provider.MobilePhone3;
                    online.email = provider.Email;
                    try {
                        online.forced = String.valueOf(provider.Forced);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.priority_order = provider.PriorityOrder;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    online.num_of_acts = provider.NumOfActs;
                    try {
                        online.segment = String.valueOf(provider.Segment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        online.has_agreement = String.valueOf(provider.HasAgreement);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Gson serializes the filled FavoritoOnline, which is posted as the body with
                    // two fixed arguments.
                    String json = new Gson().toJson(online);
                    String response = AppUtils2.performHttpPost(context, StringDecryptor.decrypt(-2115686776241835675L) + preferenceValue,
                            StringDecryptor.decrypt(-2115687038234840731L), StringDecryptor.decrypt(-2115687098364382875L), json);
                    StringDecryptor.decrypt(-2115687914408169115L);
                    // As in mode 4, flag is true only for an exact match of the reply.
                    if (AppUtils.isNotEmpty(response) && response.contentEquals(StringDecryptor.decrypt(-2115688000307515035L))) {
                        StringDecryptor.decrypt(-2115688026077318811L);
                        this.flag = true;
                    } else {
                        StringDecryptor.decrypt(-2115688120566599323L);
                        this.flag = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A successful post triggers the same providers refresh as mode 4.
                if (this.flag) {
                    AppUtils2.convertFavoritesToProviders(context);
                }

                return null;
            }
            // Handles mode 6 and any mode without a case of its own. A ClassCastException from the
            // owner cast is caught and logged like any request error.
            default: {
                try {
                    String token = FirebaseInstanceId.getInstance().getToken();
                    if (!this.flag) {
                        token = StringDecryptor.decrypt(-2116160197601971867L);
                    }

                    Context context = ((PreferencesFragment) owner).context;
                    AppUtils.sendDeviceRequest((String) argument, token, context);
                    StringDecryptor.decrypt(-2116160201896939163L);
                    StringDecryptor.decrypt(-2116160292091252379L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }
    }
}
