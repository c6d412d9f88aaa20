/*
 * Receives the result of a location request and turns it into a starting place for
 * CitaOnlineFragment. A non-null location is reverse geocoded to one address line, which becomes
 * the fragment's search text. Its coordinates go into an HTTP request whose JSON reply supplies a
 * place id. With a place id, the fragment stores a new DatosLugar and looks up the address;
 * without one, it starts a SearchLoadTask on the address text. A missing location, an empty
 * geocoder result or a geocoding exception shows an info dialog and sets the continue button to
 * one shared pair of resources.
 */
package fennorix.virtual;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.RespuestaPlaceId;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.gson.Gson;

import strings.StringDecryptor;

import java.util.List;
import java.util.Locale;

public final class LocationAddressListener implements OnSuccessListener {
    /**
     * Every result is written into this fragment's fields, which the rest of the flow reads.
     */
    final CitaOnlineFragment fragment;

    public LocationAddressListener(CitaOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The task result is cast to Location. It may be null, and it is stored on the fragment
        // before any check.
        Location location = (Location) obj;
        int i;
        CitaOnlineFragment citaOnlineFragment = fragment;
        citaOnlineFragment.lastLocation = location;
        // A null location triggers requestLastLocation. The branch below tests the fragment field,
        // not the local value. If that call sets lastLocation at once, the outer branch is
        // entered, but the inner null check skips all work and no dialog is shown.
        if (location == null) {
            citaOnlineFragment.requestLastLocation();
        }
        citaOnlineFragment = this.fragment;
        int i2;
        if (citaOnlineFragment.lastLocation != null) {
            i2 = CitaOnlineFragment.DEFAULT_STEP;
            StringDecryptor.decrypt(-2115595057215229595L);
            new Gson().toJson(location);
            i2 = AppUtils.DEFAULT_CODE;
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                PedirCitaOnlineActivity context = this.fragment.activity;
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    // The Geocoder returns at most one address here. An IOException or invalid
                    // coordinates land in the catch below, which shows the same dialog as an empty
                    // result.
                    List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                    // An empty or null result shows an info dialog, gives the continue button the
                    // failure resources and stops before any network call.
                    if (fromLocation == null || fromLocation.size() <= 0) {
                        citaOnlineFragment = this.fragment;
                        AppUtils2.createInfoDialog(citaOnlineFragment.getString(2131820886), this.fragment.getString(2131821415), citaOnlineFragment.activity);
                        this.fragment.continueButton.setBackgroundResource(2131230873);
                        this.fragment.continueButton.setTextColor(this.fragment.getResources().getColor(2131099800));
                        StringDecryptor.decrypt(-2115595744409996955L);
                        return;
                    }
                    this.fragment.lastSearchText = fromLocation.get(0).getAddressLine(0);
                    StringDecryptor.decrypt(-2115595121639739035L);
                    CitaOnlineFragment citaOnlineFragment2 = this.fragment;
                    String str = citaOnlineFragment2.lastSearchText;
                    // The province field is overwritten with the address only when it already
                    // holds text; an empty field stays empty here, though the place-id branch
                    // below fills it anyway.
                    if (AppUtils.isNotEmpty(citaOnlineFragment2.searchProvinceEdit.getText().toString())) {
                        citaOnlineFragment2 = this.fragment;
                        citaOnlineFragment2.searchProvinceEdit.setText(citaOnlineFragment2.lastSearchText);
                    }
                    String str2 = StringDecryptor.decrypt(-2115595190359215771L);
                    double latitude2 = this.fragment.lastLocation.getLatitude();
                    str = StringDecryptor.decrypt(-2115595439467318939L);
                    double longitude2 = this.fragment.lastLocation.getLongitude();
                    String a = StringDecryptor.decrypt(-2115595448057253531L);
                    context = this.fragment.activity;
                    // The URL is the coordinates spliced between fixed pieces. Doubles print
                    // through Double.toString, so latitude 40.5 and longitude -3.7 appear as 40.5
                    // and -3.7.
                    String url = str2 + latitude2 + str + longitude2 + a + StringDecryptor.decrypt(-2115623017452326555L);
                    context = this.fragment.activity;
                    // The request runs synchronously on the thread delivering this callback, and
                    // its reply feeds the parse below.
                    String httpGet = AppUtils.httpGet(url);
                    StringDecryptor.decrypt(-2115595525366664859L);
                    try {
                        Gson gson = new Gson();
                        // Only the first result's place_id is kept. An empty results list,
                        // malformed JSON or a null reply throws inside this try and is printed,
                        // leaving selectedCenterName unchanged.
                        if (!httpGet.isEmpty()) {
                            RespuestaPlaceId respuestaPlaceId = gson.fromJson(httpGet, RespuestaPlaceId.class);
                            StringDecryptor.decrypt(-2115595654215683739L);
                            String place_id = respuestaPlaceId.results.get(0).place_id;
                            this.fragment.selectedCenterName = respuestaPlaceId.results.get(0).place_id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // selectedCenterName is not cleared in this method, so a value from an earlier
                    // call also takes this branch.
                    if (AppUtils.isNotEmpty(this.fragment.selectedCenterName)) {
                        citaOnlineFragment2 = this.fragment;
                        // This branch sets hasPolicy and moves the fragment to step 0. It builds a
                        // fresh DatosLugar from the place id and address before lookupPlaceAddress
                        // runs, so that call sees the new data.
                        citaOnlineFragment2.hasPolicy = true;
                        citaOnlineFragment2.searchProvinceEdit.setText(citaOnlineFragment2.lastSearchText);
                        this.fragment.showStep(0);
                        this.fragment.searchAddressEdit.setText(StringDecryptor.decrypt(-2115595740115029659L));
                        citaOnlineFragment = this.fragment;
                        citaOnlineFragment.searchProvinceEdit.setTextColor(citaOnlineFragment.getResources().getColor(2131099905));
                        this.fragment.placeData = new DatosLugar();
                        citaOnlineFragment2 = this.fragment;
                        DatosLugar datosLugar = citaOnlineFragment2.placeData;
                        datosLugar.placeId = citaOnlineFragment2.selectedCenterName;
                        datosLugar.address = citaOnlineFragment2.lastSearchText;
                        citaOnlineFragment2.lookupPlaceAddress();
                    } else {
                        CitaOnlineFragment citaOnlineFragment3 = this.fragment;
                        // Without a place id, a SearchLoadTask for the address text in mode 1 runs
                        // on the shared thread pool, and the fragment keeps it in provinceAdapter.
                        citaOnlineFragment3.provinceAdapter = new SearchLoadTask(citaOnlineFragment3, citaOnlineFragment3.lastSearchText, 1);
                        this.fragment.provinceAdapter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // Reached from both branches once geocoding succeeds; it gives the continue
                    // button its other pair of resources.
                    this.fragment.continueButton.setBackgroundResource(2131230861);
                    this.fragment.continueButton.setTextColor(this.fragment.getResources().getColor(2131099697));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    CitaOnlineFragment citaOnlineFragment2 = this.fragment;
                    AppUtils2.createInfoDialog(citaOnlineFragment2.getString(2131820886), this.fragment.getString(2131821415), citaOnlineFragment2.activity);
                    this.fragment.continueButton.setBackgroundResource(2131230873);
                    this.fragment.continueButton.setTextColor(this.fragment.getResources().getColor(2131099800));
                    i2 = CitaOnlineFragment.DEFAULT_STEP;
                    StringDecryptor.decrypt(-2115595868964048539L);
                    i = AppUtils.DEFAULT_CODE;
                }
            }
        } else {
            // With no location at all, the message resource depends on what AppUtils2.isAdbEnabled
            // returns for the activity, and the continue button gets the failure resources.
            if (AppUtils2.isAdbEnabled(citaOnlineFragment.activity)) {
                citaOnlineFragment = this.fragment;
                AppUtils2.createInfoDialog(citaOnlineFragment.getString(2131820886), this.fragment.getString(2131821415), citaOnlineFragment.activity);
            } else {
                citaOnlineFragment = this.fragment;
                AppUtils2.createInfoDialog(citaOnlineFragment.getString(2131820886), this.fragment.getString(2131820885), citaOnlineFragment.activity);
            }
            this.fragment.continueButton.setBackgroundResource(2131230873);
            this.fragment.continueButton.setTextColor(this.fragment.getResources().getColor(2131099800));
            i2 = CitaOnlineFragment.DEFAULT_STEP;
            StringDecryptor.decrypt(-2115595993518100123L);
            i = AppUtils.DEFAULT_CODE;
        }
    }
}
