/*
 * Runs the provider search for one of two host fragments and opens the results screen.
 * onPreExecute, on the UI thread, shows progress and copies the texts of two search fields into
 * searchText and secondaryText. doInBackground clears the host's selected center or service when
 * the matching text is empty, builds a JsonPostBusqueda body and a query URL from the same values,
 * stores the body on the host and fetches the response. onPostExecute saves the providers and
 * totals as JSON in encrypted preferences and starts ResultadoBusquedaMedico2Activity, or shows an
 * info dialog when nothing came back. The two modes repeat these steps, each against its own
 * host's fields.
 */
package fennorix.virtual.BuscarMedico;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import fennorix.virtual.CitaOnlineFragment;
import fennorix.virtual.DeferredActionRunnable;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.PedirCitaOnlineActivity;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.RespuestaBusqueda4;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import com.google.gson.Gson;
import strings.StringDecryptor;
import text.DialogHelper;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Raw AsyncTask whose parameters and result go unused; the request, URL and response live in
 * fields that the three phases share.
 */
public final class SearchDoctorTask2 extends AsyncTask {
    /**
     * Written by doInBackground and read by onPostExecute, which checks it for null before use.
     */
    public RespuestaBusqueda4 response;
    /**
     * Built step by step in doInBackground, then passed whole to searchProviders.
     */
    public String url;
    /**
     * searchText and secondaryText are copies of the host's two field texts taken in onPreExecute,
     * so the background step reads these strings and not the views.
     */
    public String searchText;
    public String secondaryText;
    // 0: started from DoctorSearchFragment, 1: started from CitaOnlineFragment
    public final int mode;
    public final Fragment host;
    /**
     * Set to true by both constructors and passed on as an intent extra.
     */
    public final boolean fromHome;
    /**
     * In mode 0 this is the ProgressBar found in the constructor; in mode 1 it stays null until
     * onPreExecute stores whatever showLoadingDialog returns.
     */
    public KeyEvent.Callback progressView;

