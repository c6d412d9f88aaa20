/*
 * Handles a click in one of three suggestion lists, chosen by kind: kind 0 picks a place
 * (DatosLugar), kind 1 a service (DatosServicio), and any other kind a center
 * (DatosBusquedaCentro). Each stores the item on the activity, recolours and fills the matching
 * text field, shows its clear icon and empties the list. Each also sets pendingSearch, so the text
 * change caused by that setText is skipped by SearchTextWatcher2. Except for the province 31 case,
 * it then returns to state 0, clears focus and hides the keyboard.
 */
package fennorix.virtual.BuscarMedico;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class SearchItemClickListener2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final NuevaBusquedaMedico2Activity activity;

    public SearchItemClickListener2(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, int i) {
        this.kind = i;
        this.activity = nuevaBusquedaMedico2Activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        NuevaBusquedaMedico2Activity searchActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decode(-2116225017248403099L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                DatosLugar datosLugar = (DatosLugar) adapterView.getItemAtPosition(i);
                // Stored before the null check, so a null item clears any previous place
                // selection.
                searchActivity.selectedPlace = datosLugar;
                if (datosLugar != null) {
                    searchActivity.searchQueryField.setTextColor(searchActivity.getResources().getColor(2131099905));
                    StringDecryptor.decode(-2116225146097421979L);
                    String address = searchActivity.selectedPlace.address;
                    searchActivity.clearQueryIcon.setVisibility(View.VISIBLE);
                    StringDecryptor.decode(-2116225236291735195L);
                    int provinceId = searchActivity.selectedPlace.provinceId;
                    searchActivity.resolvePlaceDetails();
                    // pendingSearch has to be set before setText below. Otherwise the watcher
                    // would treat the address as typed input, recolour it and schedule a new
                    // suggestion search.
                    searchActivity.pendingSearch = true;
                    searchActivity.centerResultsList.setAdapter(null);
                    searchActivity.searchQueryField.setText(searchActivity.selectedPlace.address);
                    // Province 31 takes its own path: the list is hidden, termsPanel is shown and
                    // the method returns without showState(0). For example, provinceId 31 ends
                    // here, while 28 goes on to the searchText check.
                    if (searchActivity.selectedPlace.provinceId == 31) {
                        StringDecryptor.decode(-2116225373730688667L);
                        int selectedProvinceId = searchActivity.selectedPlace.provinceId;
                        searchActivity.centerResultsList.setVisibility(View.GONE);
                        searchActivity.termsPanel.setVisibility(View.VISIBLE);
                        searchActivity.clearSearchFocus();
                        AppUtils.hideKeyboardFocus(searchActivity.activity);
                        return;
                    } else if (AppUtils.isNotEmpty(searchActivity.searchText)) {
                        searchActivity.clearSearchFocus();
                        AppUtils.hideKeyboardFocus(searchActivity.activity);
                        new ServiceSearchTask(searchActivity, searchActivity.searchText).execute(new String[0]);
                    }
                }
                // Also reached for a null item, so any click closes the search UI.
                searchActivity.showState(0);
                searchActivity.clearSearchFocus();
                AppUtils.hideKeyboardFocus(searchActivity.activity);
                return;
            }
            case 1:
                DatosServicio datosServicio = (DatosServicio) adapterView.getItemAtPosition(i);
                searchActivity.selectedService = datosServicio;
                if (datosServicio != null) {
                    searchActivity.centerSearchField.setTextColor(searchActivity.getResources().getColor(2131099905));
                    int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decode(-2116226056630488731L);
                    String serviceName = searchActivity.selectedService.Name;
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    searchActivity.clearCenterIcon.setVisibility(View.VISIBLE);
                    searchActivity.pendingSearch = true;
                    searchActivity.serviceResultsList.setAdapter(null);
                    searchActivity.centerSearchField.setText(searchActivity.selectedService.Name);
                    // Only a service with Type -1 starts a SearchDoctorTask3 in mode 1; other
                    // types just fill the field.
                    if (searchActivity.selectedService.Type == -1) {
                        new SearchDoctorTask3(1, searchActivity).execute(new String[0]);
                    }
                }
                searchActivity.showState(0);
                searchActivity.clearSearchFocus();
                AppUtils.hideKeyboardFocus(searchActivity.activity);
                return;
            default:
                // A center pick sets searchCenter and, unlike the place and service cases, starts
                // no task.
                DatosBusquedaCentro datosBusquedaCentro = (DatosBusquedaCentro) adapterView.getItemAtPosition(i);
                searchActivity.searchCenter = datosBusquedaCentro;
                if (datosBusquedaCentro != null) {
                    searchActivity.serviceSearchField.setTextColor(searchActivity.getResources().getColor(2131099905));
                    int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decode(-2116227044472966811L);
                    String centerName = searchActivity.searchCenter.Name;
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    searchActivity.clearServiceIcon.setVisibility(View.VISIBLE);
                    searchActivity.pendingSearch = true;
                    searchActivity.networkResultsList.setAdapter(null);
                    searchActivity.serviceSearchField.setText(searchActivity.searchCenter.Name);
                }
                searchActivity.showState(0);
                searchActivity.clearSearchFocus();
                AppUtils.hideKeyboardFocus(searchActivity.activity);
                return;
        }
    }
}
