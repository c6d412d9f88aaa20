/*
 * Runs one of several unrelated background jobs on an AsyncTask, chosen by the mode given at
 * construction, against a target object that each branch casts to a specific screen type. Modes 0,
 * 1 and 5 map a selected service name through a synonym list and swap in the first matching
 * service. Mode 2 caches card images and a barcode, then draws a card overlay. Mode 3 loads
 * provider details into an expandable list, mode 4 runs an appointment-provider search and shows
 * or forwards the results, and any other mode resets the database. Every doInBackground branch
 * returns null, so results travel only through fields written on the target and read back in
 * onPostExecute on the main thread. For modes 3 and 4, onPreExecute shows the progress views that
 * onPostExecute later hides.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.InfoMedico2Activity;
import fennorix.virtual.Interface.TextViewTarjeta;
import fennorix.virtual.ClickDispatcher;
import fennorix.virtual.ModificarCitaOnlineActivity;
import fennorix.virtual.PedirCitaOnlineActivity;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.Label;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaFormatoTarjetas;
import fennorix.virtual.Respuestas.RespuestaTuotempoMedicos;
import fennorix.virtual.Respuestas.Sinonimo;
import fennorix.virtual.Respuestas.TuotempoListaMedicos;
import fennorix.virtual.Respuestas.Type;
import fennorix.virtual.Respuestas.Valor;
import fennorix.virtual.SearchResultsAdapter;
import fennorix.virtual.ProviderFormFragment;
import fennorix.virtual.MultiTextWatcher;
import fennorix.virtual.ProviderDetailResponse;
import fennorix.virtual.DispatchingItemClickListener;
import fennorix.virtual.ProviderExpandableAdapter;
import fennorix.virtual.ResponseDispatcher;
import fennorix.virtual.CitaOnlineFragment;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import base.AppContext;
import com.google.gson.Gson;
import strings.StringDecryptor;
import text.DialogHelper;
import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-purpose task whose three callbacks each switch on the same mode; the target passed
 * alongside must be the type that mode's branches cast to, or a ClassCastException is thrown.
 */
public final class SearchDoctorTask3 extends AsyncTask {

    /**
     * Selects the branch in doInBackground, onPostExecute and onPreExecute; values 0 to 5 have
     * their own cases and anything else goes to the default branches.
     */
    public final int mode;
    
    /**
     * Receiver of every branch's work: the branch casts it, reads inputs from its fields and
     * writes results back into them, because the task's own return value is unused.
     */
    public Object target;

    /**
     * Fixes the mode at 6, which reaches only the default branches, where target is treated as a
     * Context; target stays null here unless assigned afterwards through the public field.
     */
    public SearchDoctorTask3() {
        super();
        this.mode = 6;
    }
    
    private void resetState() {
    }

    private void clearState() {
    }

    private void releaseResources() {
    }

    private void cancelPending() {
    }