    /**
     * Needs the fragment's root view to be inflated, because the progress bar is looked up and
     * tinted here.
     */
    public SearchDoctorTask2(DoctorSearchFragment doctorSearchFragment) {
        this.mode = 0;
        this.host = doctorSearchFragment;
        this.fromHome = true;
        ProgressBar progressBar = (ProgressBar) doctorSearchFragment.root.findViewById(2131297447);
        this.progressView = progressBar;
        progressBar.getIndeterminateDrawable().setColorFilter(doctorSearchFragment.getResources().getColor(2131099697), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Binds no view; the progress indicator for mode 1 is created in onPreExecute.
     */
    public SearchDoctorTask2(CitaOnlineFragment citaOnlineFragment) {
        this.mode = 1;
        this.host = citaOnlineFragment;
        this.fromHome = true;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] strArr) {
        Fragment fragment = this.host;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList();
                boolean hasSearchText = AppUtils.isNotEmpty(this.searchText);
                DoctorSearchFragment doctorSearchFragment = (DoctorSearchFragment) fragment;
                // An empty text drops the earlier center selection, and an empty service text
                // drops the service, so a cleared field is not searched with an old choice.
                if (!hasSearchText) {
                    doctorSearchFragment.searchCenter = null;
                }
                if (!AppUtils.isNotEmpty(this.secondaryText)) {
                    doctorSearchFragment.service = null;
                }
                DatosBusquedaCentro datosBusquedaCentro = doctorSearchFragment.searchCenter;
                String matrixId;
                // With no center selected, providerMatrixId stays an empty list; a real center
                // adds only its own parsed id.
                if (datosBusquedaCentro != null && (matrixId = datosBusquedaCentro.ProviderMatrixId) != null) {
                    // The placeholder entry stands for all centers found
                    if (matrixId.contentEquals(StringDecryptor.decrypt(-2116217110213611163L))) {
                        arrayList.addAll(doctorSearchFragment.suggestions);
                    } else {
                        arrayList.add(Integer.valueOf(Integer.parseInt(doctorSearchFragment.searchCenter.ProviderMatrixId)));
                    }
                }
                DatosServicio datosServicio = doctorSearchFragment.service;
                String specialityName;
                String specialityType;
                // Name and type travel together: a service without a name contributes neither to
                // the body nor to the URL.
                if (datosServicio != null && (specialityName = datosServicio.Name) != null) {
                    specialityType = String.valueOf(datosServicio.Type);
                } else {
                    specialityType = null;
                    specialityName = null;
                }
                JsonPostBusqueda jsonPostBusqueda = new JsonPostBusqueda();
                // The body is stored on the fragment before it is filled; this same object is
                // later sent to the results screen as JSON.
                doctorSearchFragment.searchBody = jsonPostBusqueda;
                // Mode 0 fixes the network id at 13, while mode 1 takes it from the poliza's
                // NetworkId.
                jsonPostBusqueda.networkId = 13;
                DatosLugar datosLugar = doctorSearchFragment.place;
                jsonPostBusqueda.provinceId = datosLugar.provinceId;
                jsonPostBusqueda.latitude = datosLugar.latitude;
                jsonPostBusqueda.longitude = datosLugar.longitude;
                // Always asks for the first page of 20 results; pageSize is also copied into the
                // URL below.
                jsonPostBusqueda.pageNumber = 1;
                jsonPostBusqueda.pageSize = 20;
                jsonPostBusqueda.providerMatrixId = arrayList;
                if (specialityName != null) {
                    jsonPostBusqueda.specialityName = specialityName;
                    jsonPostBusqueda.specialityType = specialityType;
                }
                // ProviderSearchText is set only for a non-empty search text, so an empty field
                // leaves it unset in the body.
                if (AppUtils.isNotEmpty(this.searchText)) {
                    doctorSearchFragment.searchBody.ProviderSearchText = this.searchText;
                }
                // The URL repeats the body's values as query parameters: network 13, province,
                // latitude, longitude and page size, joined by fixed pieces.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(-2116217135983414939L));
                sb.append(13);
                sb.append(StringDecryptor.decrypt(-2116217183228055195L));
                DialogHelper.appendWithKey(sb, doctorSearchFragment.place.provinceId, -2116217239062630043L);
                sb.append(doctorSearchFragment.place.latitude);
                sb.append(StringDecryptor.decrypt(-2116217286307270299L));
                sb.append(doctorSearchFragment.place.longitude);
                sb.append(StringDecryptor.decrypt(-2116217337846877851L));
                sb.append(doctorSearchFragment.searchBody.pageSize);
                this.url = sb.toString();
                if (specialityName != null) {
                    StringDecryptor.decrypt(-2116217440926092955L);
                    try {
                        // If encoding throws, the raw name is kept, because specialityName is
                        // reassigned only on success.
                        specialityName = URLEncoder.encode(specialityName, StringDecryptor.decrypt(-2116217445221060251L));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The encoded name and the speciality type are appended only when a named
                    // service is selected.
                    this.url = DialogHelper.appendKeyAndBuild(-2116217544005308059L, new StringBuilder().append(this.url).append(StringDecryptor.decrypt(-2116217470990864027L)).append(specialityName), specialityType);
                }
                if (AppUtils.isNotEmpty(this.searchText)) {
                    StringDecryptor.decrypt(-2116217617019752091L);
                    String encodedSearch;
                    try {
                        // Same fallback for the search text: a failed encode appends the text as
                        // typed.
                        encodedSearch = URLEncoder.encode(this.searchText, StringDecryptor.decrypt(-2116217621314719387L));
                    } catch (Exception e) {
                        e.printStackTrace();
                        encodedSearch = this.searchText;
                    }
                    this.url = this.url + StringDecryptor.decrypt(-2116217647084523163L) + encodedSearch;
                }
                // Blocking network call, run here on the background thread; the result is left in
                // response for onPostExecute.
                this.response = AppUtils.searchProviders(this.url);
                return null;
            default:
                CitaOnlineFragment citaOnlineFragment = (CitaOnlineFragment) fragment;
                // Mode 1 reads the network id from the fragment's poliza, so that poliza must be
                // set before the task runs.
                int networkId = citaOnlineFragment.poliza.NetworkId;
                ArrayList matrixIds = new ArrayList();
                if (!AppUtils.isNotEmpty(this.searchText)) {
                    citaOnlineFragment.busquedaCentroData = null;
                }
                if (!AppUtils.isNotEmpty(this.secondaryText)) {
                    citaOnlineFragment.servicioData = null;
                }
                DatosBusquedaCentro centroData = citaOnlineFragment.busquedaCentroData;
                String centroMatrixId;
                if (centroData != null && (centroMatrixId = centroData.ProviderMatrixId) != null) {
                    // Same placeholder expansion as mode 0, but the full id list comes from the
                    // fragment's searchResults.
                    if (centroMatrixId.contentEquals(StringDecryptor.decrypt(-2115597020015283867L))) {
                        matrixIds.addAll(citaOnlineFragment.searchResults);
                    } else {
                        matrixIds.add(Integer.valueOf(Integer.parseInt(citaOnlineFragment.busquedaCentroData.ProviderMatrixId)));
                    }
                }
                DatosServicio servicio = citaOnlineFragment.servicioData;
                String serviceName;
                String serviceType;
                if (servicio != null && (serviceName = servicio.Name) != null) {
                    serviceType = String.valueOf(servicio.Type);
                } else {
                    serviceType = null;
                    serviceName = null;
                }
                JsonPostBusqueda request = new JsonPostBusqueda();
                citaOnlineFragment.searchRequest = request;
                request.networkId = networkId;
                DatosLugar placeData = citaOnlineFragment.placeData;
                request.provinceId = placeData.provinceId;
                request.latitude = placeData.latitude;
                request.longitude = placeData.longitude;
                request.pageNumber = 1;
                request.pageSize = 20;
                request.providerMatrixId = matrixIds;
                if (serviceName != null) {
                    request.specialityName = serviceName;
                    request.specialityType = serviceType;
                }
                if (AppUtils.isNotEmpty(this.searchText)) {
                    citaOnlineFragment.searchRequest.ProviderSearchText = this.searchText;
                }
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(StringDecryptor.decrypt(-2115597045785087643L));
                urlBuilder.append(networkId);
                urlBuilder.append(StringDecryptor.decrypt(-2115597093029727899L));
                DialogHelper.appendWithKey(urlBuilder, citaOnlineFragment.placeData.provinceId, -2115597148864302747L);
                urlBuilder.append(citaOnlineFragment.placeData.latitude);
                urlBuilder.append(StringDecryptor.decrypt(-2115597196108943003L));
                urlBuilder.append(citaOnlineFragment.placeData.longitude);
                urlBuilder.append(StringDecryptor.decrypt(-2115597247648550555L));
                urlBuilder.append(citaOnlineFragment.searchRequest.pageSize);
                // Unlike mode 0, one more fixed piece is appended after the page size, before the
                // optional speciality and text parts.
                urlBuilder.append(StringDecryptor.decrypt(-2115597350727765659L));
                this.url = urlBuilder.toString();
                if (serviceName != null) {
                    StringDecryptor.decrypt(-2115597410857307803L);
                    try {
                        serviceName = URLEncoder.encode(serviceName, StringDecryptor.decrypt(-2115597415152275099L));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.url = DialogHelper.appendKeyAndBuild(-2115597513936522907L, new StringBuilder().append(this.url).append(StringDecryptor.decrypt(-2115597440922078875L)).append(serviceName), serviceType);
                }
                if (AppUtils.isNotEmpty(this.searchText)) {
                    StringDecryptor.decrypt(-2115597586950966939L);
                    String encodedText;
                    try {
                        encodedText = URLEncoder.encode(this.searchText, StringDecryptor.decrypt(-2115597591245934235L));
                    } catch (Exception e) {
                        e.printStackTrace();
                        encodedText = this.searchText;
                    }
                    this.url = this.url + StringDecryptor.decrypt(-2115597617015738011L) + encodedText;
                }
                int step = CitaOnlineFragment.DEFAULT_STEP;
                StringDecryptor.decrypt(-2115597707210051227L);
                String requestUrl = this.url;
                int level = AppUtils.logLevel;
                this.response = AppUtils.searchProviders(requestUrl);
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        boolean isFromHome = this.fromHome;
        Fragment fragment = this.host;
        switch (this.mode) {
            case 0:
                DoctorSearchFragment doctorSearchFragment = (DoctorSearchFragment) fragment;
                RespuestaBusqueda4 respuestaBusqueda4 = this.response;
                // A null response and an empty provider list both lead to the info dialog instead
                // of the results screen.
                if (respuestaBusqueda4 != null && respuestaBusqueda4.providersInfo.size() > 0) {
                    // Providers and totals reach the next screen through encrypted preferences,
                    // not the intent; apply() writes to disk in the background, while later reads
                    // of the same preferences see the new values at once.
                    String providersJson = new Gson().toJson(respuestaBusqueda4.providersInfo);
                    String totalJson = new Gson().toJson(respuestaBusqueda4.totalResult);
                    SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(doctorSearchFragment.activity);
                    SharedPreferences.Editor edit = encryptedPrefs.edit();
                    edit.putString(StringDecryptor.decrypt(-2116231485469150875L), providersJson);
                    edit.putString(StringDecryptor.decrypt(-2116231601433267867L), totalJson);
                    edit.apply();
                    Intent intent = new Intent(doctorSearchFragment.activity, ResultadoBusquedaMedico2Activity.class);
                    // Besides the total row count, the intent carries the request body as JSON,
                    // the fromHome flag, a constant true and the fragment's searchInProgress
                    // value.
                    intent.putExtra(StringDecryptor.decrypt(-2116231738872221339L), respuestaBusqueda4.totalResult.totalRows);
                    intent.putExtra(StringDecryptor.decrypt(-2116231799001763483L), new Gson().toJson(doctorSearchFragment.searchBody));
                    intent.putExtra(StringDecryptor.decrypt(-2116218132415827611L), isFromHome);
                    intent.putExtra(StringDecryptor.decrypt(-2116218158185631387L), true);
                    StringDecryptor.decrypt(-2116218214020206235L);
                    intent.putExtra(StringDecryptor.decrypt(-2116218274149748379L), doctorSearchFragment.searchInProgress);
                    doctorSearchFragment.startActivity(intent);
                    AppUtils.logEvent(doctorSearchFragment.activity, StringDecryptor.decrypt(-2116218317099421339L));
                } else {
                    HomeDeportivasActivity homeDeportivasActivity = doctorSearchFragment.activity;
                    AppUtils2.createInfoDialog(doctorSearchFragment.getString(2131821487), doctorSearchFragment.getString(2131821425), homeDeportivasActivity);
                }
                ((ProgressBar) this.progressView).setVisibility(8);
                return;
            default:
                CitaOnlineFragment citaOnlineFragment = (CitaOnlineFragment) fragment;
                RespuestaBusqueda4 citaResponse = this.response;
                // When the activity is finishing, this returns before any navigation or dialog,
                // and the deferred action at the end is not posted.
                if (citaOnlineFragment.activity.isFinishing()) {
                    return;
                }
                if (citaResponse != null && citaResponse.providersInfo.size() > 0) {
                    String citaProvidersJson = new Gson().toJson(citaResponse.providersInfo);
                    String citaTotalJson = new Gson().toJson(citaResponse.totalResult);
                    SharedPreferences citaPrefs = AppUtils.getEncryptedPrefs(citaOnlineFragment.activity);
                    SharedPreferences.Editor citaEditor = citaPrefs.edit();
                    citaEditor.putString(StringDecryptor.decrypt(-2115597801699331739L), citaProvidersJson);
                    citaEditor.putString(StringDecryptor.decrypt(-2115597917663448731L), citaTotalJson);
                    citaEditor.apply();
                    Intent resultIntent = new Intent(citaOnlineFragment.activity, ResultadoBusquedaMedico2Activity.class);
                    resultIntent.putExtra(StringDecryptor.decrypt(-2115598055102402203L), citaResponse.totalResult.totalRows);
                    resultIntent.putExtra(StringDecryptor.decrypt(-2115598115231944347L), new Gson().toJson(citaOnlineFragment.searchRequest));
                    resultIntent.putExtra(StringDecryptor.decrypt(-2115598196836322971L), isFromHome);
                    Location location = citaOnlineFragment.lastLocation;
                    // The last location is added only when it exists and its latitude is not
                    // exactly 0.0, serialized with Gson.
                    if (location != null && location.getLatitude() != 0.0d) {
                        Location lastLocation = citaOnlineFragment.lastLocation;
                        resultIntent.putExtra(StringDecryptor.decrypt(-2115598222606126747L), new Gson().toJson(lastLocation));
                    }
                    int step = CitaOnlineFragment.DEFAULT_STEP;
                    StringDecryptor.decrypt(-2115598278440701595L);
                    resultIntent.putExtra(StringDecryptor.decrypt(-2115598338570243739L), citaOnlineFragment.locationRequested);
                    citaOnlineFragment.startActivity(resultIntent);
                } else {
                    // With no results, a network type of 0 picks the first pair of dialog strings;
                    // any other value shows the same strings mode 0 uses.
                    if (AppUtils.getNetworkType(citaOnlineFragment.activity) == 0) {
                        PedirCitaOnlineActivity pedirCitaOnlineActivity = citaOnlineFragment.activity;
                        AppUtils2.createInfoDialog(citaOnlineFragment.getString(2131821400), citaOnlineFragment.getString(2131821270), pedirCitaOnlineActivity);
                    } else {
                        PedirCitaOnlineActivity citaActivity = citaOnlineFragment.activity;
                        AppUtils2.createInfoDialog(citaOnlineFragment.getString(2131821487), citaOnlineFragment.getString(2131821425), citaActivity);
                    }
                }
                // One second after either outcome, DeferredActionRunnable variant 13 runs with
                // this task, posted to the looper of the UI thread this method runs on.
                new Handler().postDelayed(new DeferredActionRunnable(13, this), 1000L);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // Reads the field texts here on the UI thread, so doInBackground works only from these
        // copies.
        switch (this.mode) {
            case 0:
                ((ProgressBar) this.progressView).setVisibility(0);
                DoctorSearchFragment doctorSearchFragment = (DoctorSearchFragment) this.host;
                this.searchText = doctorSearchFragment.thirdSearchField.getText().toString();
                this.secondaryText = doctorSearchFragment.secondSearchField.getText().toString();
                return;
            default:
                CitaOnlineFragment citaOnlineFragment = (CitaOnlineFragment) this.host;
                PedirCitaOnlineActivity pedirCitaOnlineActivity = citaOnlineFragment.activity;
                // Mode 1 creates its loading dialog here and keeps it in progressView; the
                // dialog's text comes from a string resource.
                this.progressView = AppUtils.showLoadingDialog(pedirCitaOnlineActivity, citaOnlineFragment.getString(2131820658));
                this.searchText = citaOnlineFragment.searchCenterEdit.getText().toString();
                this.secondaryText = citaOnlineFragment.searchAddressEdit.getText().toString();
                return;
        }
    }
}
