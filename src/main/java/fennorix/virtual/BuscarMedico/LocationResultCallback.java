/*
 * Reverse-geocodes the location delivered to the doctor search screen and then looks up a place id
 * for those coordinates over HTTP. A found place id fills the activity's selectedPlace and runs
 * resolvePlaceDetails. With no place id, a LoadSuggestionsTask in mode 1 searches by the address
 * text instead. Each failure path (no location, no address, an exception) gives searchButton the
 * same background and colour and, unless firstTime is set, shows an info dialog. All state lives
 * in fields of NuevaBusquedaMedico2Activity: lastLocation, savedPlaceId, savedQuery, selectedPlace
 * and centerCallback.
 */
package fennorix.virtual.BuscarMedico;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.google.gson.Gson;

import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.RespuestaPlaceId;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

import java.util.List;
import java.util.Locale;

public final class LocationResultCallback implements com.google.android.gms.tasks.OnSuccessListener {
    // When true, failures are not reported with a dialog
    final boolean firstTime;
    /**
     * Screen whose fields this callback reads and writes; every step goes through it.
     */
    final NuevaBusquedaMedico2Activity activity;

    public LocationResultCallback(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, boolean firstTime) {
        this.activity = nuevaBusquedaMedico2Activity;
        this.firstTime = firstTime;
    }

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        try {
            NuevaBusquedaMedico2Activity searchActivity = this.activity;
            // Stored before the null check, even when null. The check below reads lastLocation
            // again, so a value that updateLastLocation stores there is picked up.
            searchActivity.lastLocation = location;
            if (location == null) {
                searchActivity.updateLastLocation();
            }
            if (searchActivity.lastLocation == null) {
                if (!this.firstTime) {
                    // The dialog text depends on AppUtils2.isAdbEnabled: one message resource when
                    // it returns true, another otherwise, under the same title.
                    if (AppUtils2.isAdbEnabled(searchActivity.activity)) {
                        AppUtils2.createInfoDialog(searchActivity.getString(2131820886), searchActivity.getString(2131821415), searchActivity.activity);
                    } else {
                        AppUtils2.createInfoDialog(searchActivity.getString(2131820886), searchActivity.getString(2131820885), searchActivity.activity);
                    }
                }
                // Failure styling, repeated on every failure path so the button always ends up
                // looking the same after a failed lookup.
                searchActivity.searchButton.setBackgroundResource(2131230873);
                searchActivity.searchButton.setTextColor(searchActivity.getResources().getColor(2131099800));
                int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decode(-2116229144711974555L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                return;
            }
            // When location was null but lastLocation was filled by updateLastLocation, nothing
            // below runs, so geocoding only happens for a fix delivered directly to this callback.
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                Geocoder geocoder = new Geocoder(searchActivity.activity, Locale.getDefault());
                try {
                    // Asks for at most one address; an exception from getFromLocation lands in the
                    // inner catch, which takes the failure path.
                    List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                    // A null or empty list gets the failure styling; here the dialog always uses
                    // the second message resource, whatever isAdbEnabled would return.
                    if (fromLocation == null || fromLocation.size() <= 0) {
                        if (!this.firstTime) {
                            AppUtils2.createInfoDialog(searchActivity.getString(2131820886), searchActivity.getString(2131821415), searchActivity.activity);
                        }
                        searchActivity.searchButton.setBackgroundResource(2131230873);
                        searchActivity.searchButton.setTextColor(searchActivity.getResources().getColor(2131099800));
                        int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                        StringDecryptor.decode(-2116228895603871387L);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        return;
                    }
                    // savedPlaceId receives the first address line as text, not a place id; the
                    // place id goes to savedQuery further down.
                    searchActivity.savedPlaceId = fromLocation.get(0).getAddressLine(0);
                    int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decode(-2116228272833613467L);
                    String foundAddress = searchActivity.savedPlaceId;
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    // The field is overwritten with the address only when it already holds text;
                    // an empty field stays empty at this point.
                    if (AppUtils.isNotEmpty(searchActivity.searchQueryField.getText().toString())) {
                        searchActivity.searchQueryField.setText(searchActivity.savedPlaceId);
                    }
                    String prefix = StringDecryptor.decode(-2116228341553090203L);
                    double currentLatitude = searchActivity.lastLocation.getLatitude();
                    String separator = StringDecryptor.decode(-2116228590661193371L);
                    double currentLongitude = searchActivity.lastLocation.getLongitude();
                    String suffix = StringDecryptor.decode(-2116228599251127963L);
                    NuevaBusquedaMedico2Activity ownerActivity = searchActivity.activity;
                    // The URL is prefix, latitude, separator, longitude, suffix and one more
                    // piece; doubles are appended in Java's default form, e.g. 40.4168 and
                    // -3.7038.
                    StringBuilder sb = new StringBuilder();
                    sb.append(prefix);
                    sb.append(currentLatitude);
                    sb.append(separator);
                    sb.append(currentLongitude);
                    sb.append(suffix);
                    sb.append(StringDecryptor.decode(-2115623017452326555L));
                    NuevaBusquedaMedico2Activity requestActivity = searchActivity.activity;
                    // A null response would make isEmpty throw inside the try below; that is
                    // caught and leaves savedQuery empty, the same outcome as no result.
                    String response = AppUtils.httpGet(sb.toString());
                    StringDecryptor.decode(-2116228676560539291L);
                    // Takes the place id of the first result
                    searchActivity.savedQuery = "";
                    try {
                        Gson gson = new Gson();
                        if (!response.isEmpty()) {
                            RespuestaPlaceId respuestaPlaceId = gson.fromJson(response, RespuestaPlaceId.class);
                            StringDecryptor.decode(-2116228805409558171L);
                            // An empty results list throws here. The catch logs it and savedQuery
                            // stays empty.
                            String placeId = respuestaPlaceId.results.get(0).place_id;
                            searchActivity.savedQuery = respuestaPlaceId.results.get(0).place_id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With no place id, a LoadSuggestionsTask in mode 1 built from the address
                    // text runs on the thread pool. Its handle is kept in centerCallback so
                    // SearchTextWatcher2 can cancel it.
                    if (!AppUtils.isNotEmpty(searchActivity.savedQuery)) {
                        searchActivity.centerCallback = new LoadSuggestionsTask(searchActivity, searchActivity.savedPlaceId, 1);
                        searchActivity.centerCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    } else {
                        // introShown makes the query watcher skip suggestion searches. Because
                        // setText fires that watcher, which calls showState(3), showState(0) has
                        // to come after it to win.
                        searchActivity.introShown = true;
                        searchActivity.searchQueryField.setText(searchActivity.savedPlaceId);
                        searchActivity.showState(0);
                        if (!AppUtils.isNotEmpty(searchActivity.searchText)) {
                            searchActivity.centerSearchField.setText(StringDecryptor.decode(-2116228891308904091L));
                        }
                        searchActivity.searchQueryField.setTextColor(searchActivity.getResources().getColor(2131099905));
                        // A fresh DatosLugar replaces any earlier selection, built from savedQuery
                        // as placeId and savedPlaceId as address, before resolvePlaceDetails reads
                        // it.
                        searchActivity.selectedPlace = new DatosLugar();
                        DatosLugar selectedPlace = searchActivity.selectedPlace;
                        selectedPlace.placeId = searchActivity.savedQuery;
                        selectedPlace.address = searchActivity.savedPlaceId;
                        searchActivity.resolvePlaceDetails();
                    }
                    // Success styling, applied after either branch, whether a fallback task was
                    // started or the place was set directly.
                    searchActivity.searchButton.setBackgroundResource(2131230861);
                    searchActivity.searchButton.setTextColor(searchActivity.getResources().getColor(2131099697));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!this.firstTime) {
                        AppUtils2.createInfoDialog(searchActivity.getString(2131820886), searchActivity.getString(2131821415), searchActivity.activity);
                    }
                    searchActivity.searchButton.setBackgroundResource(2131230873);
                    searchActivity.searchButton.setTextColor(searchActivity.getResources().getColor(2131099800));
                    int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decode(-2116229020157922971L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                }
            }
        } catch (Exception e) {
            // The outer catch only logs, so an error there leaves the button in whatever state it
            // had.
            e.printStackTrace();
        }
    }
}
