/*
 * Runs the doctor search for the owning screen. onPreExecute shows a loading dialog and reads the
 * two search fields. doInBackground builds a JsonPostBusqueda and a query URL from the selected
 * network, place, center ids and service, then fetches the providers. onPostExecute saves the
 * results in encrypted preferences and opens ResultadoBusquedaMedico2Activity, handing over the
 * request as JSON. When nothing is found, an info dialog tells a missing connection apart from
 * other failures.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.RespuestaBusqueda4;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import ui.dispatch.DispatchRunnable;

import strings.StringDecryptor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class SearchDoctorTask extends AsyncTask {
    public final NuevaBusquedaMedico2Activity owner;
    /**
     * The loading dialog created in onPreExecute.
     */
    public Dialog progressDialog;
    public String url;
    /**
     * Stays null when the fetch throws, and onPostExecute treats that like an empty result.
     */
    public RespuestaBusqueda4 response = null;
    /**
     * Sent to the results screen as an intent extra; doInBackground sets it from the session state
     * and the network id.
     */
    public boolean networkFlag = true;
    public int networkId = 1;
    /**
     * Read in onPreExecute from serviceSearchField. It becomes the free provider search text and
     * decides whether searchCenter is kept.
     */
    public String searchText;
    /**
     * Read in onPreExecute from centerSearchField; when it is empty, the selected service is
     * dropped.
     */
    public String serviceText;

    public SearchDoctorTask(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity) {
        this.owner = nuevaBusquedaMedico2Activity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] params = (String[]) objArr;
        NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.owner;
        // With a session, networkFlag is false only for network 23; without one, it is true only
        // for network 1. For example, network 13 gives true with a session and false without.
        if (nuevaBusquedaMedico2Activity.sessionActive) {
            int selected = nuevaBusquedaMedico2Activity.selectedNetworkId;
            this.networkId = selected;
            if (selected == 23) {
                this.networkFlag = false;
            } else {
                this.networkFlag = true;
            }
        } else {
            int selected = nuevaBusquedaMedico2Activity.selectedNetworkId;
            if (selected == 1) {
                this.networkFlag = true;
            } else {
                this.networkFlag = false;
            }
            this.networkId = selected;
        }
        try {
            ArrayList arrayList = new ArrayList();
            // An empty field drops the matching selection, so a pick whose text was cleared is not
            // sent.
            if (!AppUtils.isNotEmpty(this.searchText)) {
                nuevaBusquedaMedico2Activity.searchCenter = null;
            }
            if (!AppUtils.isNotEmpty(this.serviceText)) {
                nuevaBusquedaMedico2Activity.selectedService = null;
            }
            DatosBusquedaCentro datosBusquedaCentro = nuevaBusquedaMedico2Activity.searchCenter;
            // A center carrying the all-centers marker from LoadSuggestionsTask sends every id in
            // suggestionList, and any other center sends its own id parsed as an int. With no
            // center the list is empty.
            if (datosBusquedaCentro != null && datosBusquedaCentro.ProviderMatrixId != null) {
                if (datosBusquedaCentro.ProviderMatrixId.contentEquals(StringDecryptor.decrypt(-2116232370232413851L))) {
                    arrayList.addAll(nuevaBusquedaMedico2Activity.suggestionList);
                } else {
                    arrayList.add(Integer.valueOf(Integer.parseInt(nuevaBusquedaMedico2Activity.searchCenter.ProviderMatrixId)));
                }
            }
            DatosServicio datosServicio = nuevaBusquedaMedico2Activity.selectedService;
            String str = (datosServicio == null || datosServicio.Name == null) ? null : datosServicio.Name;
            // The service Type as a string, for example "-1" for a synonym row; it is only put in
            // the request when a service name exists.
            String specialityType = nuevaBusquedaMedico2Activity.selectedService != null ? String.valueOf(nuevaBusquedaMedico2Activity.selectedService.Type) : null;
            JsonPostBusqueda jsonPostBusqueda = new JsonPostBusqueda();
            // Kept on the activity so onPostExecute can pass it as JSON to the results screen.
            nuevaBusquedaMedico2Activity.searchRequest = jsonPostBusqueda;
            jsonPostBusqueda.networkId = this.networkId;
            // Needs selectedPlace to be set. If it is null, the exception is caught below,
            // response stays null and onPostExecute shows a dialog.
            jsonPostBusqueda.provinceId = nuevaBusquedaMedico2Activity.selectedPlace.provinceId;
            nuevaBusquedaMedico2Activity.searchRequest.latitude = nuevaBusquedaMedico2Activity.selectedPlace.latitude;
            nuevaBusquedaMedico2Activity.searchRequest.longitude = nuevaBusquedaMedico2Activity.selectedPlace.longitude;
            // The search always asks for the first page, with 20 rows.
            nuevaBusquedaMedico2Activity.searchRequest.pageNumber = 1;
            nuevaBusquedaMedico2Activity.searchRequest.pageSize = 20;
            nuevaBusquedaMedico2Activity.searchRequest.providerMatrixId = arrayList;
            if (str != null) {
                nuevaBusquedaMedico2Activity.searchRequest.specialityName = str;
                nuevaBusquedaMedico2Activity.searchRequest.specialityType = specialityType;
            }
            if (AppUtils.isNotEmpty(this.searchText)) {
                nuevaBusquedaMedico2Activity.searchRequest.ProviderSearchText = this.searchText;
            }
            // Constant pieces are joined with the network id, province id, latitude, longitude and
            // page size.
            this.url = StringDecryptor.decrypt(-2116230527691443867L) + this.networkId + StringDecryptor.decrypt(-2116230574936084123L) + nuevaBusquedaMedico2Activity.selectedPlace.provinceId + StringDecryptor.decrypt(-2116230630770658971L) + nuevaBusquedaMedico2Activity.selectedPlace.latitude + StringDecryptor.decrypt(-2116230678015299227L) + nuevaBusquedaMedico2Activity.selectedPlace.longitude + StringDecryptor.decrypt(-2116230729554906779L) + nuevaBusquedaMedico2Activity.searchRequest.pageSize;
            if (str != null) {
                StringDecryptor.decrypt(-2116230832634121883L);
                try {
                    // URL-encodes the name; if encoding throws, the raw name is appended instead.
                    str = URLEncoder.encode(str, StringDecryptor.decrypt(-2116230836929089179L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The service name and type are appended only when a service with a name is
                // selected.
                this.url += StringDecryptor.decrypt(-2116230862698892955L) + str + StringDecryptor.decrypt(-2116230935713336987L) + specialityType;
            }
            if (AppUtils.isNotEmpty(this.searchText)) {
                StringDecryptor.decrypt(-2116231008727781019L);
                String encodedText = this.searchText;
                try {
                    encodedText = URLEncoder.encode(this.searchText, StringDecryptor.decrypt(-2116231013022748315L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The encoded search text is appended only when it is non-empty, mirroring
                // ProviderSearchText in the request.
                this.url += StringDecryptor.decrypt(-2116231038792552091L) + encodedText;
            }
            int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
            StringDecryptor.decrypt(-2116231128986865307L);
            int code = AppUtils.DEFAULT_CODE;
            // A blocking call on the worker thread; onPostExecute reads its result from the field.
            this.response = AppUtils.searchProviders(this.url);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String result = (String) obj;
        NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.owner;
        // If the screen is closing, nothing is shown and the delayed dispatch below is skipped as
        // well.
        if (nuevaBusquedaMedico2Activity.isFinishing()) {
            return;
        }
        try {
            RespuestaBusqueda4 respuestaBusqueda4 = this.response;
            // Only a non-empty providersInfo list opens the results screen.
            if (respuestaBusqueda4 != null && respuestaBusqueda4.providersInfo != null && this.response.providersInfo.size() > 0) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecryptor.decrypt(-2116231223476145819L), String.valueOf(this.networkId));
                // The analytics event name depends on whether a session is active; both events
                // carry the network id.
                if (nuevaBusquedaMedico2Activity.sessionActive) {
                    AppUtils.logEventWithParams(nuevaBusquedaMedico2Activity.activity, StringDecryptor.decrypt(-2116231240656015003L), hashMap);
                } else {
                    AppUtils.logEventWithParams(nuevaBusquedaMedico2Activity.activity, StringDecryptor.decrypt(-2116231348030197403L), hashMap);
                }
                String providersJson = new Gson().toJson(this.response.providersInfo);
                String totalJson = new Gson().toJson(this.response.totalResult);
                // The providers and totals go through encrypted preferences rather than the
                // intent. apply() writes to disk later but updates the in-memory values at once,
                // so the next screen can read them.
                SharedPreferences.Editor edit = AppUtils.getEncryptedPrefs(nuevaBusquedaMedico2Activity.activity).edit();
                edit.putString(StringDecryptor.decrypt(-2116231485469150875L), providersJson);
                edit.putString(StringDecryptor.decrypt(-2116231601433267867L), totalJson);
                edit.apply();
                Intent intent = new Intent(nuevaBusquedaMedico2Activity.activity, ResultadoBusquedaMedico2Activity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116231738872221339L), this.response.totalResult.totalRows);
                intent.putExtra(StringDecryptor.decrypt(-2116231799001763483L), new Gson().toJson(nuevaBusquedaMedico2Activity.searchRequest));
                intent.putExtra(StringDecryptor.decrypt(-2116231880606142107L), this.networkFlag);
                intent.putExtra(StringDecryptor.decrypt(-2116231906375945883L), this.networkId);
                Location location = nuevaBusquedaMedico2Activity.lastLocation;
                // A location is passed only when it exists and its latitude is not exactly 0.0.
                if (location != null && location.getLatitude() != 0.0d) {
                    intent.putExtra(StringDecryptor.decrypt(-2116231949325618843L), new Gson().toJson(nuevaBusquedaMedico2Activity.lastLocation));
                }
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116232005160193691L);
                intent.putExtra(StringDecryptor.decrypt(-2116232065289735835L), nuevaBusquedaMedico2Activity.hasInitialPlace);
                nuevaBusquedaMedico2Activity.startActivity(intent);
            } else if (AppUtils.getNetworkType(nuevaBusquedaMedico2Activity.activity) == 0) {
                AppUtils2.createInfoDialog(nuevaBusquedaMedico2Activity.getString(R.string.app_error), nuevaBusquedaMedico2Activity.getString(R.string.sin_conexion), nuevaBusquedaMedico2Activity.activity);
            } else {
                AppUtils2.createInfoDialog(nuevaBusquedaMedico2Activity.getString(R.string.app_updating_header), nuevaBusquedaMedico2Activity.getString(R.string.update_socio_query), nuevaBusquedaMedico2Activity.activity);
            }
            // Posted after every outcome of the try, with a 1000 ms delay, through
            // DispatchRunnable with index 26.
            new Handler().postDelayed(new DispatchRunnable(26, this), 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPreExecute() {
        NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.owner;
        // Runs on the UI thread before doInBackground and captures the field texts here, so the
        // worker thread never reads the views.
        this.progressDialog = AppUtils.showLoadingDialog(nuevaBusquedaMedico2Activity.activity, nuevaBusquedaMedico2Activity.getString(R.string.searching_medico));
        this.searchText = this.owner.serviceSearchField.getText().toString();
        this.serviceText = this.owner.centerSearchField.getText().toString();
    }
}