    /**
     * Blocking work per mode; each branch stores what it computes on the target and returns null,
     * so onPostExecute receives null and must read the target instead.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0: {
                // The parameter array must really be a String[]; this cast sits outside the try,
                // so executing with another array type throws before any work starts.
                String[] strArr = (String[]) objArr;
                DoctorSearchFragment doctorSearchFragment = (DoctorSearchFragment) target;
                try {
                    // Synonym lookup: the first synonym whose query equals the current service
                    // name exactly, case included, gives the service text to search for; with a
                    // null or empty synonym list, nothing changes.
                    List sinonimos = AppUtils2.getSinonimos(doctorSearchFragment.activity);
                    String service = StringDecryptor.decrypt(-2116218836790464155L);
                    if (sinonimos != null && sinonimos.size() > 0) {
                        for (int i = 0; i < sinonimos.size(); i++) {
                            if (((Sinonimo) sinonimos.get(i)).query.contentEquals(doctorSearchFragment.service.Name)) {
                                service = ((Sinonimo) sinonimos.get(i)).service;
                                break;
                            }
                        }
                        // Example: a synonym with query "Dermatologo" and service "Dermatologia",
                        // and a current service named "Dermatologo", lead to
                        // searchServicios(provinceId, 13, "Dermatologia"); the first service
                        // returned replaces the fragment's service.
                        if (AppUtils.isNotEmpty(service)) {
                            // Network 13 is fixed for this mode; the province comes from the
                            // fragment's selected place.
                            List fetchServicios = AppUtils.searchServicios(doctorSearchFragment.place.provinceId, 13, service);
                            if (fetchServicios != null && fetchServicios.size() > 0) {
                                doctorSearchFragment.service = (DatosServicio) fetchServicios.get(0);
                                // Only the first search hit is kept; an empty or null result
                                // leaves the previously selected service in place.
                                return null;
                            }
                        }
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            case 1: {
                String[] strArr2 = (String[]) objArr;
                // Same synonym mapping as mode 0, but the network comes from the activity's
                // selected network and the comparison ignores case.
                NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = (NuevaBusquedaMedico2Activity) target;
                try {
                    StringDecryptor.decrypt(-2116233396729597595L);
                    int code = AppUtils.DEFAULT_CODE;
                    int networkId = nuevaBusquedaMedico2Activity.selectedNetworkId;
                    List sinonimos = AppUtils2.getSinonimos(nuevaBusquedaMedico2Activity.activity);
                    String service = StringDecryptor.decrypt(-2116233688787373723L);
                    if (sinonimos != null && sinonimos.size() > 0) {
                        for (int i4 = 0; i4 < sinonimos.size(); i4++) {
                            StringDecryptor.decrypt(-2116233693082341019L);
                            String serviceName = nuevaBusquedaMedico2Activity.selectedService.Name;
                            StringDecryptor.decrypt(-2116233761801817755L);
                            String str = ((Sinonimo) sinonimos.get(i4)).query;
                            int loopCode = AppUtils.DEFAULT_CODE;
                            // Both sides are lower-cased, so a query "cardiologo" matches a
                            // selected service named "CARDIOLOGO"; the loop stops at the first
                            // match.
                            if (((Sinonimo) sinonimos.get(i4)).query.toLowerCase()
                                    .contentEquals(nuevaBusquedaMedico2Activity.selectedService.Name.toLowerCase())) {
                                service = ((Sinonimo) sinonimos.get(i4)).service;
                                break;
                            }
                        }
                        if (AppUtils.isNotEmpty(service)) {
                            // Searches within the activity's selected province and network; a hit
                            // overwrites selectedService on the activity.
                            List fetchServicios2 = AppUtils.searchServicios(nuevaBusquedaMedico2Activity.selectedPlace.provinceId, networkId, service);
                            if (fetchServicios2 != null && fetchServicios2.size() > 0) {
                                nuevaBusquedaMedico2Activity.selectedService = (DatosServicio) fetchServicios2.get(0);
                                return null;
                            }
                        }
                        return null;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return null;
            }

            case 2: {
                String[] strArr3 = (String[]) objArr;
                HomeDeportivasActivity homeDeportivasActivity = (HomeDeportivasActivity) target;
                StringDecryptor.decrypt(-2116545877075218075L);
                int code = AppUtils.DEFAULT_CODE;
                try {
                    // Saves the card images for the user's plastic type before building the
                    // barcode from the magnetic track fields.
                    homeDeportivasActivity.saveCardImages(homeDeportivasActivity.sportsUser.COD_TIPO_PLASTICO);
                    // The three track strings are joined end to end to form the barcode content.
                    String tracks = homeDeportivasActivity.sportsUser.PISTA_1 + homeDeportivasActivity.sportsUser.PISTA_2
                            + homeDeportivasActivity.sportsUser.PISTA_3;
                    if (AppUtils.isNotEmpty(tracks)) {
                        StringDecryptor.decrypt(-2116546074643713691L);
                        // The barcode bitmap is stored in the cache under a name made from the
                        // card number and the plastic code, so each card and plastic pair gets its
                        // own file.
                        Bitmap bitmap = AppUtils.generateBarcode(tracks, true);
                        AppUtils.saveBitmapToCache(homeDeportivasActivity.homeActivity, bitmap,
                                homeDeportivasActivity.sportsUser.NUMERO_TARJETA + StringDecryptor.decrypt(-2116546109003452059L)
                                + homeDeportivasActivity.sportsUser.COD_TIPO_PLASTICO + StringDecryptor.decrypt(-2116546117593386651L),
                                StringDecryptor.decrypt(-2116546151953125019L));
                    }
                } catch (Exception e) {
                    // Any failure here is only printed; onPostExecute still runs and builds the
                    // card overlay.
                    e.printStackTrace();
                }
                return null;
            }

            case 3: {
                String[] strArr5 = (String[]) objArr;
                InfoMedico2Activity infoMedico2Activity = (InfoMedico2Activity) target;
                DatosProvider datosProvider = infoMedico2Activity.provider;
                String str6 = datosProvider.MatrixDelegationId;
                // Provider details are fetched by network, consult and delegation ids into
                // detailList for onPostExecute; NetworkId must parse as a decimal int, and this
                // branch has no try, so a parse or fetch exception escapes the background thread.
                infoMedico2Activity.detailList = AppUtils.getProviderDetalle(Integer.parseInt(datosProvider.NetworkId), infoMedico2Activity.provider.ConsultId, str6);
                return null;
            }

            case 4: {
                String[] strArr6 = (String[]) objArr;
                ProviderFormFragment providerFormFragment = (ProviderFormFragment) target;
                try {
                    StringDecryptor.decrypt(-2116681975998893723L);
                    new Gson().toJson(providerFormFragment.providerDetail);
                    int code = AppUtils.DEFAULT_CODE;
                    // The area and activity ids start from fixed strings and are overwritten
                    // below, depending on whether the appointment is being requested or modified.
                    String areaId = StringDecryptor.decrypt(-2116682014653599387L);
                    String activityId = StringDecryptor.decrypt(-2116682018948566683L);
                    String specialityId;
                    String providerId;
                    // Requesting an appointment: the ids come from the stored booking detail and
                    // the saved specialty, and the activity id comes from the hosting
                    // PedirCitaOnlineActivity.
                    if (providerFormFragment.isPedirCita) {
                        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(providerFormFragment.activity);
                        String string = AppUtils.getBookingProviderDetail(providerFormFragment.activity);
                        String string2 = encryptedPrefs.getString(StringDecryptor.decrypt(-2115604665057070747L),
                                null);
                        // With a booking detail present, the speciality id and provider id come
                        // from it; without one, both stay null and go into the URL as the text
                        // "null".
                        if (AppUtils.isNotEmpty(string)) {
                            providerFormFragment.providerDetail = (DatosProviderDetalle) new Gson().fromJson(string, DatosProviderDetalle.class);
                            specialityId = String.valueOf(providerFormFragment.providerDetail.SpecialityId);
                            providerId = providerFormFragment.providerDetail.Tuotempo_Idproveedor;
                        } else {
                            specialityId = null;
                            providerId = null;
                        }
                        // A saved specialty takes precedence: its Id replaces the speciality id
                        // taken from the booking detail, while the provider id is kept.
                        if (AppUtils.isNotEmpty(string2)) {
                            providerFormFragment.specialty = (EspecialidadHyperion) new Gson().fromJson(string2, EspecialidadHyperion.class);
                            specialityId = String.valueOf(providerFormFragment.specialty.Id);
                        }
                        // The activity's extraText always replaces the activity id in this branch,
                        // even when it is empty, and its emptiness then selects the URL form
                        // below.
                        activityId = ((PedirCitaOnlineActivity) providerFormFragment.activity).extraText;
                    } else {
                        // Modifying an appointment: the host is assumed to be
                        // ModificarCitaOnlineActivity, and its appointment data supplies area and
                        // activity ids when they are non-null.
                        AppContext appContext = providerFormFragment.activity;
                        if (((ModificarCitaOnlineActivity) appContext).datosCita.areaid != null) {
                            areaId = ((ModificarCitaOnlineActivity) appContext).datosCita.areaid;
                        }
                        if (((ModificarCitaOnlineActivity) appContext).datosCita.activityid != null) {
                            activityId = ((ModificarCitaOnlineActivity) appContext).datosCita.activityid;
                        }
                        // The provider id stays null in the modify branch, so only the area,
                        // activity or speciality ids drive the URLs built below.
                        if (((ModificarCitaOnlineActivity) appContext).datosCita.typologies_consumerids != null
                                && !((ModificarCitaOnlineActivity) appContext).datosCita.typologies_consumerids.isEmpty()) {
                            // Only the first consumer id is used.
                            specialityId = ((ModificarCitaOnlineActivity) appContext).datosCita.typologies_consumerids.get(0);
                            providerId = null;
                        } else {
                            providerId = null;
                            specialityId = null;
                        }
                    }
                    StringDecryptor.decrypt(-2116682203632160411L);
                    String url;
                    // URL selection uses three flags: isEditing, then isPedirCita, then whether
                    // activityId is empty; ProviderTypeId 1 picks a different template inside the
                    // request branch.
                    if (!providerFormFragment.isEditing) {
                        if (providerFormFragment.isPedirCita) {
                            // Without an activity id the URL is built from the provider id and the
                            // speciality id, the latter inserted twice.
                            if (!AppUtils.isNotEmpty(activityId)) {
                                DatosProvider provider = providerFormFragment.provider;
                                // Example: booking detail with SpecialityId 45 and provider id P9,
                                // no saved specialty, empty extraText and a provider whose type is
                                // not 1 give the second template filled with P9, 45 and 45.
                                url = provider != null && provider.ProviderTypeId == 1
                                        ? StringDecryptor.decrypt(-2116682207927127707L) + providerId + StringDecryptor.decrypt(-2116682547229544091L)
                                        + specialityId + StringDecryptor.decrypt(-2116682641718824603L) + specialityId
                                        + StringDecryptor.decrypt(-2116682736208105115L)
                                        : StringDecryptor.decrypt(-2116682839287320219L) + providerId + StringDecryptor.decrypt(-2116683161409867419L)
                                        + specialityId + StringDecryptor.decrypt(-2116683255899147931L) + specialityId
                                        + StringDecryptor.decrypt(-2116683350388428443L);
                            } else {
                                // With an activity id, the URL uses the provider id and the
                                // activity id instead of the speciality.
                                DatosProvider provider = providerFormFragment.provider;
                                url = provider != null && provider.ProviderTypeId == 1
                                        ? StringDecryptor.decrypt(-2116683453467643547L) + providerId + StringDecryptor.decrypt(-2116683792770059931L)
                                        + activityId + StringDecryptor.decrypt(-2116683848604634779L)
                                        : StringDecryptor.decrypt(-2116683943093915291L) + providerId + StringDecryptor.decrypt(-2116684265216462491L)
                                        + activityId + StringDecryptor.decrypt(-2116684321051037339L);
                            }
                        } else {
                            // Modify flow when not editing: only the area id and the activity id
                            // are used.
                            url = StringDecryptor.decrypt(-2116684415540317851L) + areaId + StringDecryptor.decrypt(-2116684789202472603L) + activityId;
                        }
                    } else {
                        // The video-call fragment comes from the saved specialty when it is
                        // non-empty, otherwise from the fixed default string.
                        String defaultVideoCall = StringDecryptor.decrypt(-2116684845037047451L);
                        EspecialidadHyperion specialty = providerFormFragment.specialty;
                        String videoCall = specialty != null && AppUtils.isNotEmpty(specialty.llamada_videoconsulta)
                                ? providerFormFragment.specialty.llamada_videoconsulta : defaultVideoCall;
                        // In editing mode an empty activity id builds the URL from the speciality
                        // id (twice) plus the video-call fragment; otherwise only the activity id
                        // is used.
                        url = !AppUtils.isNotEmpty(activityId)
                                ? StringDecryptor.decrypt(-2116684857921949339L) + specialityId + StringDecryptor.decrypt(-2116685197224365723L)
                                + specialityId + videoCall + StringDecryptor.decrypt(-2116685291713646235L)
                                : StringDecryptor.decrypt(-2116685386202926747L) + activityId + StringDecryptor.decrypt(-2116685686850637467L);
                    }
                    StringDecryptor.decrypt(-2116685781339917979L);
                    // The URL is posted with two fixed header strings; an empty response leaves
                    // pendingList untouched, so onPostExecute sees whatever value it held before.
                    String response = AppUtils.httpPostWithHeaders(url, StringDecryptor.decrypt(-2116685931663773339L),
                            StringDecryptor.decrypt(-2116686043332923035L));
                    if (AppUtils.isNotEmpty(response)) {
                        // The response text is rewritten with a regular-expression replaceAll
                        // before Gson parses it into the result wrapper.
                        String cleaned = response.replaceAll(StringDecryptor.decrypt(-2116686185066843803L), StringDecryptor.decrypt(-2116686228016516763L));
                        StringDecryptor.decrypt(-2116686275261157019L);
                        RespuestaTuotempoMedicos respuestaTuotempoMedicos = (RespuestaTuotempoMedicos) new Gson().fromJson(cleaned, RespuestaTuotempoMedicos.class);
                        if (respuestaTuotempoMedicos != null) {
                            TuotempoListaMedicos retorna = respuestaTuotempoMedicos.retorna;
                            if (retorna != null) {
                                // pendingList is the hand-off to onPostExecute; if results is null
                                // it becomes null here, the size call then throws and is caught,
                                // and onPostExecute shows the no-results view.
                                providerFormFragment.pendingList = retorna.results;
                                StringDecryptor.decrypt(-2116686442764881563L);
                                providerFormFragment.pendingList.size();
                            }
                        }
                    } else {
                        StringDecryptor.decrypt(-2116686550139063963L);
                    }
                } catch (Exception e3) {
                    // Failures in building the URL, the request or parsing are only printed;
                    // onPostExecute still runs and judges success by pendingList.
                    e3.printStackTrace();
                }
                return null;
            }

            case 5: {
                String[] strArr7 = (String[]) objArr;
                CitaOnlineFragment citaOnlineFragment = (CitaOnlineFragment) target;
                try {
                    // Same synonym mapping as mode 0, with an exact, case-sensitive match on the
                    // service data's Name.
                    List sinonimos = AppUtils2.getSinonimos(citaOnlineFragment.activity);
                    String service = StringDecryptor.decrypt(-2115598823901548187L);
                    if (sinonimos != null && sinonimos.size() > 0) {
                        for (int i8 = 0; i8 < sinonimos.size(); i8++) {
                            if (((Sinonimo) sinonimos.get(i8)).query.contentEquals(citaOnlineFragment.servicioData.Name)) {
                                service = ((Sinonimo) sinonimos.get(i8)).service;
                                break;
                            }
                        }
                        if (AppUtils.isNotEmpty(service)) {
                            // Network 1 is fixed for this mode; a hit replaces servicioData on the
                            // fragment.
                            List fetchServicios2 = AppUtils.searchServicios(citaOnlineFragment.placeData.provinceId, 1, service);
                            if (fetchServicios2 != null && fetchServicios2.size() > 0) {
                                citaOnlineFragment.servicioData = (DatosServicio) fetchServicios2.get(0);
                                return null;
                            }
                        }
                        return null;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return null;
            }

            default: {
                // This branch expects a Void[] and passes the target to DatabaseHelper.reset as a
                // Context.
                Void[] voids = (Void[]) objArr;
                DatabaseHelper.reset((Context) target);
                return null;
            }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                return;
            }
            case 1: {
                String str2 = (String) obj;
                return;
            }
            case 2: {
                String str3 = (String) obj;
                HomeDeportivasActivity homeDeportivasActivity = (HomeDeportivasActivity) this.target;
                // Card formats describe, per plastic type, a background and labels placed at fixed
                // coordinates; without them the overlay is skipped, but the delayed task and tab
                // selection below still run.
                RespuestaFormatoTarjetas tarjetas = AppUtils.loadTarjetas(homeDeportivasActivity.homeActivity);
                if (tarjetas != null) {
                    Type type = null;
                    // The loop does not break, so the last type whose plastic codes contain the
                    // user's code wins: with types [3,7] and [7] and code "7", the second type is
                    // used; the code must parse as an int.
                    for (int i = 0; i < tarjetas.types.size(); i++) {
                        if (AppUtils.isNotEmpty(homeDeportivasActivity.sportsUser.COD_TIPO_PLASTICO) && tarjetas.types.get(i).codPlasticos
                                .contains(Integer.parseInt(homeDeportivasActivity.sportsUser.COD_TIPO_PLASTICO))) {
                            type = tarjetas.types.get(i);
                        }
                    }
                    ViewGroup group = (RelativeLayout) homeDeportivasActivity.findViewById(2131296381);
                    if (type != null && group != null) {
                        StringDecryptor.decrypt(-2116546641579396763L);
                        int code = AppUtils.DEFAULT_CODE;
                        // Clearing the container first keeps repeated runs from stacking
                        // backgrounds and labels.
                        group.removeAllViews();
                        String imagePath = homeDeportivasActivity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116546744658611867L)
                                + homeDeportivasActivity.sportsUser.COD_TIPO_PLASTICO.trim() + StringDecryptor.decrypt(-2116546796198219419L);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // decodeFile yields null when the image file is missing or unreadable,
                        // which leaves the background ImageView empty while the labels are still
                        // drawn.
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                        HomeDeportivasActivity cardContext = homeDeportivasActivity.homeActivity;
                        ImageView imageView = new ImageView(cardContext);
                        // -1 is MATCH_PARENT in both directions, and FIT_XY stretches the
                        // background to the whole container.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        imageView.setImageBitmap(bitmap);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        group.addView(imageView);
                        // Each label may carry a title, a value or both, each becoming a
                        // positioned text view on top of the background.
                        for (int i = 0; i < type.labels.size(); i++) {
                            Label label = type.labels.get(i);
                            if (label.titulo != null) {
                                StringDecryptor.decrypt(-2116546817673055899L);
                                String text = label.titulo.text;
                                int titleCode = AppUtils.DEFAULT_CODE;
                                HomeDeportivasActivity labelContext = homeDeportivasActivity.homeActivity;
                                TextViewTarjeta tarjeta = new TextViewTarjeta(labelContext);
                                // -16777216 is opaque black as an ARGB int; unit 0 in setTextSize
                                // means raw pixels.
                                tarjeta.setTextColor(-16777216);
                                tarjeta.setX(label.titulo.x);
                                // Titles are shifted up 12 pixels from their configured y; a title
                                // reuses the value's text size, so a label with a title must also
                                // have a valor.
                                tarjeta.setY(label.titulo.y - 12);
                                tarjeta.setTextSize(0, label.valor.textSize);
                                tarjeta.setText(label.titulo.text);
                                group.addView(tarjeta);
                            }
                            if (label.valor != null) {
                                StringDecryptor.decrypt(-2116546925047238299L);
                                String property = label.valor.property;
                                int valueCode = AppUtils.DEFAULT_CODE;
                                HomeDeportivasActivity labelContext = homeDeportivasActivity.homeActivity;
                                TextViewTarjeta tarjeta = new TextViewTarjeta(labelContext);
                                tarjeta.setTextColor(-16777216);
                                String valueProperty = label.valor.property;
                                // The property name selects which user field is shown; the checks
                                // are independent ifs, so an unknown property keeps the default
                                // string.
                                String value = StringDecryptor.decrypt(-2116547212810047131L);
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547217105014427L))) {
                                    value = homeDeportivasActivity.sportsUser.FECHA_CADUCIDAD;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547277234556571L))) {
                                    value = homeDeportivasActivity.sportsUser.FEC_ALTA;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547315889262235L))) {
                                    value = homeDeportivasActivity.sportsUser.FEC_NACIMIENTO;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547380313771675L))) {
                                    // The full-name property joins first name and both surnames,
                                    // with a separator after each of the first two parts.
                                    StringBuilder builder = new StringBuilder();
                                    DialogHelper.appendWithSeparator(-2116547423263444635L, builder, homeDeportivasActivity.sportsUser.NOMBRE);
                                    DialogHelper.appendWithSeparator(-2116547431853379227L, builder, homeDeportivasActivity.sportsUser.APELLIDO1);
                                    value = builder.append(homeDeportivasActivity.sportsUser.APELLIDO2).toString();
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547440443313819L))) {
                                    value = homeDeportivasActivity.sportsUser.NUMERO_TARJETA;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547504867823259L))) {
                                    value = homeDeportivasActivity.sportsUser.COD_CLIENTE;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547577882267291L))) {
                                    value = homeDeportivasActivity.sportsUser.NRO_POLIZA;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547625126907547L))) {
                                    value = homeDeportivasActivity.sportsUser.NRO_ORDEN;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547668076580507L))) {
                                    value = homeDeportivasActivity.sportsUser.NUM_VERSION;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547719616188059L))) {
                                    value = homeDeportivasActivity.sportsUser.NOMBRE;
                                }
                                if (valueProperty.contentEquals(StringDecryptor.decrypt(-2116547771155795611L))) {
                                    StringBuilder builder = new StringBuilder();
                                    DialogHelper.appendWithSeparator(-2116547835580305051L, builder, homeDeportivasActivity.sportsUser.APELLIDO1);
                                    value = builder.append(homeDeportivasActivity.sportsUser.APELLIDO2).toString();
                                }
                                // mayus upper-cases the chosen value; a user field that is null
                                // would fail here.
                                if (label.valor.mayus) {
                                    value = value.toUpperCase();
                                }
                                tarjeta.setTextSize(0, label.valor.textSize);
                                tarjeta.setText(value);
                                Valor valor = label.valor;
                                float x = valor.x;
                                float y = valor.y - 12;
                                // Centered values set their pivot to the same point they are
                                // placed at; the position is identical in both branches, and the
                                // pivot only matters for later scaling or rotation.
                                if (valor.center) {
                                    tarjeta.setPivotX(x);
                                    tarjeta.setPivotY(y);
                                    tarjeta.setX(x);
                                    tarjeta.setY(y);
                                } else {
                                    tarjeta.setX(x);
                                    tarjeta.setY(y);
                                }
                                group.addView(tarjeta);
                            }
                        }
                        // The finished container is rendered to a bitmap and cached under a name
                        // built from the card number and the trimmed plastic code.
                        Bitmap cardBitmap = AppUtils.viewToBitmap(group);
                        HomeDeportivasActivity saveContext = homeDeportivasActivity.homeActivity;
                        StringBuilder builder = new StringBuilder();
                        DialogHelper.appendWithSeparator(-2116547028126453403L, builder, homeDeportivasActivity.sportsUser.NUMERO_TARJETA);
                        AppUtils.saveBitmapToCache(saveContext, cardBitmap,
                                builder.append(homeDeportivasActivity.sportsUser.COD_TIPO_PLASTICO.trim()).append(StringDecryptor.decrypt(-2116547036716387995L))
                                .toString(), StringDecryptor.decrypt(-2116547058191224475L));
                    } else {
                        StringDecryptor.decrypt(-2116547096845930139L);
                        int code = AppUtils.DEFAULT_CODE;
                    }
                }
                // PendingTask 11 is posted to run after 2000 ms, then the loading dialog closes
                // and the default sport tab is selected, whether or not the card was drawn.
                new Handler().postDelayed(new PendingTask(11, this), 2000L);
                homeDeportivasActivity.loadingDialog.dismiss();
                homeDeportivasActivity.tabsController.selectDefaultSport();
                return;
            }
            case 3: {
                String str3 = (String) obj;
                InfoMedico2Activity infoMedico2Activity = (InfoMedico2Activity) this.target;
                List list = infoMedico2Activity.detailList;
                // With details present, they are grouped for the expandable list; otherwise only
                // the progress and map views are switched below.
                if (list != null && list.size() > 0) {
                    // The policy visibility settings are read from encrypted preferences as JSON.
                    infoMedico2Activity.policyVisibility = (PolizaVisibilidad) DialogHelper.fromJson(AppUtils.getEncryptedPrefs(infoMedico2Activity.activity)
                            .getString(StringDecryptor.decrypt(-2116551443352833691L), null),
                            PolizaVisibilidad.class);
                    int constant = InfoMedico2Activity.ZERO_VALUE;
                    StringDecryptor.decrypt(-2116551520662245019L);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Duplicates by ProviderId are dropped, keeping the first: ProviderIds [5, 5,
                    // 8] keep the details at positions 0 and 2.
                    for (int i = 0; i < infoMedico2Activity.detailList.size(); i++) {
                        if (!arrayList2.contains(((DatosProviderDetalle) infoMedico2Activity.detailList.get(i)).ProviderId)) {
                            arrayList.add((DatosProviderDetalle) infoMedico2Activity.detailList.get(i));
                            arrayList2.add(((DatosProviderDetalle) infoMedico2Activity.detailList.get(i)).ProviderId);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList();
                    // Each unique detail becomes its own group holding just that detail, titled
                    // with its speciality name.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        ArrayList arrayList4 = new ArrayList();
                        arrayList4.add((DatosProviderDetalle) arrayList.get(i2));
                        if (arrayList4.size() > 0) {
                            String str4 = ((DatosProviderDetalle) arrayList.get(i2)).SpecialityName;
                            ProviderDetailResponse providerDetailResponse = new ProviderDetailResponse();
                            providerDetailResponse.specialityName = str4;
                            providerDetailResponse.details = arrayList4;
                            int loopConstant = InfoMedico2Activity.ZERO_VALUE;
                            StringDecryptor.decrypt(-2116551692460936859L);
                            StringDecryptor.decrypt(-2116551774065315483L);
                            new Gson().toJson(arrayList.get(i2));
                            int code = AppUtils.DEFAULT_CODE;
                            DatosProvider provider = infoMedico2Activity.provider;
                            // A group whose speciality matches the provider's, ignoring case, is
                            // inserted at the front, so among several matches the last one
                            // processed ends up first.
                            if (provider != null && AppUtils.isNotEmpty(provider.SpecialityName)
                                    && ((DatosProviderDetalle) arrayList.get(i2)).SpecialityName.toLowerCase()
                                    .contentEquals(infoMedico2Activity.provider.SpecialityName.toLowerCase())) {
                                arrayList3.add(0, providerDetailResponse);
                            } else {
                                arrayList3.add(providerDetailResponse);
                            }
                        }
                    }
                    if (arrayList.size() == 0) {
                        return;
                    }
                    // providerDetail is the first unique detail in fetch order, which is not
                    // necessarily the group moved to the front.
                    infoMedico2Activity.providerDetail = (DatosProviderDetalle) arrayList.get(0);
                    RecyclerView recyclerView = (RecyclerView) infoMedico2Activity.findViewById(R.id.rv_mapa);
                    InfoMedico2Activity infoMedico2Activity2 = infoMedico2Activity.activity;
                    infoMedico2Activity.helper = new ProviderExpandableAdapter(infoMedico2Activity, infoMedico2Activity2, arrayList3);
                    recyclerView.setAdapter(infoMedico2Activity.helper);
                    // Vertical orientation, not reversed
                    infoMedico2Activity.layoutManager = new LinearLayoutManager(infoMedico2Activity, 1, false);
                    recyclerView.setLayoutManager(infoMedico2Activity.layoutManager);
                    // counter must be a valid index into the groups; the speciality name of the
                    // group at that index overwrites providerDetail's.
                    infoMedico2Activity.providerDetail.SpecialityName = ((ProviderDetailResponse) arrayList3.get(infoMedico2Activity.counter)).specialityName;
                    ProviderExpandableAdapter providerExpandableAdapter = infoMedico2Activity.helper;
                    // Group expansion is routed through a ResponseDispatcher in mode 1 that holds
                    // this task and the group list.
                    providerExpandableAdapter.expansionHost = new ResponseDispatcher(this, 1, arrayList3);
                    try {
                        // Opening the first group is wrapped in a try, so a failure there still
                        // lets the progress view be hidden below.
                        providerExpandableAdapter.expandGroup(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    int constant = InfoMedico2Activity.ZERO_VALUE;
                    StringDecryptor.decrypt(-2116551894324399771L);
                    int code = AppUtils.DEFAULT_CODE;
                }
                // Reverses onPreExecute: GONE (8) for the progress layout and VISIBLE (0) for the
                // map.
                infoMedico2Activity.progressLayout.setVisibility(8);
                infoMedico2Activity.mapLayout.setVisibility(0);
                return;
            }
            case 4: {
                String str5 = (String) obj;
                int constant = ProviderFormFragment.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116686713347821211L);
                int code = AppUtils.DEFAULT_CODE;
                ProviderFormFragment providerFormFragment = (ProviderFormFragment) this.target;
                // The no-results text view is found by raw resource id; it is hidden when results
                // exist and shown otherwise.
                View textView = (TextView) providerFormFragment.rootView.findViewById(2131297890);
                List pendingList = providerFormFragment.pendingList;
                if (pendingList != null && pendingList.size() > 0) {
                    StringDecryptor.decrypt(-2116686850786774683L);
                    textView.setVisibility(8);
                    DatosProvider provider = providerFormFragment.provider;
                    // For provider type 1 the first result is not listed: it is saved as JSON in
                    // encrypted preferences and the appointment screen is relaunched.
                    if (provider != null && provider.ProviderTypeId == 1) {
                        SharedPreferences.Editor edit = AppUtils.getEncryptedPrefs(providerFormFragment.activity).edit();
                        String json = new Gson().toJson(providerFormFragment.pendingList.get(0));
                        edit.putString(StringDecryptor.decrypt(-2116687022585466523L), json);
                        edit.apply();
                        // A new appointment restarts PedirCitaOnlineActivity, with the extra text
                        // when present and otherwise at index 4, passing the same transition
                        // layout and history flag.
                        if (providerFormFragment.isPedirCita) {
                            String extraText = ((PedirCitaOnlineActivity) providerFormFragment.activity).extraText;
                            if (AppUtils.isNotEmpty(extraText)) {
                                AppContext appContext = providerFormFragment.activity;
                                PedirCitaOnlineActivity pedirCitaOnlineActivity = (PedirCitaOnlineActivity) appContext;
                                PedirCitaOnlineActivity.launchWithText(appContext, pedirCitaOnlineActivity.transitionLayout,
                                        pedirCitaOnlineActivity.fromHistory, extraText);
                            } else {
                                AppContext appContext = providerFormFragment.activity;
                                PedirCitaOnlineActivity pedirCitaOnlineActivity = (PedirCitaOnlineActivity) appContext;
                                PedirCitaOnlineActivity.launchWithIndex(appContext, pedirCitaOnlineActivity.transitionLayout, 4,
                                        pedirCitaOnlineActivity.fromHistory);
                            }
                        } else {
                            StringDecryptor.decrypt(-2116687095599910555L);
                            String str7 = ((ModificarCitaOnlineActivity) providerFormFragment.activity).extraString;
                            AppContext appContext = providerFormFragment.activity;
                            // A modification restarts ModificarCitaOnlineActivity with step 4, the
                            // started-from-search flag and the activity's extra string.
                            Intent intent3 = new Intent(appContext, ModificarCitaOnlineActivity.class);
                            intent3.putExtra(StringDecryptor.decrypt(-2116687202974092955L), 4);
                            intent3.putExtra(StringDecryptor.decrypt(-2116687237333831323L), ((ModificarCitaOnlineActivity) providerFormFragment.activity).startedFromSearch);
                            intent3.putExtra(StringDecryptor.decrypt(-2116687306053308059L), str7);
                            providerFormFragment.activity.startActivity(intent3);
                        }
                        // The current activity is finished and the method returns, skipping the
                        // list setup, hiding of the spinner and dialog dismissal below.
                        providerFormFragment.activity.finish();
                        return;
                    }
                    ListView listView = (ListView) providerFormFragment.rootView.findViewById(R.id.listViewPacientes);
                    List results = providerFormFragment.pendingList;
                    // Other provider types show every result in the patients list; taps go through
                    // DispatchingItemClickListener in mode 2, which holds this task.
                    providerFormFragment.adapter = new SearchResultsAdapter(providerFormFragment, results);
                    listView.setAdapter(providerFormFragment.adapter);
                    listView.setOnItemClickListener(new DispatchingItemClickListener(2, this));
                } else {
                    textView.setVisibility(0);
                }
                // Hides the spinner container that onPreExecute assigned and showed, so
                // onPreExecute must have run first, as AsyncTask ensures.
                providerFormFragment.container.setVisibility(8);
                providerFormFragment.searchEditText = (EditText) providerFormFragment.rootView.findViewById(R.id.searchMedicoEdit);
                providerFormFragment.iconView = (ImageView) providerFormFragment.rootView.findViewById(R.id.sin_res);
                // The icon view is wired to ClickDispatcher 21 and hidden, and the search field
                // gets a MultiTextWatcher in mode 1 bound to the fragment.
                providerFormFragment.iconView.setOnClickListener(new ClickDispatcher(21, providerFormFragment));
                providerFormFragment.iconView.setVisibility(8);
                providerFormFragment.searchEditText.addTextChangedListener(new MultiTextWatcher(1, providerFormFragment));
                // The progress dialog is optional; it is dismissed only if the fragment created
                // one.
                Dialog dialog = providerFormFragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 5: {
                String str8 = (String) obj;
                return;
            }
            default:
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            case 3: {
                InfoMedico2Activity infoMedico2Activity = (InfoMedico2Activity) this.target;
                // The map is hidden and progress shown until onPostExecute mode 3 swaps them back.
                infoMedico2Activity.mapLayout.setVisibility(8);
                infoMedico2Activity.progressLayout.setVisibility(0);
                return;
            }
            case 4: {
                ProviderFormFragment providerFormFragment = (ProviderFormFragment) this.target;
                // The spinner container is looked up here and stored on the fragment, because
                // onPostExecute mode 4 hides it through that field.
                providerFormFragment.container = (LinearLayout) providerFormFragment.rootView.findViewById(R.id.llayout_spinner);
                providerFormFragment.container.setVisibility(0);
                return;
            }
            case 5:
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Main constructor: the mode picks the branch, and the target must be the type that branch
     * casts to, for example InfoMedico2Activity for mode 3 or ProviderFormFragment for mode 4.
     */
    public SearchDoctorTask3(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }
}
