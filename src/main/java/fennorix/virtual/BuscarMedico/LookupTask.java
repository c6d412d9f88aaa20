/*
 * Runs one of three background lookups that fill suggestion lists on a DoctorSearchFragment:
 * centers, places or services, chosen by the mode given at construction. The constructor binds the
 * progress bar for that mode and tints it, and onPreExecute shows it. doInBackground calls an
 * AppUtils search and stores the result straight into a field of the fragment. onPostExecute then
 * runs on the UI thread, reads that field back, reshapes the entries and attaches an ArrayAdapter
 * to the matching results list. The fragment holds the shared state: the center and service
 * lookups read the province of its selected place, and the place lookup uses its last known
 * location when there is one.
 */
package fennorix.virtual.BuscarMedico;

import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.Sinonimo;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import listeners.SuggestionScrollListener;
import app.runnables.RecordComparator;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Raw AsyncTask whose parameters and result go unused; the three phases pass data only through the
 * owner fragment's fields.
 */
public final class LookupTask extends AsyncTask {
    // 0: centers, 1: places, 2: services
    public final int mode;
    public final DoctorSearchFragment owner;
    public final String query;
    /**
     * Progress bar for this mode, found in the owner's root view; every branch of onPostExecute
     * hides it again before returning.
     */
    public final ProgressBar spinner;

