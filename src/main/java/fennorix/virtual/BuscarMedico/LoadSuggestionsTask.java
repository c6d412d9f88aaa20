/*
 * Runs the background lookups behind the doctor-search screen's autocomplete lists, with the kind
 * chosen by mode. Mode 0 fetches centers for the selected place and network, mode 1 fetches places
 * by text (near the last location when one is known), and any other value fetches services. The
 * constructor clears other lists and picks a progress bar, and onPreExecute shows it.
 * doInBackground stores the fetched list in a field of the owning activity. onPostExecute, on the
 * UI thread, reads that field back to fill an ArrayAdapter or, for places, to select a place
 * directly.
 */
package fennorix.virtual.BuscarMedico;

import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.Sinonimo;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import app.runnables.RecordComparator;

import listeners.ScrollListener;

import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadSuggestionsTask extends AsyncTask {
    /**
     * Decides the fetch: 0 centers, 1 places, any other value services. In the constructor, 0 and
     * any value other than 1 or 2 share the last branch.
     */
    public final int mode;
    public final NuevaBusquedaMedico2Activity activity;
    public final String query;
    /**
     * The progress bar chosen by the constructor for this mode; onPostExecute hides it when done.
     */
    public final ProgressBar progressBar;

    public LoadSuggestionsTask(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, String query, int mode) {
        this.mode = mode;
        this.activity = nuevaBusquedaMedico2Activity;
        this.query = query;
        // Each mode clears the other two suggestion lists
        if (mode == 1) {
            // Mode 1 shows places in centerResultsList and uses progressCentro, mode 2 keeps
            // serviceResultsList and uses progressLugar, and the last branch keeps
            // networkResultsList and uses progressBar.
            nuevaBusquedaMedico2Activity.serviceResultsList.setAdapter(null);
            nuevaBusquedaMedico2Activity.networkResultsList.setAdapter(null);
            ProgressBar bar = (ProgressBar) nuevaBusquedaMedico2Activity.findViewById(R.id.progressCentro);
            this.progressBar = bar;
            // SRC_IN replaces the spinner's colour with red while keeping its alpha; each branch
            // applies the same tint.
            bar.getIndeterminateDrawable().setColorFilter(nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorRed), PorterDuff.Mode.SRC_IN);
        } else if (mode == 2) {
            nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(null);
            nuevaBusquedaMedico2Activity.networkResultsList.setAdapter(null);
            ProgressBar bar = (ProgressBar) nuevaBusquedaMedico2Activity.findViewById(R.id.progressLugar);
            this.progressBar = bar;
            bar.getIndeterminateDrawable().setColorFilter(nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorRed), PorterDuff.Mode.SRC_IN);
        } else {
            nuevaBusquedaMedico2Activity.serviceResultsList.setAdapter(null);
            nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(null);
            ProgressBar bar = (ProgressBar) nuevaBusquedaMedico2Activity.findViewById(R.id.progressBar);
            this.progressBar = bar;
            bar.getIndeterminateDrawable().setColorFilter(nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorRed), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] params = (String[]) objArr;
        NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.activity;
        String str = this.query;
        int mode = this.mode;
        // If the fetch throws, centerList is cleared so no previous result is shown again.
        if (mode == 0) {
            try {
                NuevaBusquedaMedico2Activity context = nuevaBusquedaMedico2Activity.activity;
                // Needs selectedPlace to be set. If it is null, the NullPointerException is caught
                // below and centerList ends up null.
                nuevaBusquedaMedico2Activity.centerList = AppUtils.searchCentros(nuevaBusquedaMedico2Activity.selectedPlace.provinceId, this.activity.selectedNetworkId, str);
            } catch (Exception e) {
                nuevaBusquedaMedico2Activity.centerList = null;
                e.printStackTrace();
            }
            int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
            StringDecryptor.decrypt(-2116232108239408795L);
            int code = AppUtils.DEFAULT_CODE;
        } else if (mode == 1) {
            try {
                // An empty query skips the fetch and leaves networkList as it was, because it is
                // only reset inside this check.
                if (AppUtils.isNotEmpty(str)) {
                    int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decrypt(-2116232812614045339L);
                    // Reset before the fetch, so a fetch that throws leaves null rather than the
                    // previous places.
                    nuevaBusquedaMedico2Activity.networkList = null;
                    Location location = nuevaBusquedaMedico2Activity.lastLocation;
                    // With a known location the places are searched near its latitude and
                    // longitude; otherwise the search uses the text only.
                    if (location != null) {
                        nuevaBusquedaMedico2Activity.networkList = AppUtils.searchLugaresCercanos(str, location.getLatitude(), this.activity.lastLocation.getLongitude());
                    } else {
                        nuevaBusquedaMedico2Activity.networkList = AppUtils.searchLugares(str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only networks 23 and 13 are searched as such, everything else uses network 1
            int selected = nuevaBusquedaMedico2Activity.selectedNetworkId;
            // For example, a selected network of 13 gives 13, 23 gives 23, and 7 gives 1.
            int networkId = 23;
            if (selected != 23) {
                networkId = 13;
                if (selected != 13) {
                    networkId = 1;
                }
            }
            try {
                // If the fetch throws, serviceList is cleared so no previous result is shown again.
                nuevaBusquedaMedico2Activity.serviceList = AppUtils.searchServicios(nuevaBusquedaMedico2Activity.selectedPlace.provinceId, networkId, str);
            } catch (Exception e) {
                nuevaBusquedaMedico2Activity.serviceList = null;
                e.printStackTrace();
            }
        }
        // Always null: onPostExecute works from the activity fields set above, not from this
        // value.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String result = (String) obj;
        int mode = this.mode;
        String str = this.query;
        View view = this.progressBar;
        NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.activity;
        // Centers are shown in networkResultsList. A null or empty centerList clears that list's
        // adapter instead.
        if (mode == 0) {
            try {
                if (nuevaBusquedaMedico2Activity.centerList != null && nuevaBusquedaMedico2Activity.centerList.size() > 0) {
                    int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decrypt(-2116232232793460379L);
                    int code = AppUtils.DEFAULT_CODE;
                    // suggestionList is rebuilt from every center's ProviderMatrixId as an
                    // Integer. A non-numeric id makes parseInt throw, the catch below ends the
                    // loop, suggestionList stays partly filled and no new adapter is set.
                    nuevaBusquedaMedico2Activity.suggestionList = new ArrayList();
                    for (int i = 0; i < nuevaBusquedaMedico2Activity.centerList.size(); i++) {
                        ((DatosBusquedaCentro) nuevaBusquedaMedico2Activity.centerList.get(i)).Name = android.support.v4.media.session.a_2.c(((DatosBusquedaCentro) nuevaBusquedaMedico2Activity.centerList.get(i)).Name);
                        nuevaBusquedaMedico2Activity.suggestionList.add(Integer.valueOf(Integer.parseInt(((DatosBusquedaCentro) nuevaBusquedaMedico2Activity.centerList.get(i)).ProviderMatrixId)));
                    }
                    // First entry stands for all found centers
                    DatosBusquedaCentro datosBusquedaCentro = new DatosBusquedaCentro();
                    // The row's name is the text the user typed in serviceSearchField.
                    datosBusquedaCentro.Name = nuevaBusquedaMedico2Activity.serviceSearchField.getText().toString();
                    // Its id is the same decrypt key that SearchDoctorTask compares against. That
                    // match makes the search send every id in suggestionList instead of one
                    // center.
                    datosBusquedaCentro.ProviderMatrixId = StringDecryptor.decrypt(-2116232370232413851L);
                    datosBusquedaCentro.ProvinceId = nuevaBusquedaMedico2Activity.selectedPlace.provinceId;
                    // Inserted after the loop, so the marker id is never parsed into
                    // suggestionList. For example, 3 found centers become 4 rows, with this one
                    // first.
                    nuevaBusquedaMedico2Activity.centerList.add(0, datosBusquedaCentro);
                    // Pre-selects the all-centers row, so a search run without picking a row still
                    // covers every found center.
                    nuevaBusquedaMedico2Activity.searchCenter = datosBusquedaCentro;
                    ArrayAdapter arrayAdapter = new ArrayAdapter(nuevaBusquedaMedico2Activity.activity, R.layout.filtro_item, R.id.item_text, nuevaBusquedaMedico2Activity.centerList);
                    nuevaBusquedaMedico2Activity.networkResultsList.setAdapter(arrayAdapter);
                    // The list is made visible only when serviceSearchField has the colorDisabled
                    // text colour; otherwise the adapter is set but visibility is left as it was.
                    if (nuevaBusquedaMedico2Activity.serviceSearchField.getCurrentTextColor() == nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorDisabled)) {
                        nuevaBusquedaMedico2Activity.networkResultsList.setVisibility(0);
                    }
                    nuevaBusquedaMedico2Activity.networkResultsList.setOnScrollListener(new ScrollListener(5, this));
                } else {
                    nuevaBusquedaMedico2Activity.networkResultsList.setAdapter(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (view != null) {
                view.setVisibility(8);
                return;
            }
            return;
        }
        if (mode == 1) {
            try {
                // Queries under 3 characters, such as "ma", clear the places list and stop,
                // whatever doInBackground fetched.
                if (!AppUtils.isNotEmpty(str) || str.length() < 3) {
                    nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(null);
                    view.setVisibility(8);
                    return;
                }
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116232971527835291L);
                // When no places were found, only the progress bar changes.
                if (nuevaBusquedaMedico2Activity.networkList != null && nuevaBusquedaMedico2Activity.networkList.size() > 0) {
                    // When the query equals savedPlaceId, the first place is taken as the choice
                    // without showing a list. The screen switches to state 0, the query field
                    // turns red and gets that place's address.
                    if (AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.savedPlaceId) && str.contentEquals(nuevaBusquedaMedico2Activity.savedPlaceId)) {
                        nuevaBusquedaMedico2Activity.showState(0);
                        if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchText)) {
                            nuevaBusquedaMedico2Activity.centerSearchField.setText(StringDecryptor.decrypt(-2116233151916461723L));
                        }
                        nuevaBusquedaMedico2Activity.searchQueryField.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorRed));
                        if (nuevaBusquedaMedico2Activity.networkList != null && nuevaBusquedaMedico2Activity.networkList.get(0) != null) {
                            nuevaBusquedaMedico2Activity.selectedPlace = (DatosLugar) nuevaBusquedaMedico2Activity.networkList.get(0);
                            // When resolvePlaceDetails returns false, a geo_error info dialog is
                            // shown and the method returns before the address is copied.
                            if (!nuevaBusquedaMedico2Activity.resolvePlaceDetails()) {
                                AppUtils2.createInfoDialog(nuevaBusquedaMedico2Activity.getString(R.string.info), nuevaBusquedaMedico2Activity.getString(R.string.geo_error), nuevaBusquedaMedico2Activity.activity);
                                view.setVisibility(8);
                                return;
                            }
                        }
                        // The text is rewritten only when it is empty or differs from the place's
                        // address.
                        if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchQueryField.getText().toString()) || !((DatosLugar) nuevaBusquedaMedico2Activity.networkList.get(0)).address.contentEquals(nuevaBusquedaMedico2Activity.searchQueryField.getText().toString())) {
                            nuevaBusquedaMedico2Activity.searchQueryField.setText(((DatosLugar) nuevaBusquedaMedico2Activity.networkList.get(0)).address);
                        }
                    } else if (nuevaBusquedaMedico2Activity.locationRequested) {
                        if (nuevaBusquedaMedico2Activity.networkList != null && nuevaBusquedaMedico2Activity.networkList.get(0) != null) {
                            nuevaBusquedaMedico2Activity.selectedPlace = (DatosLugar) nuevaBusquedaMedico2Activity.networkList.get(0);
                            if (!nuevaBusquedaMedico2Activity.resolvePlaceDetails()) {
                                AppUtils2.createInfoDialog(nuevaBusquedaMedico2Activity.getString(R.string.info), nuevaBusquedaMedico2Activity.getString(R.string.geo_error), nuevaBusquedaMedico2Activity.activity);
                                view.setVisibility(8);
                                return;
                            }
                            nuevaBusquedaMedico2Activity.showState(0);
                            if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchText)) {
                                nuevaBusquedaMedico2Activity.centerSearchField.setText(StringDecryptor.decrypt(-2116233156211429019L));
                            }
                            nuevaBusquedaMedico2Activity.searchQueryField.setTextColor(nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorRed));
                            if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchQueryField.getText().toString()) || !((DatosLugar) nuevaBusquedaMedico2Activity.networkList.get(0)).address.contentEquals(nuevaBusquedaMedico2Activity.searchQueryField.getText().toString())) {
                                nuevaBusquedaMedico2Activity.searchQueryField.setText(((DatosLugar) nuevaBusquedaMedico2Activity.networkList.get(0)).address);
                            }
                            nuevaBusquedaMedico2Activity.clearQueryIcon.setVisibility(0);
                        }
                    } else {
                        // Otherwise the places are offered in centerResultsList for the user to
                        // pick, and serviceSearchField is reset.
                        ArrayAdapter arrayAdapter2 = new ArrayAdapter(nuevaBusquedaMedico2Activity.activity, R.layout.filtro_item, R.id.item_text, nuevaBusquedaMedico2Activity.networkList);
                        nuevaBusquedaMedico2Activity.centerResultsList.setAdapter(arrayAdapter2);
                        nuevaBusquedaMedico2Activity.centerResultsList.setOnScrollListener(new ScrollListener(6, this));
                        if (!AppUtils.isNotEmpty(nuevaBusquedaMedico2Activity.searchText)) {
                            nuevaBusquedaMedico2Activity.centerSearchField.setText(StringDecryptor.decrypt(-2116233160506396315L));
                        }
                        nuevaBusquedaMedico2Activity.serviceSearchField.setText(StringDecryptor.decrypt(-2116233164801363611L));
                        // The list is made visible only when searchQueryField has the
                        // colorDisabled text colour.
                        if (nuevaBusquedaMedico2Activity.searchQueryField.getCurrentTextColor() == nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorDisabled)) {
                            nuevaBusquedaMedico2Activity.centerResultsList.setVisibility(0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The progress bar is hidden after any outcome of mode 1, including a caught
            // exception.
            view.setVisibility(8);
            return;
        }
        try {
            // A null serviceList clears the service list's adapter.
            if (nuevaBusquedaMedico2Activity.serviceList != null) {
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116233169096330907L);
                int code = AppUtils.DEFAULT_CODE;
                // Every fetched service name is passed through AppUtils.toCamelCase before
                // display.
                for (int i = 0; i < nuevaBusquedaMedico2Activity.serviceList.size(); i++) {
                    ((DatosServicio) nuevaBusquedaMedico2Activity.serviceList.get(i)).Name = AppUtils.toCamelCase(((DatosServicio) nuevaBusquedaMedico2Activity.serviceList.get(i)).Name);
                }
                // Synonyms are matched only for a non-empty query. Both sides are lowercased,
                // trimmed and passed through AppUtils.replaceCharacters, and a synonym matches
                // when it starts with the query; for example, the query "card" matches "Cardio".
                if (str.length() > 0) {
                    List synonyms = AppUtils2.loadSinonimosFor(nuevaBusquedaMedico2Activity.activity);
                    if (synonyms != null && synonyms.size() > 0) {
                        for (int i = 0; i < synonyms.size(); i++) {
                            if (AppUtils.replaceCharacters(((Sinonimo) synonyms.get(i)).query.toLowerCase().trim()).startsWith(AppUtils.replaceCharacters(str.toLowerCase().trim()))) {
                                int matchState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                                StringDecryptor.decrypt(-2116233315125218971L);
                                AppUtils.toCamelCase(((Sinonimo) synonyms.get(i)).query);
                                // Synonym entries are marked with type -1
                                DatosServicio datosServicio = new DatosServicio();
                                // The row's name is the synonym text as stored in the Sinonimo
                                // entry.
                                datosServicio.Name = ((Sinonimo) synonyms.get(i)).query;
                                datosServicio.Type = -1;
                                // Appended to the list the activity holds. If such a row becomes
                                // selectedService, SearchDoctorTask sends its Type as the
                                // specialityType "-1".
                                nuevaBusquedaMedico2Activity.serviceList.add(datosServicio);
                            }
                        }
                    }
                }
                // Sorting after the append puts synonym and service rows into one order, the one
                // set by RecordComparator.
                Collections.sort(nuevaBusquedaMedico2Activity.serviceList, new RecordComparator(10));
                ArrayAdapter arrayAdapter3 = new ArrayAdapter(nuevaBusquedaMedico2Activity.activity, R.layout.filtro_item, R.id.item_text, nuevaBusquedaMedico2Activity.serviceList);
                nuevaBusquedaMedico2Activity.serviceResultsList.setAdapter(arrayAdapter3);
                // The list is made visible only when centerSearchField has the colorDisabled text
                // colour.
                if (nuevaBusquedaMedico2Activity.centerSearchField.getCurrentTextColor() == nuevaBusquedaMedico2Activity.getResources().getColor(R.color.colorDisabled)) {
                    nuevaBusquedaMedico2Activity.serviceResultsList.setVisibility(0);
                }
                nuevaBusquedaMedico2Activity.serviceResultsList.setOnScrollListener(new ScrollListener(7, this));
            } else {
                nuevaBusquedaMedico2Activity.serviceResultsList.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides the progress bar once the service results have been handled.
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void onPreExecute() {
        int mode = this.mode;
        View view = this.progressBar;
        // Every mode does the same thing: it makes the progress bar chosen by the constructor
        // visible (0 is View.VISIBLE).
        if (mode == 0) {
            view.setVisibility(0);
        } else if (mode == 1) {
            view.setVisibility(0);
        } else {
            view.setVisibility(0);
        }
    }
}