    /**
     * Needs the owner's root view to be inflated, because the bar is looked up in it; modes 1 and
     * 2 get their own bars, and any other value falls to the centers bar.
     */
    public LookupTask(DoctorSearchFragment doctorSearchFragment, String query, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.owner = doctorSearchFragment;
                this.query = query;
                ProgressBar placesProgress = (ProgressBar) doctorSearchFragment.root.findViewById(2131297453);
                this.spinner = placesProgress;
                // SRC_IN keeps the shape of the indeterminate drawable and replaces its color with
                // the same color resource in all three branches.
                placesProgress.getIndeterminateDrawable().setColorFilter(doctorSearchFragment.getResources().getColor(2131099905), PorterDuff.Mode.SRC_IN);
                return;
            case 2:
                this.owner = doctorSearchFragment;
                this.query = query;
                ProgressBar servicesProgress = (ProgressBar) doctorSearchFragment.root.findViewById(2131297455);
                this.spinner = servicesProgress;
                servicesProgress.getIndeterminateDrawable().setColorFilter(doctorSearchFragment.getResources().getColor(2131099905), PorterDuff.Mode.SRC_IN);
                return;
            default:
                this.owner = doctorSearchFragment;
                this.query = query;
                ProgressBar centersProgress = (ProgressBar) doctorSearchFragment.root.findViewById(2131297449);
                this.spinner = centersProgress;
                centersProgress.getIndeterminateDrawable().setColorFilter(doctorSearchFragment.getResources().getColor(2131099905), PorterDuff.Mode.SRC_IN);
                return;
        }
    }

    /**
     * Runs off the UI thread and returns nothing; the search result is written into the owner and
     * read by onPostExecute once the task completes.
     */
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        DoctorSearchFragment doctorSearchFragment = this.owner;
        String query = this.query;
        switch (this.mode) {
            case 0:
                HomeDeportivasActivity homeDeportivasActivity = doctorSearchFragment.activity;
                // Uses the selected place's province, a fixed network id of 13 and the typed
                // query, so the fragment's place must be set before a mode 0 task starts.
                doctorSearchFragment.centers = AppUtils.searchCentros(doctorSearchFragment.place.provinceId, 13, query);
                StringDecryptor.decrypt(-2116218471718243995L);
                return null;
            case 1:
                try {
                    // A blank query skips the search and leaves networks as it was; onPostExecute
                    // then takes its else branch, because the query fails its own check there.
                    if (AppUtils.isNotEmpty(query)) {
                        // Cleared first, so a search that throws below leaves null behind instead
                        // of the previous query's places.
                        doctorSearchFragment.networks = null;
                        Location location = doctorSearchFragment.lastLocation;
                        // With a known location, its latitude and longitude go to the
                        // nearby-places search; without one, the plain place search is used.
                        if (location != null) {
                            doctorSearchFragment.networks = AppUtils.searchLugaresCercanos(query, location.getLatitude(), doctorSearchFragment.lastLocation.getLongitude());
                        } else {
                            doctorSearchFragment.networks = AppUtils.searchLugares(query);
                        }
                    }
                } catch (Exception e) {
                    // The error is only printed; networks stays null and onPostExecute sets no new
                    // adapter.
                    e.printStackTrace();
                }
                return null;
            default:
                HomeDeportivasActivity homeActivity = doctorSearchFragment.activity;
                // Same province and network arguments as the centers search, here filling the
                // services list.
                doctorSearchFragment.services = AppUtils.searchServicios(doctorSearchFragment.place.provinceId, 13, query);
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        String query = this.query;
        View view = this.spinner;
        DoctorSearchFragment doctorSearchFragment = this.owner;
        switch (this.mode) {
            case 0:
                List list = doctorSearchFragment.centers;
                // A null or empty result changes nothing except hiding the spinner.
                if (list != null && list.size() > 0) {
                    // suggestions gets a fresh list holding each found center's ProviderMatrixId
                    // parsed as an integer; an id that is not numeric throws NumberFormatException
                    // here.
                    doctorSearchFragment.suggestions = new ArrayList();
                    for (int i = 0; i < doctorSearchFragment.centers.size(); i++) {
                        DatosBusquedaCentro datosBusquedaCentro = (DatosBusquedaCentro) doctorSearchFragment.centers.get(i);
                        datosBusquedaCentro.Name = android.support.v4.media.session.a_2.c(datosBusquedaCentro.Name);
                        // The ids are collected before the placeholder is inserted below, so
                        // suggestions holds only real centers, never the placeholder's id.
                        doctorSearchFragment.suggestions.add(Integer.valueOf(Integer.parseInt(((DatosBusquedaCentro) doctorSearchFragment.centers.get(i)).ProviderMatrixId)));
                    }
                    // Placeholder entry standing for all centers found
                    DatosBusquedaCentro allCentersEntry = new DatosBusquedaCentro();
                    // Shows the text typed in the third field, so the first row echoes what the
                    // user entered.
                    allCentersEntry.Name = doctorSearchFragment.thirdSearchField.getText().toString();
                    allCentersEntry.ProviderMatrixId = StringDecryptor.decrypt(-2116218596272295579L);
                    allCentersEntry.ProvinceId = doctorSearchFragment.place.provinceId;
                    // Inserted at the head, so n centers give n+1 rows, for example 4 found show
                    // as 5 rows with the placeholder first; it is also preselected as
                    // searchCenter.
                    doctorSearchFragment.centers.add(0, allCentersEntry);
                    doctorSearchFragment.searchCenter = allCentersEntry;
                    ArrayAdapter centersAdapter = new ArrayAdapter(doctorSearchFragment.activity, 2131493013, 2131297600, doctorSearchFragment.centers);
                    doctorSearchFragment.thirdResults.setAdapter(centersAdapter);
                    // The list is made visible only while the field's text color equals this color
                    // resource; otherwise the adapter is still set but the visibility is left
                    // alone.
                    if (doctorSearchFragment.thirdSearchField.getCurrentTextColor() == doctorSearchFragment.getResources().getColor(2131099808)) {
                        doctorSearchFragment.thirdResults.setVisibility(0);
                    }
                    // Each mode installs its own listener variant (2, 3 or 4 here and below),
                    // passing this task along.
                    doctorSearchFragment.thirdResults.setOnScrollListener(new SuggestionScrollListener(2, this));
                }
                view.setVisibility(8);
                return;
            case 1:
                // Results are handled only for a non-empty query of at least three characters; for
                // example, "ma" clears the list's adapter while "mad" can fill it.
                if (AppUtils.isNotEmpty(query) && query.length() >= 3) {
                    try {
                        List placeList = doctorSearchFragment.networks;
                        if (placeList != null && placeList.size() > 0) {
                            // When the finished query equals the fragment's lastQuery, the first
                            // place is taken as chosen instead of listing suggestions: its address
                            // fills the first field, the state switches and resolvePlaceDetails
                            // runs for it.
                            if (AppUtils.isNotEmpty(doctorSearchFragment.lastQuery) && query.contentEquals(doctorSearchFragment.lastQuery)) {
                                doctorSearchFragment.firstSearchField.setText(((DatosLugar) doctorSearchFragment.networks.get(0)).address);
                                doctorSearchFragment.showState(0);
                                doctorSearchFragment.secondSearchField.setText(StringDecryptor.decrypt(-2116218755186085531L));
                                doctorSearchFragment.firstSearchField.setTextColor(doctorSearchFragment.getResources().getColor(2131099905));
                                List currentPlaces = doctorSearchFragment.networks;
                                // Checks the list and its first element again before adopting it;
                                // a null first entry leaves place unchanged.
                                if (currentPlaces != null && currentPlaces.get(0) != null) {
                                    doctorSearchFragment.place = (DatosLugar) doctorSearchFragment.networks.get(0);
                                    doctorSearchFragment.resolvePlaceDetails();
                                }
                            } else {
                                // Otherwise every place becomes a suggestion row, and the second
                                // and third fields are overwritten with fixed texts.
                                doctorSearchFragment.firstResults.setAdapter(new ArrayAdapter(doctorSearchFragment.activity, 2131493013, 2131297600, doctorSearchFragment.networks));
                                doctorSearchFragment.firstResults.setOnScrollListener(new SuggestionScrollListener(3, this));
                                doctorSearchFragment.secondSearchField.setText(StringDecryptor.decrypt(-2116218759481052827L));
                                doctorSearchFragment.thirdSearchField.setText(StringDecryptor.decrypt(-2116218763776020123L));
                                if (doctorSearchFragment.firstSearchField.getCurrentTextColor() == doctorSearchFragment.getResources().getColor(2131099808)) {
                                    doctorSearchFragment.firstResults.setVisibility(0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while updating the UI is printed, and the spinner is still
                        // hidden below.
                        e.printStackTrace();
                    }
                    view.setVisibility(8);
                } else {
                    doctorSearchFragment.firstResults.setAdapter(null);
                    view.setVisibility(8);
                }
                return;
            default:
                // Service names are reformatted in place with toCamelCase, then synonyms that
                // match the query are appended before sorting.
                List serviceItems = doctorSearchFragment.services;
                if (serviceItems != null && serviceItems.size() > 0) {
                    for (int i = 0; i < doctorSearchFragment.services.size(); i++) {
                        DatosServicio datosServicio = (DatosServicio) doctorSearchFragment.services.get(i);
                        datosServicio.Name = AppUtils.toCamelCase(datosServicio.Name);
                    }
                    // An empty query adds no synonyms, and the list is then just sorted and shown.
                    if (query.length() > 0) {
                        List sinonimos = AppUtils2.loadSinonimosFor(doctorSearchFragment.activity);
                        if (sinonimos != null && sinonimos.size() > 0) {
                            for (int i = 0; i < sinonimos.size(); i++) {
                                // A synonym matches when its text starts with the query after both
                                // are lowercased, trimmed and passed through replaceCharacters.
                                if (AppUtils.replaceCharacters(((Sinonimo) sinonimos.get(i)).query.toLowerCase().trim()).startsWith(AppUtils.replaceCharacters(query.toLowerCase().trim()))) {
                                    StringDecryptor.decrypt(-2116218768070987419L);
                                    DatosServicio synonymService = new DatosServicio();
                                    synonymService.Name = AppUtils.toCamelCase(((Sinonimo) sinonimos.get(i)).query);
                                    // Synonym rows get Type -1, which sets them apart from
                                    // searched services; SearchDoctorTask2 sends the Type of a
                                    // selected service as specialityType.
                                    synonymService.Type = -1;
                                    // Matches are not checked for duplicates, so each matching
                                    // synonym adds its own row.
                                    doctorSearchFragment.services.add(synonymService);
                                }
                            }
                        }
                    }
                    RecordComparator recordComparator = new RecordComparator(7);
                    // Sorting happens after the synonyms are appended, so synonym rows are placed
                    // among the services by RecordComparator(7) instead of staying at the end.
                    Collections.sort(doctorSearchFragment.services, recordComparator);
                    ArrayAdapter servicesAdapter = new ArrayAdapter(doctorSearchFragment.activity, 2131493013, 2131297600, doctorSearchFragment.services);
                    doctorSearchFragment.secondResults.setAdapter(servicesAdapter);
                    if (doctorSearchFragment.secondSearchField.getCurrentTextColor() == doctorSearchFragment.getResources().getColor(2131099808)) {
                        doctorSearchFragment.secondResults.setVisibility(0);
                    }
                    doctorSearchFragment.secondResults.setOnScrollListener(new SuggestionScrollListener(4, this));
                }
                view.setVisibility(8);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 1:
                this.spinner.setVisibility(0);
                return;
            case 2:
                this.spinner.setVisibility(0);
                return;
            default:
                this.spinner.setVisibility(0);
                return;
        }
    }
}
